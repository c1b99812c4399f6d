/*
 * Forwards a query string q, the order_f and order_way values, and a page number and page size to
 * ProductApi.productList, and returns the resulting Observable unsubscribed.
 */
package com.galsalia.qbh_mall.mvp.home.model.act;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.mvp.home.contract.act.SearchResultContract;

import io.reactivex.Observable;

public class SearchResultModel implements SearchResultContract.Model{
    @Override
    public Observable<HttpResult<ProductSearchListResult>> productList(String q, String order_f, String order_way, int page, int pageSize) {
        // The two empty strings fill the fifth and sixth ProductApi parameters, which this model
        // never exposes to its callers.
        return Http.get().apiService(ProductApi.class).productList(q, order_f, order_way, "", "", page, pageSize);
    }
}
