/*
 * Implements the registration model as thin delegation to the network services, sending personal
 * and company sign-up through UserApi, code and logs calls through CommonApi, and article titles
 * through ArticleApi.
 */
package com.galsalia.qbh_mall.mvp.account.model;

import com.galsalia.qbh_mall.api.ArticleApi;
import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.account.contract.RegisterContract;

import io.reactivex.Observable;

public class RegisterModel implements RegisterContract.Model {


    @Override
    public Observable<HttpResult> register(String phone, String code) {
        return Http.get().apiService(UserApi.class)
                .register(phone, code);
    }

    @Override
    public Observable<HttpResult> companyRegister(String name, String creditCode, String representative, String address, String contact, String phone, String code) {
        // All seven values go to UserApi.companyRegister in the order they arrive, so callers must
        // keep that order; no field is checked here.
        return Http.get().apiService(UserApi.class)
                .companyRegister(name, creditCode, representative, address, contact, phone, code);
    }

    @Override
    public Observable<HttpResult> getCode(String phone, String code, String token) {
        // Same CommonApi.getCode call as in the login and password-reset models; the token comes
        // from the presenter.
        return Http.get().apiService(CommonApi.class)
                .getCode(phone, code, token);
    }

    @Override
    public Observable<HttpResult> systemArticleTitle(String code) {
        return Http.get().apiService(ArticleApi.class)
                .systemArticleTitle(code);
    }

    @Override
    public Observable<HttpResult> messageValid() {
        return Http.get().apiService(CommonApi.class)
                .messageValid();
    }

    @Override
    public Observable<HttpResult> logs(String phone) {
        return Http.get().apiService(CommonApi.class)
                .logs(phone);
    }

}
