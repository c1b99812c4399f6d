/*
 * Supplies CollectionContract's Model with a paged read, forwarded to ProductApi.myCollectionList,
 * and a removal. Both return the API's Observable unchanged.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.MyCollectionResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CollectionContract;

import io.reactivex.Observable;

import java.util.List;

public class CollectionModel implements CollectionContract.Model {

    @Override
    public Observable<HttpResult<List<MyCollectionResult>>> getCollection(int page, int pageSize) {
        return Http.get().apiService(ProductApi.class).myCollectionList(page, pageSize);
    }

    /**
     * Sends all ids in one request rather than making one call per id. The list is forwarded
     * without checking for empty or duplicate entries.
     */
    @Override
    public Observable<HttpResult> cancelCollection(List<String> ids) {
        return Http.get().apiService(ProductApi.class).cancelCollection(ids);
    }
}
