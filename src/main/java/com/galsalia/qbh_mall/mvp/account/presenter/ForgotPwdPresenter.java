/*
 * Drives the forgot-password screen: it validates the old phone, requests a verification code and
 * resets the password, each by subscribing to a model observable and reporting to
 * ForgotPwdActivity. A code request chains two calls, because the token that getCode needs is
 * built from the reply to logs. messageValid is fired alongside, and its outcome is ignored.
 * Errors reach the view's failure method.
 */
package com.galsalia.qbh_mall.mvp.account.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.account.contract.ForgotPwdContract;
import com.galsalia.qbh_mall.mvp.account.model.ForgotPwdModel;
import com.galsalia.qbh_mall.mvp.account.view.act.ForgotPwdActivity;
import com.galsalia.qbh_mall.net.RxObserver1;
import com.galsalia.qbh_mall.utils.AESUtil;

public class ForgotPwdPresenter extends BasePresenter<ForgotPwdActivity, ForgotPwdModel> implements ForgotPwdContract.Presenter {


    @Override
    protected ForgotPwdModel crateModel() {
        return new ForgotPwdModel();
    }

    @Override
    public void validOldPhone(String phone, String code) {
        getModel().validOldPhone(phone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // The reply's object is cast to String and handed to the view; an object
                        // of any other type would throw ClassCastException here.
                        getView().validSuccess((String) httpResult.getObject());
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        getView().failure(message);
                    }
                });
    }

    @Override
    public void getCode(String phone, String code) {
        // Fired and forgotten: both handlers are empty, and nothing waits for this call before
        // logs starts below.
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
                        // Cuts three characters from the start and three from the end of the
                        // message, so a 10-character message leaves 4 characters. A message
                        // shorter than 6 characters makes substring throw.
                        String message = httpResult.getMessage();
                        String message1 = message.substring(3);
                        String message2 = message1.substring(0, message1.length() - 3);
                        // Stays empty if encryption throws, and the code request below still goes
                        // out with it.
                        String token = "";

                        try {
                            token = AESUtil.encryptAes(message2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The code request is nested inside the logs success handler because its
                        // token exists only after that reply arrives.
                        getModel().getCode(phone, code, token)
                                .compose(RxUtil.translate(getView()))
                                .subscribe(new RxObserver1(getView()) {
                                    @Override
                                    protected void success(HttpResult httpResult) {
                                        // The view learns the code was sent only here, after both
                                        // logs and getCode succeed.
                                        getView().sendCodeSuccess();
                                    }

                                    @Override
                                    protected void error(String errorNo, String message) {
                                        getView().failure(message);
                                    }
                                });

                    }

                    // A failed logs call is reported to the view, and no code is requested.
                    @Override
                    protected void error(String errorNo, String message) {
                        getView().failure(message);
                    }
                });


    }

    @Override
    public void resetPwd(String newPhone, String code) {
        // newPhone and code go to the model unchanged; success carries no data to the view.
        getModel().resetPwd(newPhone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().resetPwdSuccess();
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        getView().failure(message);
                    }
                });
    }
}
