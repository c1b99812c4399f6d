/*
 * Publishes a product comment from a prebuilt JSON string and offers the CommonApi token call
 * beside it.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.ProductCommentApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ReleaseCommentContract;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReleaseCommentModel implements ReleaseCommentContract.Model {


    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(CommonApi.class).getQiniToken();
    }

    @Override
    public Observable<HttpResult> releaseComment(String request) {

        // Wraps the string as the request body with a UTF-8 JSON media type, so the API receives
        // raw JSON rather than form fields. The string is neither built nor validated here, so it
        // must already be well-formed JSON.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                request
        );

        // Uses the same ProductCommentApi.releaseComment endpoint as
        // ReleaseEvaluationModel.comment.
        return Http.get().apiService(ProductCommentApi.class).releaseComment(requestBody);
    }
}
