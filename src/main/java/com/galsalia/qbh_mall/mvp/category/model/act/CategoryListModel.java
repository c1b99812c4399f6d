/*
 * Forwards the category product-list query to the product API and hands back the response as an
 * Observable. No state is kept, so each call stands on its own.
 */
package com.galsalia.qbh_mall.mvp.category.model.act;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.mvp.category.contract.act.CategoryListContract;

import io.reactivex.Observable;

public class CategoryListModel implements CategoryListContract.Model {
    @Override
    public Observable<HttpResult<ProductSearchListResult>> productList(String categoryId, String keyword, String brandId, String orderPrice, String orderSales, int pageSize, int pageNumber) {
        // The seven arguments go through in the same order they arrive, so callers must pass them
        // in that order. Paging comes from the caller's pageSize and pageNumber.
        return Http.get().apiService(ProductApi.class).productList(categoryId, keyword, brandId, orderPrice, orderSales, pageSize, pageNumber);
    }
}
