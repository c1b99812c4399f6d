/*
 * Feeds a two-pane category screen: one call loads the left-side category list with no arguments,
 * and another loads the right-side entries for one chosen category. Both go to the product API and
 * return list-typed results.
 */
package com.galsalia.qbh_mall.mvp.category.model.frg;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.CategoryLeftResult;
import com.galsalia.qbh_mall.entity.product.CategoryRightResult;
import com.galsalia.qbh_mall.mvp.home.contract.frg.CategoryContract;

import io.reactivex.Observable;

import java.util.List;

public class CategoryModel implements CategoryContract.Model{
    @Override
    public Observable<HttpResult<List<CategoryLeftResult>>> getCategoryLeft() {
        return Http.get().apiService(ProductApi.class).categoryLeft();
    }

    @Override
    public Observable<HttpResult<List<CategoryRightResult>>> getCategoryRight(String categoryId) {
        // Callers are expected to have a categoryId, normally taken from a left-side entry. It is
        // passed through unchanged, with no null check.
        return Http.get().apiService(ProductApi.class).categoryRight(categoryId);
    }
}
