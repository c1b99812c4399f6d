/*
 * Supplies AboutWeContract's Model by handing currentPage and pageSize straight to
 * ArticleApi.aboutWeArticleList, obtained through Http.get().apiService. The returned Observable
 * is passed back unchanged, so subscribing and threading are left to the caller.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ArticleApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AboutWeContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：关于我们
 */


public class AboutWeModel implements AboutWeContract.Model {

    @Override
    public Observable<HttpResult<List<AboutWeArticleListResult>>> aboutWeList(int currentPage, int pageSize) {
        return Http.get().apiService(ArticleApi.class).aboutWeArticleList(currentPage, pageSize);
    }
}
