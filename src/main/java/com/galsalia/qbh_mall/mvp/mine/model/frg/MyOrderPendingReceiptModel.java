/*
 * Backs the pending-receipt tab. It lists orders and confirms receipt of one order, both through
 * OrderApi.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderPendingReceiptContract;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderPendingReceiptModel implements MyOrderPendingReceiptContract.Model {
    @Override
    public Observable<HttpResult<List<OrderListResult>>> getOrderList(String orderType, int page, int pageSize) {
        return Http.get().apiService(OrderApi.class).getOrderList(orderType, page, pageSize);
    }

    @Override
    public Observable<HttpResult> confirmOrder(String orderId) {
        // The reply is an untyped HttpResult; the caller refreshes the list to show the confirmed
        // order.
        return Http.get().apiService(OrderApi.class).confirmOrder(orderId);
    }
}
