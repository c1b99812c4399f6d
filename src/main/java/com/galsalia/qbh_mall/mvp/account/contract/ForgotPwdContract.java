/*
 * Defines the password-reset contract. Presenter calls return nothing, and their outcomes reach
 * the view through its callbacks.
 */
package com.galsalia.qbh_mall.mvp.account.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class ForgotPwdContract {

    public interface View extends IView {

        void validSuccess(String phone);

        void resetPwdSuccess();

        void sendCodeSuccess();
    }

    public interface Model extends IModel {

        /**
         * Checks a phone and code pair; the presenter passes the result object from this call to
         * validSuccess.
         */
        Observable<HttpResult> validOldPhone(String phone, String code);

        /**
         * Takes a token that the presenter builds from the logs reply, not one supplied by the
         * caller.
         */
        Observable<HttpResult> getCode(String phone, String code, String token);

        Observable<HttpResult> messageValid();

        Observable<HttpResult> logs(String phone);

        Observable<HttpResult> resetPwd(String newPhone, String code);
    }

    public interface Presenter {

        void validOldPhone(String phone, String code);

        void getCode(String phone, String code);

        void resetPwd(String newPhone, String code);
    }
}
