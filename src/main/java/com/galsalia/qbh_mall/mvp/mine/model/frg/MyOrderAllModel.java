/*
 * Serves the "all orders" tab, the broadest of the order models. It lists orders by type and page
 * and runs each order action on OrderApi: delete, confirm receipt, shipping reminder, cancel, and
 * change address. Every action takes the order id and returns an untyped HttpResult, so the caller
 * reloads the list itself to show the change.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderAllContract;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderAllModel implements MyOrderAllContract.Model {
    @Override
    public Observable<HttpResult<List<OrderListResult>>> getOrderList(String orderType, int page, int pageSize) {
        // The list call is identical in every order-tab model; only the orderType the caller
        // passes changes which orders come back.
        return Http.get().apiService(OrderApi.class).getOrderList(orderType, page, pageSize);
    }

    @Override
    public Observable<HttpResult> deleteOrder(String orderId) {
        // orderId is a String here, but updateAddress takes Long ids, so callers convert between
        // the two.
        return Http.get().apiService(OrderApi.class).deleteOrder(orderId);
    }

    @Override
    public Observable<HttpResult> confirmOrder(String orderId) {
        return Http.get().apiService(OrderApi.class).confirmOrder(orderId);
    }

    @Override
    public Observable<HttpResult> remindShip(String orderId) {
        // The contract name remindShip maps to OrderApi.shipmentRemind.
        return Http.get().apiService(OrderApi.class).shipmentRemind(orderId);
    }

    @Override
    public Observable<HttpResult> closedOrder(String orderId,String closedStr) {
        // closedOrder maps to OrderApi.cancelOrder, and closedStr becomes that call's second
        // argument.
        return Http.get().apiService(OrderApi.class).cancelOrder(orderId, closedStr);
    }

    @Override
    public Observable<HttpResult> updateAddress(Long orderId, Long addressId) {
        // The ids are boxed Long values passed straight through; this method checks neither for
        // null.
        return Http.get().apiService(OrderApi.class).updateAddress(orderId, addressId);
    }
}
