/*
 * Supplies AfterSaleTypeContract's Model. afterOrderInfo forwards the product id to
 * AfterOrderApi.queryProduct1, not to afterOrderInfo, and returns a bare HttpResult Observable
 * with no typed payload.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.AfterOrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AfterSaleTypeContract;

import io.reactivex.Observable;

public class AfterSaleTypeModel implements AfterSaleTypeContract.Model {

    @Override
    public Observable<HttpResult> afterOrderInfo(String productId) {
        return Http.get().apiService(AfterOrderApi.class).queryProduct1(productId);
    }
}
