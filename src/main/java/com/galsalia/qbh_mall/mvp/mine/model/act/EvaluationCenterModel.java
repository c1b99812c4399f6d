/*
 * Supplies the evaluation centre with its only data call, turning getAmount into a
 * ProductCommentApi request made through Http.get().apiService.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ProductCommentApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterAmoutResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EvaluationCenterContract;

import io.reactivex.Observable;

public class EvaluationCenterModel implements EvaluationCenterContract.Model {

    /**
     * Each call asks Http for the API service again and returns its Observable unchanged, so
     * subscription and threading are left to the caller.
     */
    @Override
    public Observable<HttpResult<EvaluationCenterAmoutResult>> getAmount() {
        return Http.get().apiService(ProductCommentApi.class).getEvaluationAmount();
    }

}
