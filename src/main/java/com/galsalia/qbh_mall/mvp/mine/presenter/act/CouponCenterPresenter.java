/*
 * Backs the coupon center screen with two requests: a paged coupon list, and claiming a single
 * coupon by its code. Each request runs the model's Observable through RxUtil.translate with the
 * view and reports to the activity from an anonymous observer. Failures are split by request. List
 * errors go to failure, while claim errors go to getCouponFailed, so the view can handle each case
 * separately.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.coupon.CouponCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CouponCenterContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.CouponCenterModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.CouponCenterActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class CouponCenterPresenter extends BasePresenter<CouponCenterActivity, CouponCenterModel> implements CouponCenterContract.Presenter {

    @Override
    protected CouponCenterModel crateModel() {
        return new CouponCenterModel();
    }

    @Override
    public void couponList(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged, and no range check is made here.
        getModel().couponList(pageNum, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CouponCenterResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<CouponCenterResult> list) {
                        getView().couponListSuccess(list);
                    }

                    // Runs the base observer's completion step first, then tells the view the list
                    // request has finished; the claim request has no such override.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void getCoupon(String couponCode) {
        getModel().getCoupon(couponCode)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    // Uses getCouponFailed rather than failure, and passes on only the message,
                    // not the code.
                    @Override
                    protected void error(String code, String msg) {
                        getView().getCouponFailed(msg);
                    }

                    // The result body is not read; the view is told only that the claim succeeded.
                    @Override
                    protected void success(HttpResult result) {
                        getView().getCouponSuccess();
                    }
                });
    }
}
