/*
 * Supplies the article details data by passing each call straight to the ArticleApi service from
 * Http.get(). It keeps no state, so every call builds a fresh observable that the presenter
 * composes and subscribes to.
 */
package com.galsalia.qbh_mall.mvp.find.model.act;

import com.galsalia.qbh_mall.api.ArticleApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.FindCommentResult;
import com.galsalia.qbh_mall.mvp.find.contract.act.FindDetailsContract;

import io.reactivex.Observable;

import java.util.List;

public class FindDetailsModel implements FindDetailsContract.Model {

    @Override
    public Observable<HttpResult<List<FindCommentResult>>> replayList(String articleId, int pageNumber, int pageSize) {

        return Http.get().apiService(ArticleApi.class).articleComments(articleId,pageNumber,pageSize);
    }

    @Override
    public Observable<HttpResult> comment(String articleId, String content) {

        // The untyped HttpResult carries no payload the presenter reads; only the arrival of a
        // result matters.
        return Http.get().apiService(ArticleApi.class).comment(articleId,content);
    }
}
