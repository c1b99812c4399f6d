/*
 * Looks up a security code through the product API and returns the typed result for the presenter
 * to subscribe to. It holds no fields and keeps no state.
 */
package com.galsalia.qbh_mall.mvp.category.model.act;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.SecurityDetailsResult;
import com.galsalia.qbh_mall.mvp.category.contract.act.SecurityDetailsContract;

import io.reactivex.Observable;

public class SecurityDetailsModel implements SecurityDetailsContract.Model {


    /**
     * 防伪码查询
     */
    @Override
    public Observable<HttpResult<SecurityDetailsResult>> securityDetails(String securityCode) {
        // The code goes to the API method named scrutiryDetail unchanged, with no trimming or
        // check for empty input.
        return Http.get().apiService(ProductApi.class).scrutiryDetail(securityCode);
    }

}
