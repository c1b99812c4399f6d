/*
 * Sends product favourite (collection) requests to the product API and returns each response as an
 * untyped HttpResult Observable. Both methods build a fresh service call each time and keep no
 * state.
 */
package com.galsalia.qbh_mall.mvp.category.model.act;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.category.contract.act.ProductDetailsContract;

import io.reactivex.Observable;

import java.util.List;

public class ProductDetailsModel implements ProductDetailsContract.Model {
    @Override
    public Observable<HttpResult> collection(List<String> list) {
        return Http.get().apiService(ProductApi.class).collection(list);
    }

    @Override
    public Observable<HttpResult> closeCollection(String id) {
        // Adding takes a list of ids, but removing sends one id to the API's unCollect method. A
        // caller undoing a batch add must therefore call this once per id.
        return Http.get().apiService(ProductApi.class).unCollect(id);
    }

}
