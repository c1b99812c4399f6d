/*
 * Drives a member approval screen that offers several ways to prove identity: a business card
 * image, a work card image, an email with a verification code, or a combined form with company
 * details. Supporting calls fetch an upload token with its domain and send the email verification
 * code. Every method follows the same pattern: call the model, pass the Observable through
 * RxUtil.translate with the view, and subscribe an observer whose error branch forwards only the
 * message to failure. All four submission paths end in the same authSuccess call, so the callback
 * alone cannot tell the view which path succeeded.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.HuaweiVipApproveContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.HuaweiVipApproveModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.HuaweiVipApproveActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class HuaweiVipApprovePresenter extends BasePresenter<HuaweiVipApproveActivity, HuaweiVipApproveModel> implements HuaweiVipApproveContract.Presenter {

    @Override
    protected HuaweiVipApproveModel crateModel() {
        return new HuaweiVipApproveModel();
    }

    @Override
    public void authByBusinessCard(String imageUrl) {
        // imageUrl is sent to the model as given.
        getModel().authByBusinessCard(imageUrl)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().authSuccess();
                    }
                });
    }

    /**
     * This presenter does not check that sendEmail ran first or that verifyCode is non-empty; both
     * values go to the model unchanged.
     */
    @Override
    public void authByEmail(String email, String verifyCode) {
        getModel().authByEmail(email, verifyCode)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().authSuccess();
                    }
                });
    }

    @Override
    public void authByWorkCard(String imageUrl) {
        // Same flow as authByBusinessCard, differing only in the model call it makes.
        getModel().authByWorkCard(imageUrl)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().authSuccess();
                    }
                });
    }

    @Override
    public void getToken() {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // Token and domain are forwarded as separate values, as in the company
                    // approval presenter.
                    @Override
                    protected void success(QiniuTokenResult vo) {
                        getView().getTokenSuccess(vo.getToken(), vo.getDomain());
                    }
                });
    }

    @Override
    public void sendEmail(String email) {
        getModel().sendEmail(email)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // Success here has its own callback, sendEmailSuccess, which keeps it distinct
                    // from the authSuccess sent by the submission paths.
                    @Override
                    protected void success(HttpResult result) {
                        getView().sendEmailSuccess();
                    }
                });
    }

    @Override
    public void authByMore(String companyName, String officePhone, String legalPersonName, String email, String imageUrl, String verificationType) {
        // The six strings, including verificationType, go to the model in the given order; the
        // presenter does not interpret verificationType.
        getModel().authByMore(companyName,officePhone, legalPersonName, email,imageUrl, verificationType)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().authSuccess();
                    }
                });
    }
}
