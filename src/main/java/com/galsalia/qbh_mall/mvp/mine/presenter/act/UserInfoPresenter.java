/*
 * Drives the user profile screen. It loads the profile, fetches an upload token for a picked
 * image, and saves edited profile fields, each through UserInfoModel and RxUtil.translate with
 * UserInfoActivity. Successful results go to dedicated view methods. A failed profile load goes to
 * getUserInfoFailed, while token and save failures go to failure, so the view can tell the two
 * kinds of error apart.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.user.UserInfoResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.UserInfoContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.UserInfoModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.UserInfoActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class UserInfoPresenter extends BasePresenter<UserInfoActivity, UserInfoModel> implements UserInfoContract.Presenter {


    @Override
    protected UserInfoModel crateModel() {
        return new UserInfoModel();
    }

    @Override
    public void getUserInfo() {
        // The whole UserInfoResult goes to the view's generic success method, which this presenter
        // uses only for the profile load.
        getModel().getUserInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserInfoResult>(getView()) {
                    @Override
                    protected void success(UserInfoResult model) {
                        getView().success(model);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().getUserInfoFailed(msg);
                    }
                });
    }

    @Override
    public void getToken(LocalMedia localMedia) {
        // The token call sends nothing about the image. localMedia is held by the observer and
        // returned with the token so the view can pair them.
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void success(QiniuTokenResult result) {
                        getView().getTokenSuccess(result.getToken(), localMedia);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }

    @Override
    public void modifyUserInfo(String nickName, String imageUrl, String gender, String birthday) {
        // The four strings go to the model unchanged and in this order, and no field is checked
        // here. Success only triggers modifyUserInfoSuccess and does not return the saved profile.
        getModel().modifyUserInfo(nickName, imageUrl, gender, birthday)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult model) {
                        getView().modifyUserInfoSuccess();
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }
}
