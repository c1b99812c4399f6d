/*
 * Declares the MVP contract for a coupon list screen with one paged request, weCouponList. Its
 * HttpResult carries a List of MyCouponCenterResult, which the View's success callback takes
 * directly. couponType is passed alongside the page index and page size.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.coupon.MyCouponCenterResult;

import io.reactivex.Observable;

import java.util.List;

public class MyCouponFragmentContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<MyCouponCenterResult>>> weCouponList(int couponType, int currentPage, int pageSize);
    }

    public interface View extends IView {

        void success(List<MyCouponCenterResult> list);

        void complete();
    }

    public interface Presenter {

        void weCouponList(int couponType, int currentPage, int pageSize);
    }
}
