/*
 * Fetches one page of articles for a category by passing categoryId, pageNumber and pageSize
 * unchanged to ArticleApi.articleList. The returned observable does nothing until the presenter
 * subscribes to it.
 */
package com.galsalia.qbh_mall.mvp.find.model.frg;

import com.galsalia.qbh_mall.api.ArticleApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.FindArticleListResult;
import com.galsalia.qbh_mall.mvp.find.contract.frg.FindListContract;

import io.reactivex.Observable;

import java.util.List;

public class FindListModel implements FindListContract.Model {

    @Override
    public Observable<HttpResult<List<FindArticleListResult>>> getArticleList(int categoryId, int pageNumber, int pageSize) {
        return Http.get().apiService(ArticleApi.class).articleList(categoryId,pageNumber,pageSize);
    }
}
