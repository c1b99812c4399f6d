/*
 * Loads one page of reward detail records from ProfitApi for the rewards list fragment.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.ProfitApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.profit.RewardDetailsListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.RewardDetailsFragmentContract;

import io.reactivex.Observable;

import java.util.List;

public class RewardDetailsFragmentModel implements RewardDetailsFragmentContract.Model {


    @Override
    public Observable<HttpResult<List<RewardDetailsListResult>>> getProfitList(String type, int page, int pageSize) {
        // Here type is a String, whereas the coupon and rebate lists use int type codes; the value
        // is sent unchanged.
        return Http.get().apiService(ProfitApi.class).getProfitList(type, page, pageSize);
    }
}
