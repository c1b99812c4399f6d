/*
 * Declares the contract for saving user profile fields from a nickname screen. The Model result is
 * a raw HttpResult with no typed payload, so success reaches the View as the argument-free
 * modifyUserInfoSuccess.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyNicknameContract {
    public interface Model extends IModel {
        /**
         * Takes all four profile fields even though the screen edits the name.
         */
        Observable<HttpResult> modifyUserInfo(String userName, String headImg, String gender, String birthday);
    }

    public interface View extends IView {
        void modifyUserInfoSuccess();
    }

    public interface Presenter {

        void modifyUserInfo(String userName, String headImg, String gender, String birthday);
    }
}
