/*
 * Wraps the requests of a phone-change flow: sending a code, checking the old number with its
 * code, submitting the new number, and two more CommonApi calls, messageValid and logs. Each
 * method is stateless, so the order of steps is kept by the caller and the server, not here.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyPhoneContract;

import io.reactivex.Observable;

public class ModifyPhoneModel implements ModifyPhoneContract.Model {

    /**
     * status and area are forwarded as untouched strings, and their meaning is defined by
     * CommonApi.getCode.
     */
    @Override
    public Observable<HttpResult> getCode(String mobile, String status, String area) {
        return Http.get().apiService(CommonApi.class).getCode(mobile, status, area);
    }

    /**
     * Goes to UserApi, unlike getCode, and forwards the old number and its code as given.
     */
    @Override
    public Observable<HttpResult> validOldPhone(String oldMobile, String oldVerifyCode) {
        return Http.get().apiService(UserApi.class).validOldPhone(oldMobile, oldVerifyCode);
    }

    /**
     * area is sent with the new number and code, as in the area argument of getCode.
     */
    @Override
    public Observable<HttpResult> modifyPhone(String mobile, String verifyCode, String area) {
        return Http.get().apiService(UserApi.class).modifyPhone(mobile, verifyCode, area);
    }

    /**
     * Takes no arguments and returns an untyped HttpResult.
     */
    @Override
    public Observable<HttpResult> messageValid() {
        return Http.get().apiService(CommonApi.class).messageValid();
    }

    @Override
    public Observable<HttpResult> logs(String code) {
        return Http.get().apiService(CommonApi.class).logs(code);
    }
}
