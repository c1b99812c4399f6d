/*
 * Backs the pending-receipt orders fragment with a paged order list and confirmation of a single
 * order. Both requests take their stream from MyOrderPendingReceiptModel, pass it through
 * RxUtil.translate with the view, and subscribe an observer. The list query routes failure to
 * failure and calls the view's complete after the base completion. The confirm action uses
 * RxObserver1, routes failure to error, and forwards the response message on success.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderPendingReceiptContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.MyOrderPendingReceiptModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderPendingReceiptFragment;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

/**
 * 我的订单 待收货 fragment
 */
public class MyOrderPendingReceiptPresenter extends BasePresenter<MyOrderPendingReceiptFragment, MyOrderPendingReceiptModel> implements MyOrderPendingReceiptContract.Presenter {
    @Override
    protected MyOrderPendingReceiptModel crateModel() {
        // A new model is returned per call, reached later through getModel().
        return new MyOrderPendingReceiptModel();
    }

    @Override
    public void getOrderList(String status, int page, int pageSize) {
        // status, page and pageSize pass to the model unchanged.
        getModel().getOrderList(status, page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<OrderListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<OrderListResult> result) {
                        getView().getOrderListSuccess(result);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        // super.complete() runs before this view callback.
                        getView().complete();
                    }
                });
    }

    @Override
    public void confirmOrder(String orderId) {
        // orderId goes to the model as a String, as given.
        getModel().confirmOrder(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // Confirm failures use error, not the failure method the list uses.
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The HttpResult message is what confirmOrderSuccess receives.
                        getView().confirmOrderSuccess(result.getMessage());
                    }
                });
    }
}
