/*
 * Supplies AfterSaleContract's Model. getAfterOrderList forwards to AfterOrderApi.afterOrderList
 * with no paging parameters and returns its Observable of a List of AfterSaleOrderResult
 * unchanged.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.AfterOrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AfterSaleContract;

import io.reactivex.Observable;

import java.util.List;

public class AfterSaleModel implements AfterSaleContract.Model {

    @Override
    public Observable<HttpResult<List<AfterSaleOrderResult>>> getAfterOrderList() {
        return Http.get().apiService(AfterOrderApi.class).afterOrderList();
    }
}
