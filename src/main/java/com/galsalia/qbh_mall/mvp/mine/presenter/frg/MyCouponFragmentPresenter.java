/*
 * Loads one page of the user's coupons for a given status through MyCouponFragmentModel and hands
 * the list to the fragment. The stream passes through RxUtil.translate with the view. The observer
 * reports errors by message only and then calls the view's complete after the base class
 * completion.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.coupon.MyCouponCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyCouponFragmentContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.MyCouponFragmentModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyCouponFragment;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

/**
 * 我的卡券Fragment
 */
public class MyCouponFragmentPresenter extends BasePresenter<MyCouponFragment, MyCouponFragmentModel> implements MyCouponFragmentContract.Presenter {


    @Override
    protected MyCouponFragmentModel crateModel() {
        // A fresh model is returned each call, and weCouponList reaches it via getModel().
        return new MyCouponFragmentModel();
    }

    @Override
    public void weCouponList(int status, int page, int pageSize) {
        // status, page and pageSize are forwarded unchanged.
        getModel().weCouponList(status, page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<MyCouponCenterResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // Only msg reaches the view; the code argument is ignored.
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<MyCouponCenterResult> list) {
                        // The list arrives already typed, so nothing is unwrapped here.
                        getView().success(list);
                    }

                    @Override
                    protected void complete() {
                        // The base completion runs before the view's complete callback.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
