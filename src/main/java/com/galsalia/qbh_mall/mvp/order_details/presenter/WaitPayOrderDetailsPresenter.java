/*
 * Drives the order-details screen for an order awaiting payment by turning view requests into
 * model calls and sending each outcome back to the view. Every method takes the model's
 * observable, composes it with RxUtil.translate(getView()) and subscribes an anonymous observer
 * whose error and success hooks call view methods. Loading details uses a typed RxObserver and
 * reports failures through failure(). Closing the order and changing the address use RxObserver1,
 * read only the message of the HttpResult, and report failures through error().
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitPayOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.model.WaitPayOrderDetailsModel;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitPayOrderDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class WaitPayOrderDetailsPresenter extends BasePresenter<WaitPayOrderDetailsActivity, WaitPayOrderDetailsModel> implements WaitPayOrderDetailsContract.Presenter {

    @Override
    protected WaitPayOrderDetailsModel crateModel() {
        return new WaitPayOrderDetailsModel();
    }

    @Override
    public void orderDetails(String number) {
        getModel().orderDetails(number)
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

    @Override
    public void closeOrder(String number, String reason) {
        getModel().closeOrder(number, reason)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().closeOrderSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void updateAddress(Long orderId, Long addressId) {
        getModel().updateAddress(orderId, addressId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().updateAddressSuccess(result.getMessage());
                    }
                });
    }
}
