/*
 * Implements the login model by delegating every method to a network service: UserApi for the two
 * login modes, CommonApi for code sending, message validation and logs, and ArticleApi for article
 * titles.
 */
package com.galsalia.qbh_mall.mvp.account.model;

import com.galsalia.qbh_mall.api.ArticleApi;
import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.UserResult;
import com.galsalia.qbh_mall.mvp.account.contract.LoginContract;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<HttpResult<UserResult>> loginByPwd(String phone, String pwd) {
        // Password and code login both yield HttpResult<UserResult>, so the presenter can unwrap
        // the user through a typed observer.
        return Http.get().apiService(UserApi.class)
                .loginByPwd(phone, pwd);
    }

    @Override
    public Observable<HttpResult<UserResult>> loginByCode(String phone, String code) {
        return Http.get().apiService(UserApi.class)
                .loginByCode(phone, code);
    }

    @Override
    public Observable<HttpResult> getCode(String phone, String code, String token) {
        // The token is forwarded unchanged; building it is the presenter's job.
        return Http.get().apiService(CommonApi.class)
                .getCode(phone, code, token);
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

    @Override
    public Observable<HttpResult> systemArticleTitle(String code) {
        // Only the code is sent; the type that the presenter tracks never reaches this call.
        return Http.get().apiService(ArticleApi.class)
                .systemArticleTitle(code);
    }
}
