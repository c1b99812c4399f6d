/*
 * Drives the "mine" fragment with three independent requests: the profile info, claiming a coupon
 * by id, and a message count. Each request takes a stream from MineModel, passes it through
 * RxUtil.translate with the view, and subscribes an observer that routes the outcome to a view
 * method. None of these observers overrides complete, so the view gets no completion callback from
 * this presenter. getCoupon uses RxObserver1, whose success receives the raw HttpResult, while the
 * other two requests receive typed results.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.home.contract.frg.MineContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.MineModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MineFragment;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

/**
 * 我的fragment
 */
public class MinePresenter extends BasePresenter<MineFragment, MineModel> implements MineContract.Presenter {
    @Override
    protected MineModel crateModel() {
        // A new MineModel is created per call, and every request below goes through getModel().
        return new MineModel();
    }

    @Override
    public void getMineInfo() {
        getModel().getMineInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MineResult>(getView()) {


                    @Override
                    protected void error(String code, String msg) {
                        // A failure makes two view calls in this order: getMineInfoFailed with no
                        // details, then failure with the message. The error code is dropped.
                        getView().getMineInfoFailed();
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(MineResult result) {
                        // The whole MineResult is handed over without unwrapping.
                        getView().getMineInfoSuccess(result);
                    }
                });
    }

    @Override
    public void getCoupon(String couponId) {
        // couponId is forwarded as given to the model.
        getModel().getCoupon(couponId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        // Coupon failures go to getCouponFailed instead of the generic failure, so
                        // they stay distinct from info errors.
                        getView().getCouponFailed(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The HttpResult body is not read, and success is reported without any
                        // server message.
                        getView().getCouponSuccess();
                    }
                });
    }

    @Override
    public void getCountMsg() {
        getModel().getCountMsg()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CountMsgResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // Message-count failures use the view's error method rather than failure.
                        getView().error(msg);
                    }

                    @Override
                    protected void success(CountMsgResult result) {
                        getView().countMsgSuccess(result);
                    }
                });
    }
}
