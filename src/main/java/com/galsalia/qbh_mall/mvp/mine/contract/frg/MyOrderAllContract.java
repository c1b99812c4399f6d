/*
 * Declares the MVP contract for an order list screen that both pages orders and acts on single
 * orders. The Model returns one Observable per server request. getOrderList is the only one typed
 * with a payload, while the order actions return a bare HttpResult. Each action has a matching
 * View callback taking a String message, and all requests share error(String) and complete().
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderAllContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<OrderListResult>>> getOrderList(String productStatusType, int pageNumber, int pageSize);

        Observable<HttpResult> deleteOrder(String orderNo);

        Observable<HttpResult> closedOrder(String orderNo, String reason);

        Observable<HttpResult> confirmOrder(String orderNo);

        Observable<HttpResult> remindShip(String orderNo);
        
        /**
         * Unlike the other actions, this one is keyed by two Long ids rather than an order number
         * string.
         */
        Observable<HttpResult> updateAddress(Long id, Long addressId);
    }

    public interface View extends IView {

        void getOrderListSuccess(List<OrderListResult> list);

        void deleteOrderSuccess( String msg);

        void closedOrderSuccess(String msg);

        void confirmOrderSuccess(String msg);

        void remindShipSuccess(String msg);

        void complete();
        
        void error(String msg);
        
        void updateAddressSuccess(String msg);
    }

    public interface Presenter {

        void getOrderList(String productStatusType, int pageNumber, int pageSize);

        void deleteOrder(String orderNo);

        void closedOrder(String orderNo, String reason);

        void confirmOrder(String orderNo);

        void remindShip(String orderNo);
        
        void updateAddress(Long id, Long addressId);
    }
}
