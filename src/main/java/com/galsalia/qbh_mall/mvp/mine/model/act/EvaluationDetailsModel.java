/*
 * Fetches one evaluation for display by passing the given id to ProductCommentApi.lookEvaluation
 * and returning the resulting Observable untouched.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ProductCommentApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.productcomment.LookEvaluationResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EvaluationDetailsContract;

import io.reactivex.Observable;

public class EvaluationDetailsModel implements EvaluationDetailsContract.Model {

    /**
     * The id is forwarded with no null or empty check, so any validation must happen before this
     * call.
     */
    @Override
    public Observable<HttpResult<LookEvaluationResult>> getEvaluation(String id) {
        return Http.get().apiService(ProductCommentApi.class).lookEvaluation(id);
    }

}
