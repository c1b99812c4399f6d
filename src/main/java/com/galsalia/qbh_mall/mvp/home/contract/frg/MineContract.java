/*
 * Declares the contract for the personal center screen. The Model fetches MineResult info and the
 * unread message count and claims a coupon by id, each as an RxJava Observable of HttpResult. The
 * Presenter mirrors the three calls, and the View has success and failure callbacks plus a general
 * error.
 */
package com.galsalia.qbh_mall.mvp.home.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.MineResult;

import io.reactivex.Observable;

public class MineContract {

    /**
     * The coupon claim returns a bare HttpResult, so its success callback carries no data.
     */
    public interface Model extends IModel {

        /**
         * 个人中心
         */
        Observable<HttpResult<MineResult>> getMineInfo();

        /**
         * 优惠券领取
         */
        Observable<HttpResult> getCoupon(String couponId);

        /**
         * 未读消息
         */
        Observable<HttpResult<CountMsgResult>> getCountMsg();
    }

    /**
     * getMineInfoFailed takes no message, unlike the coupon failure callback, which gets one.
     */
    public interface View extends IView {

        /**
         * 个人中心成功
         */
        void getMineInfoSuccess(MineResult data);

        /**
         * 个人中心失败
         */
        void getMineInfoFailed();

        /**
         * 优惠券领取成功
         */
        void getCouponSuccess();

        /**
         * 优惠券领取失败
         */
        void getCouponFailed(String msg);

        /**
         * 未读消息成功
         */
        void countMsgSuccess(CountMsgResult data);

        /**
         * 错误消息
         */
        void error(String msg);
    }

    public interface Presenter {

        /**
         * 个人中心
         */
        void getMineInfo();

        /**
         * 优惠券领取
         */
        void getCoupon(String couponId);

        /**
         * 未读消息
         */
        void getCountMsg();
    }
}
