/*
 * Declares the MVP contract for an order list screen with paging and order confirmation.
 * getOrderList yields a List of OrderListResult in its HttpResult, while confirmOrder yields a
 * bare HttpResult. The View learns of the confirmation through confirmOrderSuccess with a String,
 * alongside the shared error(String) and complete() callbacks.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderPendingReceiptContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<OrderListResult>>> getOrderList(String productStatusType, int pageNumber, int pageSize);

        Observable<HttpResult> confirmOrder(String orderNo);
    }

    public interface View extends IView {

        void getOrderListSuccess(List<OrderListResult> list);

        void confirmOrderSuccess(String msg);
        
        void complete();
        
        void error(String msg);
    }

    public interface Presenter {

        void getOrderList(String productStatusType, int pageNumber, int pageSize);

        void confirmOrder(String orderNo);
    }
}
