/*
 * Backs the to-be-delivered orders fragment with a paged order list, a shipping reminder for one
 * order, and an address change. Each request takes a stream from MyOrderToBeDeliveredModel, passes
 * it through RxUtil.translate with the view, and subscribes an observer. The list query sends
 * failures to failure and ends with the view's complete after the base completion. Both actions
 * use RxObserver1, send failures to error, and forward the HttpResult message to their own success
 * callback.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderToBeDeliveredContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.MyOrderToBeDeliveredModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderToBeDeliveredFragment;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

/**
 * 我的订单 待发货 fragment
 */
public class MyOrderToBeDeliveredPresenter extends BasePresenter<MyOrderToBeDeliveredFragment, MyOrderToBeDeliveredModel> implements MyOrderToBeDeliveredContract.Presenter {
    @Override
    protected MyOrderToBeDeliveredModel crateModel() {
        // A new model is created each call, and requests use it through getModel().
        return new MyOrderToBeDeliveredModel();
    }

    @Override
    public void getOrderList(String status, int page, int pageSize) {
        // status, page and pageSize go to the model unchanged.
        getModel().getOrderList(status, page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<OrderListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // Only the message reaches failure; the error code is dropped.
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<OrderListResult> result) {
                        getView().getOrderListSuccess(result);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        // The base observer completes first, then the view is told the list
                        // request ended.
                        getView().complete();
                    }
                });
    }

    @Override
    public void shipmentRemind(String orderId) {
        // shipmentRemind passes the order id as given to the model.
        getModel().shipmentRemind(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The response message, not fixed text, is forwarded to
                        // shipmentRemindSuccess.
                        getView().shipmentRemindSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void updateAddress(Long orderId, Long addressId) {
        // orderId and addressId are boxed Long values passed through unchanged.
        getModel().updateAddress(orderId, addressId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The server message is what updateAddressSuccess receives.
                        getView().updateAddressSuccess(result.getMessage());
                    }
                });
    }
}
