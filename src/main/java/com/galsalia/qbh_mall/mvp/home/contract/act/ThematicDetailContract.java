/*
 * Declares the contract for the special detail screen. It loads one SpecialDetailDto by id and
 * claims a coupon tied to that special, and both Model calls return RxJava Observables of
 * HttpResult.
 */
package com.galsalia.qbh_mall.mvp.home.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.SpecialDetailDto;

import io.reactivex.Observable;

public class ThematicDetailContract {

    public interface Model extends IModel {

        /**
         * 专题详情
         */
        Observable<HttpResult<SpecialDetailDto>> specialDetail(String specialId);

        /**
         * 专题券领取
         */
        Observable<HttpResult<String>> specialGetCoupon(String couponId, String specialId);
    }

    /**
     * Both coupon-claim callbacks carry a description string, on success and on failure alike.
     */
    public interface View extends IView {

        /**
         * 专题详情成功
         */
        void specialDetailSuccess(SpecialDetailDto data);

        /**
         * 专题详情结束
         */
        void complete();

        /**
         * 专题券领取成功
         */
        void specialGetCouponSuccess(String desc);

        /**
         * 专题券领取失败
         */
        void specialGetCouponFail(String desc);
    }

    public interface Presenter {

        void specialDetail(String specialId);

        /**
         * Needs both the coupon id and the special id.
         */
        void specialGetCoupon(String couponId, String specialId);
    }
}
