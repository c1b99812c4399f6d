/*
 * Asks the product API for one product's parameter data by productId and returns the typed
 * response without change.
 */
package com.galsalia.qbh_mall.mvp.category.model.frg;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.ProductParamsResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.ParamContract;

import io.reactivex.Observable;

public class ParamModel implements ParamContract.Model {
    @Override
    public Observable<HttpResult<ProductParamsResult>> productParams(String productId) {
        return Http.get().apiService(ProductApi.class).productParams(productId);
    }
}
