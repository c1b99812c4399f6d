/*
 * Maps each password-reset model call one-to-one onto a network service method, using UserApi for
 * phone validation and password reset and CommonApi for code sending, message validation and logs.
 */
package com.galsalia.qbh_mall.mvp.account.model;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.account.contract.ForgotPwdContract;

import io.reactivex.Observable;

public class ForgotPwdModel implements ForgotPwdContract.Model {


    @Override
    public Observable<HttpResult> validOldPhone(String phone, String code) {
        // Each method builds the observable and returns it without subscribing, leaving threading
        // and error handling to the presenter.
        return Http.get().apiService(UserApi.class)
                .validPhone(phone, code);
    }

    @Override
    public Observable<HttpResult> getCode(String phone, String code, String token) {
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
    public Observable<HttpResult> resetPwd(String newPhone, String code) {
        return Http.get().apiService(UserApi.class).resetPwd(newPhone, code);
    }


}
