/*
 * Serves the order details screen for an order that can still be closed or deleted. It loads an
 * order's details and can delete the order or close it with a buyer message. Each request comes
 * from CloseOrderDetailsModel, is composed with RxUtil.translate for CloseOrderDetailsActivity,
 * and is subscribed by an observer that calls back into the view. Loading failures go to failure
 * and action failures to error. Unlike the after-sale presenters, both actions pass the server's
 * result message to the view on success.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.CloseOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.model.CloseOrderDetailsModel;
import com.galsalia.qbh_mall.mvp.order_details.view.CloseOrderDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class CloseOrderDetailsPresenter extends BasePresenter<CloseOrderDetailsActivity, CloseOrderDetailsModel> implements CloseOrderDetailsContract.Presenter {

    /**
     * Creates a new CloseOrderDetailsModel on every call.
     */
    @Override
    protected CloseOrderDetailsModel crateModel() {
        return new CloseOrderDetailsModel();
    }

    /**
     * Success passes the parsed OrderDetailsResult to getOrderDetailsSuccess. Failure passes only
     * the message to failure.
     */
    @Override
    public void orderDetails(String id) {
        getModel().orderDetails(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<OrderDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(OrderDetailsResult result) {
                        getView().getOrderDetailsSuccess(result);
                    }
                });
    }

    /**
     * On success the text from result.getMessage() is what deleteOrderSuccess receives, so
     * whatever message the server returns is what the view gets.
     */
    @Override
    public void deleteOrder(String id) {
        getModel().deleteOrder(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().deleteOrderSuccess(result.getMessage());
                    }
                });
    }

    /**
     * The buyerMsg is passed unchanged to the model together with the order id. On success the
     * server's message goes to closedOrderSuccess, and on failure only the error message goes to
     * error.
     */
    @Override
    public void closedOrder(String id, String buyerMsg) {
        getModel().closedOrder(id, buyerMsg)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().closedOrderSuccess(result.getMessage());
                    }
                });
    }
}
