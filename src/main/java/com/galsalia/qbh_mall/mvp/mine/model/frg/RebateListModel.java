/*
 * Loads one page of rebate entries for a list fragment, filtered by an int type code.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.RebateApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.RebateEntity;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.RebateListContract;

import io.reactivex.Observable;

import java.util.List;

public class RebateListModel implements RebateListContract.Model {
    @Override
    public Observable<HttpResult<List<RebateEntity>>> getRebateList(int type, int page, int pageSize) {
        // The request goes to RebateApi.getOrderList, a method that returns RebateEntity items
        // despite its name.
        return Http.get().apiService(RebateApi.class).getOrderList(type, page, pageSize);
    }
}
