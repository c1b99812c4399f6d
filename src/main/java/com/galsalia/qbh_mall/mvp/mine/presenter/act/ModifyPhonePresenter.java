/*
 * Drives the change-phone flow for ModifyPhoneActivity: requesting a verification code, checking
 * the code for the current number, then submitting the new number. Requesting a code chains two
 * requests: the value returned by the first is trimmed, AES-encrypted and passed as an extra
 * parameter to the code request. Each other step is a single model request whose error text goes
 * to failure(msg) and whose success triggers a matching view callback. The view drives the order
 * of steps, and the presenter keeps no state between calls.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyPhoneContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.ModifyPhoneModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.ModifyPhoneActivity;
import com.galsalia.qbh_mall.net.RxObserver1;
import com.galsalia.qbh_mall.utils.AESUtil;

public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneActivity, ModifyPhoneModel>
        implements ModifyPhoneContract.Presenter {

    @Override
    protected ModifyPhoneModel crateModel() {
        return new ModifyPhoneModel();
    }

    /**
     * Three requests are involved. messageValid and logs start independently, and getCode is only
     * sent after logs succeeds. Errors from messageValid never reach the view, so only logs and the
     * final request can report a failure.
     */
    @Override
    public void getCode(final String phone, final String type) {
        getModel().messageValid()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                    }

                    @Override
                    protected void success(HttpResult result) {
                    }
                });
        getModel().logs(phone)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult result) {
                        // drop the three padding characters on each end of the returned value
                        String tel = result.getMessage();
                        // Needs a message of at least six characters. For a 17-character message,
                        // substring(3) leaves 14 characters and the next line keeps the first 11.
                        // A shorter or null message makes these calls throw inside the success
                        // callback.
                        tel = tel.substring(3);
                        tel = tel.substring(0, tel.length() - 3);
                        String param = "";
                        try {
                            // If encryption throws, the exception is only printed and param keeps
                            // its initial empty value, so the code request below is still sent.
                            param = AESUtil.encryptAes(tel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Nested inside the logs success callback so the code request starts only
                        // once the encrypted value exists. phone and type are final so these inner
                        // classes can capture them.
                        getModel().getCode(phone, type, param)
                                .compose(RxUtil.translate(getView()))
                                .subscribe(new RxObserver1(getView()) {
                                    @Override
                                    protected void error(String code, String msg) {
                                        getView().failure(msg);
                                    }

                                    @Override
                                    protected void success(HttpResult result) {
                                        getView().getCodeSuccess();
                                    }
                                });
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });

    }

    @Override
    public void validOldPhone(String phone, String code) {
        // The code argument here is the verification code. Inside the observer the same name is
        // shadowed by the error callback's own code parameter.
        getModel().validOldPhone(phone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // Unlike the other steps, the message field of the response is forwarded
                        // to the view rather than dropped.
                        getView().validOldSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void modifyPhone(String oldPhone, String newPhone, String code) {
        // Sends the old number, new number and code together, and tells the view only that the
        // change succeeded, with no response data.
        getModel().modifyPhone(oldPhone, newPhone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifySuccess();
                    }
                });
    }

}
