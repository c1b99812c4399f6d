/*
 * Supplies CouponCenterContract's Model. couponList forwards page and pageSize to
 * CouponApi.couponCenterList. getCoupon forwards a single couponId string to CouponApi.getCoupon
 * and returns only a bare HttpResult. Both Observables are returned unchanged.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CouponApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.coupon.CouponCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CouponCenterContract;

import io.reactivex.Observable;

import java.util.List;

public class CouponCenterModel implements CouponCenterContract.Model {

    @Override
    public Observable<HttpResult<List<CouponCenterResult>>> couponList(int page, int pageSize) {
        return Http.get().apiService(CouponApi.class).couponCenterList(page, pageSize);
    }

    @Override
    public Observable<HttpResult> getCoupon(String couponId) {
        return Http.get().apiService(CouponApi.class).getCoupon(couponId);
    }
}
