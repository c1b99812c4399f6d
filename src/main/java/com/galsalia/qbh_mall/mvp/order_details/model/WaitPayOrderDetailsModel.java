/*
 * Serves the awaiting-payment order screen. It loads details, cancels the order with a reason, and
 * changes the delivery address, each through a single forwarding call to the order API. No state
 * is shared between the calls.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitPayOrderDetailsContract;

import io.reactivex.Observable;

public class WaitPayOrderDetailsModel implements WaitPayOrderDetailsContract.Model
{
    @Override
    public Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId)
    {
        return Http.get().apiService(OrderApi.class).orderDetails(orderId);
    }

    /**
     * Closing goes through cancelOrder, the same call the closed-order model uses, with the reason
     * as its second argument.
     */
    @Override
    public Observable<HttpResult> closeOrder(String orderNo, String reason)
    {
        return Http.get().apiService(OrderApi.class).cancelOrder(orderNo, reason);
    }

    @Override
    public Observable<HttpResult> updateAddress(Long orderId, Long addressId)
    {
        return Http.get().apiService(OrderApi.class).updateAddress(orderId, addressId);
    }
}
