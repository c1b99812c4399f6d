/*
 * Backs the main find screen with three independent requests: article categories, the message
 * count and banner data. Each is delegated to a different API service obtained from Http.get().
 * The model keeps no state, so the presenter may issue the calls in any order.
 */
package com.galsalia.qbh_mall.mvp.find.model.frg;

import com.galsalia.qbh_mall.api.ArticleApi;
import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.FindCategoryResult;
import com.galsalia.qbh_mall.entity.common.FindBannerResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.home.contract.frg.FindContract;

import io.reactivex.Observable;

import java.util.List;

public class FindModel implements FindContract.Model {

    @Override
    public Observable<HttpResult<List<FindCategoryResult>>> category() {
        return Http.get().apiService(ArticleApi.class).findCategory();
    }

    @Override
    public Observable<HttpResult<CountMsgResult>> getCountMsg() {
        // The count comes from UserApi rather than ArticleApi, unlike the category request.
        return Http.get().apiService(UserApi.class).countMsg();
    }

    @Override
    public Observable<HttpResult<FindBannerResult>> discover() {
        return Http.get().apiService(CommonApi.class).discover();
    }
}
