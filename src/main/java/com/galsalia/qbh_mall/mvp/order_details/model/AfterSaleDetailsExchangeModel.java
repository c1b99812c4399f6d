/*
 * Backs the exchange after-sale detail screen with three calls to the after-sale API. One loads
 * details by after-sale number, and two actions take an order item id. No state is kept between
 * calls, so they can be made in any order.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.AfterOrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsExchangeContract;

import io.reactivex.Observable;

public class AfterSaleDetailsExchangeModel implements AfterSaleDetailsExchangeContract.Model
{
    @Override
    public Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(String afterSaleNo)
    {
        return Http.get().apiService(AfterOrderApi.class).afterDetails(afterSaleNo);
    }

    /**
     * Routes to the after-sale API's barterAgreeRefuse call and passes the order item id
     * unchanged.
     */
    @Override
    public Observable<HttpResult> agreeCancel(String orderItemId)
    {
        return Http.get().apiService(AfterOrderApi.class).barterAgreeRefuse(orderItemId);
    }

    /**
     * Routes to cancelBarter with the same order item id.
     */
    @Override
    public Observable<HttpResult> revokeApply(String orderItemId)
    {
        return Http.get().apiService(AfterOrderApi.class).cancelBarter(orderItemId);
    }
}
