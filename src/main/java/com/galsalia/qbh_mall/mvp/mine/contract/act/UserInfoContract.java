/*
 * Declares the contract for the user profile screen. It loads user info, fetches an upload token
 * for a picked avatar and saves profile fields. Success callbacks cover each step, and
 * getUserInfoFailed carries error text for the load.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.user.UserInfoResult;

import io.reactivex.Observable;

public class UserInfoContract {
    public interface Model extends IModel {
        Observable<HttpResult<UserInfoResult>> getUserInfo();

        Observable<HttpResult<QiniuTokenResult>> getToken();

        /**
         * The head image comes before the name here, while ModifyNicknameContract takes the name
         * first. Callers must follow the order of the contract they use.
         */
        Observable<HttpResult> modifyUserInfo(String headImg, String name, String gender, String birthday);
    }

    public interface View extends IView {
        void success(UserInfoResult result);

        void getTokenSuccess(String token, LocalMedia localMedia);

        void modifyUserInfoSuccess();

        void getUserInfoFailed(String err);
    }

    public interface Presenter {
        void getUserInfo();

        void getToken(LocalMedia localMedia);

        void modifyUserInfo(String headImg, String name, String gender, String birthday);
    }
}
