/*
 * Declares the Model, View and Presenter interfaces for an awaiting-receipt order's screen:
 * loading details, confirming receipt, and closing the order with a reason. Presenter methods
 * mirror Model methods by name and arguments, and the View pairs each with a success callback
 * taking a message string.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;

import io.reactivex.Observable;

public class WaitReceiptOrderDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId);

        /**
         * Raw HttpResult with no declared payload; the View's confirmOrderSuccess receives only a
         * message string.
         */
        Observable<HttpResult> confirmOrder(String orderId);

        Observable<HttpResult> closeOrder(String orderId, String closeReason);

    }

    public interface View extends IView {

        void getOrderDetailsSuccess(OrderDetailsResult result);

        void confirmOrderSuccess(String msg);

        void closeOrderSuccess(String msg);

        /**
         * Shared failure callback for all three operations.
         */
        void error(String msg);
    }

    public interface Presenter {
        void orderDetails(String orderId);

        void confirmOrder(String orderId);

        void closeOrder(String orderId, String closeReason);
    }
}
