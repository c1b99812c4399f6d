/*
 * Supplies the company-registration model, whose one call gets CommonApi from Http.get(), calls
 * getQiniToken and returns that observable unchanged for the presenter to subscribe to.
 */
package com.galsalia.qbh_mall.mvp.account.model;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.account.contract.CompanyRegContract;

import io.reactivex.Observable;

public class CompanyRegModel implements CompanyRegContract.Model {

    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(CommonApi.class)
                .getQiniToken();
    }
}
