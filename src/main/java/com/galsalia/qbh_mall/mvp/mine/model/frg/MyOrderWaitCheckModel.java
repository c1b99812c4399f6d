/*
 * Backs the wait-check tab. It lists orders and changes an order's delivery address through
 * OrderApi, the same two calls the other order tabs make.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderWaitCheckContract;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderWaitCheckModel implements MyOrderWaitCheckContract.Model {
    @Override
    public Observable<HttpResult<List<OrderListResult>>> getOrderList(String orderType, int page, int pageSize) {
        return Http.get().apiService(OrderApi.class).getOrderList(orderType, page, pageSize);
    }

    @Override
    public Observable<HttpResult> updateAddress(Long orderId, Long addressId) {
        // Order and address ids are passed through as boxed Longs, with no null check here.
        return Http.get().apiService(OrderApi.class).updateAddress(orderId, addressId);
    }
}
