/*
 * Fetches the profit count summary for the reward details screen from ProfitApi.getProfitCount.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ProfitApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.profit.ProfitCountResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.RewardDetailsContract;

import io.reactivex.Observable;

public class RewardDetailsModel implements RewardDetailsContract.Model {

    /**
     * Takes no parameters, and the result is a single ProfitCountResult rather than a list.
     */
    @Override
    public Observable<HttpResult<ProfitCountResult>> getProfitCount() {
        return Http.get().apiService(ProfitApi.class).getProfitCount();
    }
}
