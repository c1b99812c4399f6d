/*
 * Fetches one page of a product's comments from the product API for the evaluation fragment.
 */
package com.galsalia.qbh_mall.mvp.category.model.frg;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.ProductCommentResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.EvaluateContract;

import io.reactivex.Observable;

public class EvaluateModel implements EvaluateContract.Model {

    @Override
    public Observable<HttpResult<ProductCommentResult>> productComment(String productId, int pageSize, int pageNumber, int rank) {
        // The rank filter and the paging values are forwarded as they are. Valid rank values are
        // decided by the server, not checked here.
        return Http.get().apiService(ProductApi.class).productComment(productId, pageSize, pageNumber, rank);
    }

}
