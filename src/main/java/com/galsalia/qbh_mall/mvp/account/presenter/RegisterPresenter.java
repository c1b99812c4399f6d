/*
 * Drives registration. register and companyRegister both report to registerSuccess with the
 * server's token object and the caller's phone, or to registerFailed with the error message.
 * getCode sends messageValid with its result ignored, then derives a token from the logs reply and
 * requests the code, reporting sendCodeSuccess or sendCodeFailed. systemArticleTitle returns the
 * title with the caller's type, or calls the view's failure.
 */
package com.galsalia.qbh_mall.mvp.account.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.account.contract.RegisterContract;
import com.galsalia.qbh_mall.mvp.account.model.RegisterModel;
import com.galsalia.qbh_mall.mvp.account.view.act.RegisterActivity;
import com.galsalia.qbh_mall.net.RxObserver1;
import com.galsalia.qbh_mall.utils.AESUtil;

public class RegisterPresenter extends BasePresenter<RegisterActivity, RegisterModel> implements RegisterContract.Presenter {

    @Override
    protected RegisterModel crateModel() {
        return new RegisterModel();
    }

    @Override
    public void register(String phone, String code) {
        getModel().register(phone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // The phone comes from the method argument captured by the handler, not
                        // from the reply; the reply object is cast to String as the token.
                        getView().registerSuccess((String) httpResult.getObject(), phone);
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        // Registration failures go to registerFailed rather than to the generic
                        // failure used elsewhere.
                        getView().registerFailed(message);
                    }
                });
    }

    @Override
    public void companyRegister(String name, String creditCode, String representative, String address, String contact, String phone, String code) {
        // Company sign-up shares the personal flow's callbacks, so the callback alone does not
        // tell the view which of the two succeeded.
        getModel().companyRegister(name, creditCode, representative, address, contact, phone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().registerSuccess((String) httpResult.getObject(), phone);
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        getView().registerFailed(message);
                    }
                });
    }

    @Override
    public void getCode(String phone, String code) {
        // Its result is ignored: both handlers are empty, and nothing orders this call before the
        // logs request.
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
                        // Removes the first three and last three characters, so a 9-character
                        // message leaves 3 characters for encryption. A null message or one under
                        // 6 characters throws here.
                        String message = httpResult.getMessage();
                        String message1 = message.substring(3);
                        String message2 = message1.substring(0, message1.length() - 3);
                        // Remains empty if encryptAes throws; the code request is still sent with
                        // it after the stack trace is printed.
                        String token = "";

                        try {
                            token = AESUtil.encryptAes(message2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Started only from the logs success handler, since the token depends on
                        // that reply.
                        getModel().getCode(phone, code, token)
                                .compose(RxUtil.translate(getView()))
                                .subscribe(new RxObserver1(getView()) {
                                    @Override
                                    protected void success(HttpResult httpResult) {
                                        // Reached only when logs and getCode both succeed.
                                        getView().sendCodeSuccess();
                                    }

                                    @Override
                                    protected void error(String errorNo, String message) {
                                        // A failure at this step, like an earlier failure in logs,
                                        // is reported to the view.
                                        getView().sendCodeFailed(message);
                                    }
                                });

                    }

                    // A failed logs call ends the flow and reports the code failure to the view.
                    @Override
                    protected void error(String errorNo, String message) {
                        getView().sendCodeFailed(message);
                    }
                });
    }

    @Override
    public void systemArticleTitle(String code, int type) {
        // Only the code is sent; the handler holds the type and returns it with the title.
        getModel().systemArticleTitle(code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // The reply object is cast to String; an object of any other type would
                        // throw ClassCastException.
                        getView().getArticleTitleSuccess((String) httpResult.getObject(), type);
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        // Unlike the code and registration paths, title failures use the view's
                        // generic failure.
                        getView().failure(message);
                    }
                });
    }
}
