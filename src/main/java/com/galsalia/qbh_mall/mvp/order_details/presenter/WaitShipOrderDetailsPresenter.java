/*
 * Drives the order-details screen for an order awaiting shipment, mapping each view request to a
 * model call and its outcome back to the view. Every call is composed with
 * RxUtil.translate(getView()) and then subscribed by an anonymous observer that forwards to view
 * methods. Detail loading uses a typed RxObserver and reports failures through failure(). The
 * shipping reminder and the address change use RxObserver1, pass along only the HttpResult's
 * message, and report failures through error().
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitShipOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.model.WaitShipOrderDetailsModel;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitShipOrderDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class WaitShipOrderDetailsPresenter extends BasePresenter<WaitShipOrderDetailsActivity, WaitShipOrderDetailsModel> implements WaitShipOrderDetailsContract.Presenter {

    @Override
    protected WaitShipOrderDetailsModel crateModel() {
        return new WaitShipOrderDetailsModel();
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
    public void remindShip(String number) {
        getModel().remindShip(number)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().remindShipSuccess(result.getMessage());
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
