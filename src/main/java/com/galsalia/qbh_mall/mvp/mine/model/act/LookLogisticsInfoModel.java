/*
 * Looks up logistics progress for a shipment by passing its express number to OrderApi.logistics.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.LookLogisticsInfoContract;

import io.reactivex.Observable;

public class LookLogisticsInfoModel implements LookLogisticsInfoContract.Model {

    /**
     * Returns the API's Observable directly, so error handling and use of LogisticsProgressResult
     * belong to the subscriber.
     */
    @Override
    public Observable<HttpResult<LogisticsProgressResult>> logistics(String expressNo) {
        return Http.get().apiService(OrderApi.class).logistics(expressNo);
    }
}
