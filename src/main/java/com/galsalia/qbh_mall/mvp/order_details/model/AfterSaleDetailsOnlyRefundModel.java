/*
 * Backs the refund-only after-sale detail screen. One call fetches details by after-sale number
 * through the same afterDetails call that the exchange and return models use, and two refund
 * actions take the order item id. Each method forwards its argument unchanged and returns the
 * service's Observable.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.AfterOrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsOnlyRefundContract;

import io.reactivex.Observable;

public class AfterSaleDetailsOnlyRefundModel implements AfterSaleDetailsOnlyRefundContract.Model
{
    @Override
    public Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(String afterSaleNo)
    {
        return Http.get().apiService(AfterOrderApi.class).afterDetails(afterSaleNo);
    }

    @Override
    public Observable<HttpResult> refundAgreeRefuse(String orderItemId)
    {
        return Http.get().apiService(AfterOrderApi.class).refundAgreeRefuse(orderItemId);
    }

    @Override
    public Observable<HttpResult> refundCancel(String orderItemId)
    {
        return Http.get().apiService(AfterOrderApi.class).refundCancel(orderItemId);
    }
}
