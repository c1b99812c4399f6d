/*
 * Defines the registration contract for personal and company sign-up, plus verification codes and
 * article titles, with results and failures returned to the view through its callbacks.
 */
package com.galsalia.qbh_mall.mvp.account.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class RegisterContract {

    public interface View extends IView {


        /**
         * Both register and companyRegister report success here, with the token taken from the
         * server reply and the phone the caller gave.
         */
        void registerSuccess(String token, String phone);

        void registerFailed(String message);

        void sendCodeSuccess();

        void sendCodeFailed(String message);

        void getArticleTitleSuccess(String title, int type);
    }

    public interface Model extends IModel {


        Observable<HttpResult> register(String phone, String code);

        Observable<HttpResult> companyRegister(String name, String creditCode, String representative, String address, String contact, String phone, String code);

        /**
         * The presenter derives the token argument from the logs reply, which is why
         * Presenter.getCode has no token parameter.
         */
        Observable<HttpResult> getCode(String phone, String code, String token);

        Observable<HttpResult> systemArticleTitle(String code);

        Observable<HttpResult> messageValid();

        Observable<HttpResult> logs(String phone);

    }

    public interface Presenter {


        void register(String phone, String code);

        void companyRegister(String name, String creditCode, String representative, String address, String contact, String phone, String code);

        void getCode(String phone, String code);

        void systemArticleTitle(String code, int type);

    }
}
