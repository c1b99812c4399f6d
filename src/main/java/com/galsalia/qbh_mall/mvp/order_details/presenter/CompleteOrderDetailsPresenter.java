/*
 * Loads one order's details for CompleteOrderDetailsActivity. The observable comes from
 * CompleteOrderDetailsModel, is composed with RxUtil.translate bound to the view, and is
 * subscribed by a typed RxObserver.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.CompleteOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.model.CompleteOrderDetailsModel;
import com.galsalia.qbh_mall.mvp.order_details.view.CompleteOrderDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class CompleteOrderDetailsPresenter extends BasePresenter<CompleteOrderDetailsActivity, CompleteOrderDetailsModel> implements CompleteOrderDetailsContract.Presenter {

    /**
     * Returns a fresh CompleteOrderDetailsModel per call.
     */
    @Override
    protected CompleteOrderDetailsModel crateModel() {
        return new CompleteOrderDetailsModel();
    }

    /**
     * The parsed OrderDetailsResult goes straight to getOrderDetailsSuccess. On error the code is
     * dropped and the message goes to failure.
     */
    @Override
    public void orderDetails(String id) {
        getModel()
                .orderDetails(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<OrderDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(OrderDetailsResult result) {
                        getView().getOrderDetailsSuccess(result);
                    }
                });
    }
}
