/*
 * Declares the Model, View and Presenter interfaces for a wait-check order's screen: loading order
 * details and changing the order's delivery address. Presenter methods mirror Model methods by
 * name and parameter types.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;

import io.reactivex.Observable;

public class WaitCheckOrderDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId);

        /**
         * Takes Long ids, while orderDetails takes the order id as a String, so a caller holding
         * only one form must convert between them.
         */
        Observable<HttpResult> updateAddress(Long orderId, Long addressId);
    }

    public interface View extends IView {

        void getOrderDetailsSuccess(OrderDetailsResult result);

        void updateAddressSuccess(String msg);

        /**
         * One error callback shared by both operations.
         */
        void error(String msg);
    }

    public interface Presenter {
        void orderDetails(String orderId);

        void updateAddress(Long orderId, Long addressId);
    }
}
