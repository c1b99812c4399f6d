/*
 * Backs the return-and-refund after-sale screen with the shared afterDetails lookup plus the
 * sale-return agree-refuse and cancel actions, each keyed by order item id. The class holds no
 * fields, and each method only forwards its single argument to the after-sale API and returns the
 * resulting Observable for the caller to subscribe to.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.AfterOrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsReturnedPurchaseContract;

import io.reactivex.Observable;

public class AfterSaleDetailsReturnedPurchaseModel implements AfterSaleDetailsReturnedPurchaseContract.Model
{
    @Override
    public Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(String afterSaleNo)
    {
        return Http.get().apiService(AfterOrderApi.class).afterDetails(afterSaleNo);
    }

    @Override
    public Observable<HttpResult> saleReturnAgreeRefuse(String orderItemId)
    {
        return Http.get().apiService(AfterOrderApi.class).saleReturnAgreeRefuse(orderItemId);
    }

    @Override
    public Observable<HttpResult> saleReturnCancel(String orderItemId)
    {
        return Http.get().apiService(AfterOrderApi.class).saleReturnCancel(orderItemId);
    }
}
