/*
 * Serves the closed-order detail screen through the order API. It loads details by order number,
 * deletes an order, and closes an order with a remark. All three take the order number as a string
 * and forward it unchanged.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.CloseOrderDetailsContract;

import io.reactivex.Observable;

public class CloseOrderDetailsModel implements CloseOrderDetailsContract.Model
{
    @Override
    public Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderNo)
    {
        return Http.get().apiService(OrderApi.class).orderDetails(orderNo);
    }

    @Override
    public Observable<HttpResult> deleteOrder(String orderNo)
    {
        return Http.get().apiService(OrderApi.class).deleteOrder(orderNo);
    }

    /**
     * Closing uses the order API's cancelOrder call, with the remark passed as its second
     * argument.
     */
    @Override
    public Observable<HttpResult> closedOrder(String orderNo, String remark)
    {
        return Http.get().apiService(OrderApi.class).cancelOrder(orderNo, remark);
    }
}
