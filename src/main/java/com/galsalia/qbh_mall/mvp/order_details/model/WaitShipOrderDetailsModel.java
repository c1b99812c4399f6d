/*
 * Serves the awaiting-shipment order screen. It loads details, sends a shipment reminder, and
 * changes the delivery address, all through the order API with arguments passed straight through.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitShipOrderDetailsContract;

import io.reactivex.Observable;

public class WaitShipOrderDetailsModel implements WaitShipOrderDetailsContract.Model
{
    @Override
    public Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId)
    {
        return Http.get().apiService(OrderApi.class).orderDetails(orderId);
    }

    /**
     * Maps to the order API's shipmentRemind call, with the id as its only argument.
     */
    @Override
    public Observable<HttpResult> remindShip(String orderId)
    {
        return Http.get().apiService(OrderApi.class).shipmentRemind(orderId);
    }

    @Override
    public Observable<HttpResult> updateAddress(Long orderId, Long addressId)
    {
        return Http.get().apiService(OrderApi.class).updateAddress(orderId, addressId);
    }
}
