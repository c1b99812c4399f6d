/*
 * Loads order details for the awaiting-evaluation screen by passing the order number unchanged to
 * the order API's orderDetails call. The class holds no fields, so each call is independent of
 * earlier ones.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitEvaluationOrderDetailsContract;

import io.reactivex.Observable;

public class WaitEvaluationOrderDetailsModel implements WaitEvaluationOrderDetailsContract.Model
{
    @Override
    public Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderNo)
    {
        return Http.get().apiService(OrderApi.class).orderDetails(orderNo);
    }
}
