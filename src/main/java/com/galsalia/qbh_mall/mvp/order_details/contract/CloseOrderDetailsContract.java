/*
 * Declares the Model, View and Presenter interfaces for a closed order's detail screen: loading
 * the details, deleting the order, and closing it with a reason. Presenter methods mirror Model
 * methods by name and arguments.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;

import io.reactivex.Observable;

public class CloseOrderDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId);

        Observable<HttpResult> deleteOrder(String orderId);

        /**
         * The only method here with two arguments; the Presenter's closedOrder declares the same
         * id and reason pair.
         */
        Observable<HttpResult> closedOrder(String orderId, String closeReason);

    }

    public interface View extends IView {

        void getOrderDetailsSuccess(OrderDetailsResult result);

        /**
         * Unlike the after-sale contracts, success callbacks here receive a message string.
         */
        void deleteOrderSuccess(String msg);

        void closedOrderSuccess(String msg);

        void error(String msg);
    }

    public interface Presenter {
        void orderDetails(String orderId);

        void deleteOrder(String orderId);

        void closedOrder(String orderId, String closeReason);
    }
}
