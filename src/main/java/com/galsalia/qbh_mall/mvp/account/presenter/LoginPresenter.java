/*
 * Drives the login screen. Password and code login store the returned authentication token before
 * notifying the view. getCode obtains a token from the logs reply and then asks for a verification
 * code, while messageValid is sent alongside with its result ignored. systemArticleTitle fetches a
 * title and returns it with the caller's type. Every request subscribes to a model observable
 * through RxUtil.translate, and failures go to the view's failure method.
 */
package com.galsalia.qbh_mall.mvp.account.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.entity.user.UserResult;
import com.galsalia.qbh_mall.mvp.account.contract.LoginContract;
import com.galsalia.qbh_mall.mvp.account.model.LoginModel;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;
import com.galsalia.qbh_mall.utils.AESUtil;

public class LoginPresenter extends BasePresenter<LoginActivity, LoginModel> implements LoginContract.Presenter {

    @Override
    protected LoginModel crateModel() {
        return new LoginModel();
    }

    @Override
    public void loginByPwd(String phone, String pwd) {

        getModel().loginByPwd(phone, pwd)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserResult>(getView()) {
                    @Override
                    protected void success(UserResult result) {
                        // A null result is dropped silently: no token is stored and neither
                        // loginSuccess nor failure is called, so the view gets no callback.
                        if (result != null) {
                            // The token is saved before loginSuccess runs, so the view's callback
                            // finds it already in UserSP.
                            UserSP.get().setToken(result.getAuthentication());
                            getView().loginSuccess(result);
                        }
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        getView().failure(message);
                    }
                });
    }

    @Override
    public void loginByCode(String phone, String code) {

        getModel().loginByCode(phone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserResult>(getView()) {
                    @Override
                    protected void success(UserResult result) {
                        // Same null guard and the same token-then-view order as password login.
                        if (result != null) {
                            UserSP.get().setToken(result.getAuthentication());
                            getView().loginSuccess(result);
                        }
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        getView().failure(message);
                    }
                });
    }

    @Override
    public void getCode(String phone, String code) {
        // Its reply is discarded: both handlers are empty, and the logs request below is not
        // ordered after it.
        getModel().messageValid()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult httpResult) {

                    }

                    @Override
                    protected void error(String errorNo, String message) {

                    }
                });


        getModel().logs(phone)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // Strips three characters from each end before encryption, so a
                        // 12-character message gives a 9-character message1 and a 6-character
                        // message2. A null message or one shorter than 6 characters throws inside
                        // this handler.
                        String message = httpResult.getMessage();
                        String message1 = message.substring(3);
                        String message2 = message1.substring(0, message1.length() - 3);
                        // If encryptAes throws, the stack trace is printed and getCode is still
                        // called with this empty token.
                        String token = "";

                        try {
                            token = AESUtil.encryptAes(message2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Nested in the logs success handler so that the request starts only once
                        // the token exists; a failure here goes to the view's failure, not to
                        // sendCodeSuccess.
                        getModel().getCode(phone, code, token)
                                .compose(RxUtil.translate(getView()))
                                .subscribe(new RxObserver1(getView()) {
                                    @Override
                                    protected void success(HttpResult httpResult) {
                                        getView().sendCodeSuccess();
                                    }

                                    @Override
                                    protected void error(String errorNo, String message) {
                                        getView().failure(message);
                                    }
                                });

                    }

                    // Errors from logs reach the view through the generic failure.
                    @Override
                    protected void error(String errorNo, String message) {
                        getView().failure(message);
                    }
                });
    }

    @Override
    public void systemArticleTitle(String code, int type) {
        // The type argument is never sent; the success handler captures it and passes it back with
        // the title.
        getModel().systemArticleTitle(code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // The reply object is cast to String as the title; an object of any other
                        // type throws ClassCastException.
                        getView().getArticleTitleSuccess((String) httpResult.getObject(), type);
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        getView().failure(message);
                    }
                });
    }
}
