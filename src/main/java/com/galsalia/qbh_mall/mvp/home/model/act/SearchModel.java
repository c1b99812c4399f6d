/*
 * Gives the search screen three network calls: hot searches, the search history and deleting that
 * history. Each call fetches the ProductApi service through Http.get() and returns the Observable
 * unsubscribed, leaving the presenter to subscribe.
 */
package com.galsalia.qbh_mall.mvp.home.model.act;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.HotSearchResult;
import com.galsalia.qbh_mall.mvp.home.contract.act.SearchContract;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel implements SearchContract.Model {
    @Override
    public Observable<HttpResult<List<HotSearchResult>>> hotSearch() {
        return Http.get().apiService(ProductApi.class).hotSearch();
    }

    @Override
    public Observable<HttpResult<List<HotSearchResult>>> historySearch() {
        return Http.get().apiService(ProductApi.class).historySearch();
    }

    @Override
    public Observable<HttpResult> delHistory() {
        return Http.get().apiService(ProductApi.class).delHistory();
    }
}
