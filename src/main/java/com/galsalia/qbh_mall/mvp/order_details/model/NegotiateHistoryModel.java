/*
 * Fetches the negotiation history of an after-sale case by passing its id to the after-sale API's
 * getNegotiateHistory call. The single method keeps no state, and each call obtains the service
 * again through Http.get().
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.AfterOrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.NegotiateHistoryResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.NegotiateHistoryContract;

import io.reactivex.Observable;

public class NegotiateHistoryModel implements NegotiateHistoryContract.Model
{
    @Override
    public Observable<HttpResult<NegotiateHistoryResult>> getNegotiateHistory(String afterSaleId)
    {
        return Http.get().apiService(AfterOrderApi.class).getNegotiateHistory(afterSaleId);
    }
}
