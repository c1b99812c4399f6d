/*
 * Serves the awaiting-receipt order screen with three order API calls: loading details, confirming
 * the order, and cancelling it with a reason. Nothing is stored between calls.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitReceiptOrderDetailsContract;

import io.reactivex.Observable;

public class WaitReceiptOrderDetailsModel implements WaitReceiptOrderDetailsContract.Model
{
    @Override
    public Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId)
    {
        return Http.get().apiService(OrderApi.class).orderDetails(orderId);
    }

    /**
     * Sends only the order number to the order API's confirmOrder call.
     */
    @Override
    public Observable<HttpResult> confirmOrder(String orderNo)
    {
        return Http.get().apiService(OrderApi.class).confirmOrder(orderNo);
    }

    /**
     * Forwards orderId and reason to cancelOrder in that order, which is the same call
     * WaitPayOrderDetailsModel makes with its order number.
     */
    @Override
    public Observable<HttpResult> closeOrder(String orderId, String reason)
    {
        return Http.get().apiService(OrderApi.class).cancelOrder(orderId, reason);
    }
}
