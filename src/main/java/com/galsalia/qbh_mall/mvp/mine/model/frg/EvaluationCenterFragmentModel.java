/*
 * Backs the two tabs of the evaluation centre, one for comments already written and one for
 * comments still pending. Both are paged calls on ProductCommentApi that return the same
 * EvaluationCenterResult type, so one page-handling path can serve both lists.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.ProductCommentApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.EvaluationCenterFragmentContract;

import io.reactivex.Observable;

public class EvaluationCenterFragmentModel implements EvaluationCenterFragmentContract.Model {

    @Override
    public Observable<HttpResult<EvaluationCenterResult>> alreadyComment(int page, int pageSize) {
        // page and pageSize go to the API unchanged; this method checks no range and picks no
        // default.
        return Http.get().apiService(ProductCommentApi.class).alreadyCommentList(page, pageSize);
    }

    @Override
    public Observable<HttpResult<EvaluationCenterResult>> waitComment(int page, int pageSize) {
        // Returns the same result type as alreadyComment, so the fragment can switch tabs by
        // switching only this call.
        return Http.get().apiService(ProductCommentApi.class).waitCommentList(page, pageSize);
    }
}
