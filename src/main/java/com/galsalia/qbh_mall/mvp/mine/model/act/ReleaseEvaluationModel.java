/*
 * Supports writing evaluations for an order: it lists the order's items that can be commented on,
 * posts comments as a JSON body, and exposes the token call. The three calls share no state, and
 * comment does not read the list from getCanCommentList, so the caller builds the comments JSON
 * itself.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.ProductCommentApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.productcomment.CanCommentOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ReleaseEvaluationContract;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReleaseEvaluationModel implements ReleaseEvaluationContract.Model {

    /**
     * Takes an order number and returns a list of CanCommentOrderResult from
     * ProductCommentApi.canComments.
     */
    @Override
    public Observable<HttpResult<List<CanCommentOrderResult>>> getCanCommentList(String orderNo) {
        return Http.get().apiService(ProductCommentApi.class).canComments(orderNo);
    }

    @Override
    public Observable<HttpResult> comment(String comments) {

        // comments must already be a JSON string. It is sent as the body with a UTF-8 JSON media
        // type, in the same way ReleaseCommentModel sends its request.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                comments
        );

        return Http.get().apiService(ProductCommentApi.class).releaseComment(requestBody);
    }

    /**
     * Makes the same CommonApi.getQiniToken call as the other models that expose getToken.
     */
    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(CommonApi.class).getQiniToken();
    }
}
