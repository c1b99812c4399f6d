/*
 * Handles the special detail screen for ThematicDetailActivity. One call loads a special's detail
 * and the other claims a coupon for it, and each subscribes to the ThematicDetailModel Observable
 * composed with RxUtil.translate. Detail loads report through failure, specialDetailSuccess and
 * complete. Coupon claims use their own fail and success callbacks and send no completion signal,
 * so the view can tell a failed claim apart from a failed page load.
 */
package com.galsalia.qbh_mall.mvp.home.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.SpecialDetailDto;
import com.galsalia.qbh_mall.mvp.home.contract.act.ThematicDetailContract;
import com.galsalia.qbh_mall.mvp.home.model.act.ThematicDetailModel;
import com.galsalia.qbh_mall.mvp.home.view.act.ThematicDetailActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class ThematicDetailPresenter extends BasePresenter<ThematicDetailActivity, ThematicDetailModel> implements ThematicDetailContract.Presenter {

    @Override
    protected ThematicDetailModel crateModel() {
        return new ThematicDetailModel();
    }

    @Override
    public void specialDetail(String special_id) {
        getModel().specialDetail(special_id).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SpecialDetailDto>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(SpecialDetailDto data) {
                        getView().specialDetailSuccess(data);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void specialGetCoupon(String special_id, String coupon_id) {
        getModel().specialGetCoupon(special_id, coupon_id).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        getView().specialGetCouponFail(msg);
                    }

                    @Override
                    protected void success(String data) {
                        getView().specialGetCouponSuccess(data);
                    }
                });
    }

}
