/*
 * Submits and edits after-sale requests of three kinds: refund only, return, and exchange. It also
 * loads the order-product details and upload token the application form needs. Submissions use
 * RxObserver1. They report errors through the view's error method, and report success through
 * submitSuccess for a new request or modifySuccess for an edit, each with the HttpResult message.
 * Reads use a typed RxObserver and report errors through failure instead, so the view can handle
 * submit errors and load errors apart.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.afterorder.AfterOrderInfoResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ApplyForAfterSaleContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.ApplyForAfterSaleModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.ApplyForAfterSaleActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class ApplyForAfterSalePresenter extends BasePresenter<ApplyForAfterSaleActivity, ApplyForAfterSaleModel>
        implements ApplyForAfterSaleContract.Presenter{

    @Override
    protected ApplyForAfterSaleModel crateModel() {
        return new ApplyForAfterSaleModel();
    }

    /**
     * id and orderId identify what the request is for. reason, explanation and the vouchers list
     * go to the model unchanged. The text shown on success comes from result.getMessage(), so it
     * is the server's wording.
     */
    @Override
    public void onlyRefund(String id, String orderId, String reason, String explanation, List<String> vouchers) {
        getModel().onlyRefund(id,orderId,reason,explanation,vouchers)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().submitSuccess(result.getMessage());
                    }
                });
    }

    /**
     * This is the edit form of onlyRefund, with the same arguments. Success goes to modifySuccess,
     * so the view can tell a first submission from an update.
     */
    @Override
    public void refundModify(String id, String orderId, String reason, String explanation, List<String> vouchers) {
        getModel().refundModify(id,orderId,reason,explanation,vouchers)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifySuccess(result.getMessage());
                    }
                });
    }

    /**
     * A return request has the same arguments and the same submitSuccess routing as onlyRefund;
     * only the model call differs.
     */
    @Override
    public void saleReturn(String id, String orderId, String reason, String explanation, List<String> vouchers) {
        getModel().saleReturn(id,orderId,reason,explanation,vouchers)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().submitSuccess(result.getMessage());
                    }
                });
    }

    /**
     * Edits a return request and reports success through modifySuccess, like refundModify.
     */
    @Override
    public void saleReturnModify(String id, String orderId, String reason, String explanation, List<String> vouchers) {
        getModel().saleReturnModify(id,orderId,reason,explanation,vouchers)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifySuccess(result.getMessage());
                    }
                });

    }

    /**
     * Unlike refund and return, an exchange takes no explanation; the model gets id, orderId,
     * reason and vouchers only.
     */
    @Override
    public void exchange(String id, String orderId, String reason, List<String> vouchers) {
        getModel().exchange(id,orderId,reason,vouchers)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().submitSuccess(result.getMessage());
                    }
                });
    }

    /**
     * The edit form of exchange. It uses the same four arguments and reports success through
     * modifySuccess.
     */
    @Override
    public void modifyExchange(String id, String orderId, String reason, List<String> vouchers) {
        getModel().modifyExchange(id,orderId,reason,vouchers)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifySuccess(result.getMessage());
                    }
                });
    }

    /**
     * Loads after-sale info for an order product and passes the typed result to
     * getAfterOrderInfoSuccess. Load errors go to failure, not error.
     */
    @Override
    public void getAfterOrderInfo(String orderProductId) {
        getModel().getAfterOrderInfo(orderProductId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AfterOrderInfoResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(AfterOrderInfoResult result) {
                        getView().getAfterOrderInfoSuccess(result);
                    }
                });
    }

    /**
     * Calls a different model request from getAfterOrderInfo but feeds the same view callback. The
     * view cannot tell from the callback which request produced the data.
     */
    @Override
    public void queryProduct(String orderProductId) {
        getModel().queryProduct(orderProductId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AfterOrderInfoResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(AfterOrderInfoResult result) {
                        getView().getAfterOrderInfoSuccess(result);
                    }
                });
    }

    /**
     * localMedia is not sent to the model. The observer captures it and returns it with the token
     * in getTokenSuccess. Each picked item therefore stays paired with its own token, even when
     * several token requests are running at once.
     */
    @Override
    public void getToken(LocalMedia localMedia) {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(QiniuTokenResult result) {
                        getView().getTokenSuccess(result.getToken(),localMedia);
                    }
                });
    }

}
