/*
 * Runs the coupon center. couponList loads a page of coupons into couponListSuccess and then
 * complete. getCoupon claims one coupon by id and reports through getCouponSuccess, or through
 * getCouponFailed with a message.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.coupon.CouponCenterResult;

import io.reactivex.Observable;

import java.util.List;

public class CouponCenterContract {
    public interface View extends IView {
        void getCouponSuccess();

        void complete();

        void couponListSuccess(List<CouponCenterResult> dataList);

        void getCouponFailed(String errMsg);
    }

    public interface Presenter {
        void getCoupon(String couponId);

        void couponList(int pageCurrent, int pageSize);
    }

    public interface Model extends IModel {
        Observable<HttpResult> getCoupon(String couponId);

        Observable<HttpResult<List<CouponCenterResult>>> couponList(int pageCurrent, int pageSize);
    }
}
