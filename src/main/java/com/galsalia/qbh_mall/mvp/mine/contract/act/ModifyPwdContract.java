/*
 * Declares the contract for changing the login password from the old and new values. The Model
 * returns a raw HttpResult, and the outcome reaches the View as modifySuccess.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyPwdContract {
    public interface Model extends IModel {
        Observable<HttpResult> modifyPwd(String oldPwd, String newPwd);
    }

    public interface View extends IView {
        void modifySuccess();

        void validPwdSuccess();
    }

    public interface Presenter {

        void modifyPwd(String oldPwd, String newPwd);
    }
}
