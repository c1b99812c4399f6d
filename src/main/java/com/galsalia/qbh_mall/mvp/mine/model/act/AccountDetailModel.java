/*
 * Supplies AccountDetailContract's Model. accountDetail passes its page index and page size to
 * UserApi.accountDetail through Http.get().apiService and returns that Observable unchanged,
 * without subscribing or adding threading.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.AccountDetailListDto;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AccountDetailContract;

import io.reactivex.Observable;

import java.util.List;

public class AccountDetailModel implements AccountDetailContract.Model {


    @Override
    public Observable<HttpResult<List<AccountDetailListDto>>> accountDetail(int currentPage, int pageSize) {
        return Http.get().apiService(UserApi.class).accountDetail(currentPage, pageSize);
    }
}
