/*
 * Declares the Model, View and Presenter interfaces for an unpaid order's screen: loading details,
 * closing the order with a reason, and updating its address. Presenter methods mirror Model
 * methods by name and parameters, and the View has a success callback for each plus one shared
 * error callback.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;

import io.reactivex.Observable;

public class WaitPayOrderDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId);

        /**
         * Order id is a String here, as in orderDetails.
         */
        Observable<HttpResult> closeOrder(String orderId, String closeReason);

        /**
         * Uses Long ids rather than the String order id taken by the other two methods.
         */
        Observable<HttpResult> updateAddress(Long orderId, Long addressId);

    }

    public interface View extends IView {

        void getOrderDetailsSuccess(OrderDetailsResult result);

        void closeOrderSuccess(String msg);

        void updateAddressSuccess(String msg);

        void error(String msg);
    }

    public interface Presenter {
        void orderDetails(String orderId);

        void closeOrder(String orderId, String closeReason);

        void updateAddress(Long orderId, Long addressId);
    }
}
