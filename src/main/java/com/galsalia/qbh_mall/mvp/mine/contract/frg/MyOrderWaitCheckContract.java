/*
 * Declares the MVP contract for an order list screen with paging and an address change.
 * getOrderList's HttpResult carries a List of OrderListResult. updateAddress returns a bare
 * HttpResult and takes a Long id and a Long addressId. The View has a callback for each request,
 * plus error(String) and complete().
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderWaitCheckContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<OrderListResult>>> getOrderList(String productStatusType, int pageNumber, int pageSize);

        Observable<HttpResult> updateAddress(Long id, Long addressId);
    }

    public interface View extends IView {

        void getOrderListSuccess(List<OrderListResult> list);

        void updateAddressSuccess(String msg);
        
        void complete();
        
        void error(String msg);
    }

    public interface Presenter {

        void getOrderList(String productStatusType, int pageNumber, int pageSize);

        void updateAddress(Long id, Long addressId);
    }
}
