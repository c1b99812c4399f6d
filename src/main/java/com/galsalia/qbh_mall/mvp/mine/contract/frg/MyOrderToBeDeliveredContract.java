/*
 * Declares the MVP contract for an order list screen with paging, a shipment reminder per order
 * and an address change. Only getOrderList carries a payload, a List of OrderListResult. The other
 * two requests return a bare HttpResult and report to the View through a success callback that
 * takes a String.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderToBeDeliveredContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<OrderListResult>>> getOrderList(String productStatusType, int pageNumber, int pageSize);
        
        /**
         * Named shipmentRemind here, while MyOrderAllContract calls the same kind of request
         * remindShip.
         */
        Observable<HttpResult> shipmentRemind(String orderNo);
        
        Observable<HttpResult> updateAddress(Long id, Long addressId);
    }

    public interface View extends IView {

        void getOrderListSuccess(List<OrderListResult> list);

        void shipmentRemindSuccess(String msg);
        
        void updateAddressSuccess(String msg);
        
        void complete();
        
        void error(String msg);
    }

    public interface Presenter {

        void getOrderList(String productStatusType, int pageNumber, int pageSize);

        void shipmentRemind(String orderNo);
        
        void updateAddress(Long id, Long addressId);
    }
}
