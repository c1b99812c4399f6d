/*
 * Requests the profit balance for the voucher screen and returns the raw Observable.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ProfitApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.VoucherContact;

import io.reactivex.Observable;

public class VoucherModel implements VoucherContact.Model {
    @Override
    public Observable<HttpResult> getBalance() {
        // The result is an untyped HttpResult, so the caller must read or cast its data itself.
        return Http.get().apiService(ProfitApi.class).getProfitBalance();
    }
}
