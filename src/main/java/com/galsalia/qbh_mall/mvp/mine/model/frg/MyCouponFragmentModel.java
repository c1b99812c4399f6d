/*
 * Loads one page of the user's coupons, filtered by an int type code that is sent to CouponApi
 * unchanged.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.CouponApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.coupon.MyCouponCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyCouponFragmentContract;

import io.reactivex.Observable;

import java.util.List;

public class MyCouponFragmentModel implements MyCouponFragmentContract.Model {
    @Override
    public Observable<HttpResult<List<MyCouponCenterResult>>> weCouponList(int type, int page, int pageSize) {
        // The reply is a list per page, so an empty list is the only sign that there are no more
        // pages.
        return Http.get().apiService(CouponApi.class).weCouponList(type, page, pageSize);
    }
}
