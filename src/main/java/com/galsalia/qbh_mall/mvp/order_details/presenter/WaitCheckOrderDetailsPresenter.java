/*
 * Backs the details screen of an order awaiting checking. It loads the order's details and can
 * change the delivery address attached to the order. Both requests come from
 * WaitCheckOrderDetailsModel, pass through RxUtil.translate bound to
 * WaitCheckOrderDetailsActivity, and are subscribed by observers that report back to that view. A
 * failed load goes to failure and a failed address change to error. A successful address change
 * passes the server's message along.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitCheckOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.model.WaitCheckOrderDetailsModel;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitCheckOrderDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class WaitCheckOrderDetailsPresenter extends BasePresenter<WaitCheckOrderDetailsActivity, WaitCheckOrderDetailsModel> implements WaitCheckOrderDetailsContract.Presenter {

    /**
     * Returns a fresh WaitCheckOrderDetailsModel on each call.
     */
    @Override
    protected WaitCheckOrderDetailsModel crateModel() {
        return new WaitCheckOrderDetailsModel();
    }

    /**
     * Success forwards the parsed OrderDetailsResult. Failure forwards only the message, and the
     * error code is dropped.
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
     * The boxed Long ids are passed unchanged to the model, with the address id first and the
     * order id second. On success updateAddressSuccess gets result.getMessage(), and on failure
     * error gets the message.
     */
    @Override
    public void updateAddress(Long addressId, Long orderId) {
        getModel().updateAddress(addressId, orderId)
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
