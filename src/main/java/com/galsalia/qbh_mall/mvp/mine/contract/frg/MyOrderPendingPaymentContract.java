/*
 * Declares the MVP contract for an order list screen with paging, order cancellation and an
 * address change. The Model's cancelOrder and updateAddress return a bare HttpResult. The View
 * gets a String message for each through its own success callback, and error(String) and
 * complete() are shared by all requests.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderPendingPaymentContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<OrderListResult>>> getOrderList(String productStatusType, int pageNumber, int pageSize);

        /**
         * The reason string travels with the order number in the same request.
         */
        Observable<HttpResult> cancelOrder(String orderNo, String reason);
        
        Observable<HttpResult> updateAddress(Long id, Long addressId);
    }

    public interface View extends IView {

        void getOrderListSuccess(List<OrderListResult> list);

        void cancelOrderSuccess( String msg);
        
        void complete();
        
        void error(String msg);
        
        void updateAddressSuccess(String msg);
    }

    public interface Presenter {

        void getOrderList(String productStatusType, int pageNumber, int pageSize);

        void cancelOrder(String orderNo, String reason);
        
        void updateAddress(Long id, Long addressId);
    }
}
