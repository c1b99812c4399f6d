/*
 * Backs the pending-payment tab. It lists orders by type and page, cancels an order with a reason
 * string, and changes an order's delivery address. Each call goes straight to OrderApi.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderPendingPaymentContract;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderPendingPaymentModel implements MyOrderPendingPaymentContract.Model {
    @Override
    public Observable<HttpResult<List<OrderListResult>>> getOrderList(String orderType, int page, int pageSize) {
        return Http.get().apiService(OrderApi.class).getOrderList(orderType, page, pageSize);
    }

    @Override
    public Observable<HttpResult> cancelOrder(String orderId,String closedStr) {
        // Uses the same OrderApi.cancelOrder call that MyOrderAllModel.closedOrder uses, with
        // closedStr as its second argument.
        return Http.get().apiService(OrderApi.class).cancelOrder(orderId, closedStr);
    }

    @Override
    public Observable<HttpResult> updateAddress(Long orderId, Long addressId) {
        // Order and address ids are Long values, unlike the String orderId in cancelOrder.
        return Http.get().apiService(OrderApi.class).updateAddress(orderId, addressId);

    }
}
