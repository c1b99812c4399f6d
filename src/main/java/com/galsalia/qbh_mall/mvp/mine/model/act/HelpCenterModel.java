/*
 * Loads one page of help-centre articles from ArticleApi for the help-centre contract.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ArticleApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.HelpCenterContract;

import io.reactivex.Observable;

import java.util.List;

public class HelpCenterModel implements HelpCenterContract.Model {

    /**
     * page and pageSize go straight to helpCenterArticleList, so whether numbering starts at 0 or
     * 1 is set by that API, and callers must match it.
     */
    @Override
    public Observable<HttpResult<List<AboutWeArticleListResult>>> helpCenterList(int page, int pageSize) {
        return Http.get().apiService(ArticleApi.class).helpCenterArticleList(page, pageSize);
    }

}
