/*
 * Backs the to-be-delivered tab. It lists orders, sends a shipping reminder, and changes an
 * order's delivery address through OrderApi.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderToBeDeliveredContract;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderToBeDeliveredModel implements MyOrderToBeDeliveredContract.Model {
    @Override
    public Observable<HttpResult<List<OrderListResult>>> getOrderList(String orderType, int page, int pageSize) {
        return Http.get().apiService(OrderApi.class).getOrderList(orderType, page, pageSize);
    }

    @Override
    public Observable<HttpResult> shipmentRemind(String orderId) {
        // Calls the same endpoint as MyOrderAllModel.remindShip, under the name that OrderApi
        // itself uses.
        return Http.get().apiService(OrderApi.class).shipmentRemind(orderId);
    }

    @Override
    public Observable<HttpResult> updateAddress(Long orderId, Long addressId) {
        // Takes Long ids and returns an untyped HttpResult, like the other order models' address
        // change.
        return Http.get().apiService(OrderApi.class).updateAddress(orderId, addressId);
    }
}
