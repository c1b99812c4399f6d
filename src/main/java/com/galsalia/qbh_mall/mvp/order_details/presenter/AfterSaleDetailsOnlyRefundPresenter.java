/*
 * Drives the refund-only after-sale details screen. It loads the details for an id and sends
 * either of two refund actions for that id. Every request is an observable from
 * AfterSaleDetailsOnlyRefundModel, composed with RxUtil.translate bound to
 * AfterSaleDetailsOnlyRefundActivity, then subscribed by an observer that calls back into that
 * activity. A failed detail load goes to failure, and a failed refund action goes to error. The
 * action callbacks take no data, because the HttpResult from the server is never inspected.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsOnlyRefundContract;
import com.galsalia.qbh_mall.mvp.order_details.model.AfterSaleDetailsOnlyRefundModel;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsOnlyRefundActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class AfterSaleDetailsOnlyRefundPresenter extends BasePresenter<AfterSaleDetailsOnlyRefundActivity, AfterSaleDetailsOnlyRefundModel> implements AfterSaleDetailsOnlyRefundContract.Presenter {

    /**
     * Returns a fresh AfterSaleDetailsOnlyRefundModel per call.
     */
    @Override
    protected AfterSaleDetailsOnlyRefundModel crateModel() {
        return new AfterSaleDetailsOnlyRefundModel();
    }

    /**
     * Uses the typed RxObserver so success receives a parsed AfterSaleDetailsResult, which is
     * forwarded as is. The error code is ignored.
     */
    @Override
    public void getAfterDetails(String id) {
        getModel()
                .getAfterDetails(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AfterSaleDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AfterSaleDetailsResult result) {
                        getView().getAfterDetailsSuccess(result);
                    }
                });
    }

    /**
     * Subscribes RxObserver1, which yields a plain HttpResult. The result body is not used, and
     * reaching success is enough to call refundAgreeRefuseSuccess.
     */
    @Override
    public void refundAgreeRefuse(String id) {
        getModel()
                .refundAgreeRefuse(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().refundAgreeRefuseSuccess();
                    }
                });
    }

    /**
     * Works like refundAgreeRefuse except for the model call and the refundCancelSuccess callback.
     * Errors again pass only their message to error.
     */
    @Override
    public void refundCancel(String id) {
        getModel()
                .refundCancel(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().refundCancelSuccess();
                    }
                });
    }
}
