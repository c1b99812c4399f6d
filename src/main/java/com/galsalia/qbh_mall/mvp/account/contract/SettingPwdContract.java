/*
 * Defines the password-setting contract: the presenter forwards both passwords to the model, and
 * setPwdSuccess receives a token on success.
 */
package com.galsalia.qbh_mall.mvp.account.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class SettingPwdContract {

    public interface View extends IView {

        void setPwdSuccess(String token);
    }

    public interface Model extends IModel {

        Observable<HttpResult> setPwd(String pwd, String newPwd);
    }

    public interface Presenter {

        void setPwd(String pwd, String newPwd);
    }
}
