/*
 * Declares the Model, View and Presenter interfaces for an awaiting-shipment order's screen:
 * loading details, sending a shipping reminder, and updating the address. Presenter methods mirror
 * Model methods by name and parameters, and the View declares a success callback for each plus one
 * shared error callback.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;

import io.reactivex.Observable;

public class WaitShipOrderDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId);

        Observable<HttpResult> remindShip(String orderId);

        /**
         * Takes Long ids, while orderDetails and remindShip take the order id as a String.
         */
        Observable<HttpResult> updateAddress(Long orderId, Long addressId);

    }

    public interface View extends IView {

        void getOrderDetailsSuccess(OrderDetailsResult result);

        void remindShipSuccess(String msg);

        void error(String msg);

        void updateAddressSuccess(String msg);
    }

    public interface Presenter {
        void orderDetails(String orderId);

        void remindShip(String orderId);

        void updateAddress(Long orderId, Long addressId);
    }
}
