/*
 * Pages through outlay detail records from ProfitApi.getOutlayDetails for the outlay details
 * contract.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ProfitApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.profit.OutlayDetailsListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.OutlayDetailsContract;

import io.reactivex.Observable;

import java.util.List;

public class OutlayDetailsModel implements OutlayDetailsContract.Model {

    /**
     * page and pageSize go through unchanged, with no bounds checks.
     */
    @Override
    public Observable<HttpResult<List<OutlayDetailsListResult>>> getOutlayDetails(int page, int pageSize) {
        return Http.get().apiService(ProfitApi.class).getOutlayDetails(page, pageSize);
    }
}
