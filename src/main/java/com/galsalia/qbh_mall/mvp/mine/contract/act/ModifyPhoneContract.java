/*
 * Declares the contract for changing the bound phone number. The Model exposes five raw HttpResult
 * calls. The Presenter exposes three, and the View has one success callback for each of them.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyPhoneContract {
    public interface Model extends IModel {
        Observable<HttpResult> logs(String mobile);

        /**
         * The Model call takes a captcha and a type, while the Presenter's getCode takes a mobile
         * and a token.
         */
        Observable<HttpResult> getCode(String mobile, String captcha, String type);

        Observable<HttpResult> validOldPhone(String mobile, String code);

        Observable<HttpResult> messageValid();

        /**
         * modifyPhone needs a token, and validOldSuccess is the only callback that hands a token
         * to the View, so validating the old phone comes first.
         */
        Observable<HttpResult> modifyPhone(String mobile, String code, String token);
    }

    public interface View extends IView {
        void getCodeSuccess();

        void validOldSuccess(String token);

        void modifySuccess();
    }

    public interface Presenter {
        void getCode(String mobile, String token);

        void validOldPhone(String mobile, String code);

        void modifyPhone(String mobile, String code, String token);
    }
}
