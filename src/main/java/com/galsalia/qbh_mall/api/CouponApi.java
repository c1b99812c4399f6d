package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.coupon.CouponCenterResult;
import com.galsalia.qbh_mall.entity.coupon.MyCouponCenterResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * 优惠券相关
 */
public interface CouponApi {
    /**
     * 领券中心
     */
    @POST("discounts/listDis.json")
    Observable<HttpResult<List<CouponCenterResult>>> couponCenterList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 领取优惠券
     */
    @POST("discounts/getDis.json")
    Observable<HttpResult> getCoupon(@Query("discountId") String discountId);

    /**
     * 通过兑换码领取优惠券
     */
    @POST("discounts/getDisByCode.json")
    Observable<HttpResult> getDisByCode(@Query("code") String code);

    /**
     * 我的券列表
     */
    @POST("discounts/discountList.json")
    Observable<HttpResult<List<MyCouponCenterResult>>> weCouponList(@Query("status") int id, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

}
