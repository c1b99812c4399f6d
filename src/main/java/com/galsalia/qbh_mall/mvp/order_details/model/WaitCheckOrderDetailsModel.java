/*
 * Serves the order detail screen for orders awaiting check. It loads details by order number and
 * changes the delivery address. Both calls go to the order API with their arguments forwarded
 * unchanged.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitCheckOrderDetailsContract;

import io.reactivex.Observable;

public class WaitCheckOrderDetailsModel implements WaitCheckOrderDetailsContract.Model
{
    @Override
    public Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderNo)
    {
        return Http.get().apiService(OrderApi.class).orderDetails(orderNo);
    }

    /**
     * Takes boxed Long ids, unlike the string ids the other methods here use.
     */
    @Override
    public Observable<HttpResult> updateAddress(Long orderId, Long addressId)
    {
        return Http.get().apiService(OrderApi.class).updateAddress(orderId, addressId);
    }
}
