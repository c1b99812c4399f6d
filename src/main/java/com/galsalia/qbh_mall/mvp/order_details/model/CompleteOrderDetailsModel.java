/*
 * Loads completed-order details by passing the order number to the order API's orderDetails call,
 * which is the same lookup the other order detail models use. The class keeps no state of its own.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.CompleteOrderDetailsContract;

import io.reactivex.Observable;

public class CompleteOrderDetailsModel implements CompleteOrderDetailsContract.Model
{
    @Override
    public Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderNo)
    {
        return Http.get().apiService(OrderApi.class).orderDetails(orderNo);
    }
}
