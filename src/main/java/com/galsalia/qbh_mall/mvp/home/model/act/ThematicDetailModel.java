/*
 * Wraps two ProductApi calls for a single special, keyed by special_id: loading its detail and
 * claiming one of its coupons by coupon_id. Both return Observables that the presenter subscribes
 * to.
 */
package com.galsalia.qbh_mall.mvp.home.model.act;

import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.SpecialDetailDto;
import com.galsalia.qbh_mall.mvp.home.contract.act.ThematicDetailContract;

import io.reactivex.Observable;

public class ThematicDetailModel implements ThematicDetailContract.Model {
    @Override
    public Observable<HttpResult<SpecialDetailDto>> specialDetail(String special_id) {
        return Http.get().apiService(ProductApi.class).specialDetail(special_id);
    }

    @Override
    public Observable<HttpResult<String>> specialGetCoupon(String special_id, String coupon_id) {
        return Http.get().apiService(ProductApi.class).specialGetCoupon(special_id, coupon_id);
    }

}
