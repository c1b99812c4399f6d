/*
 * Loads one order's details for WaitEvaluationOrderDetailsActivity. The observable from
 * WaitEvaluationOrderDetailsModel is composed with RxUtil.translate bound to the view and
 * subscribed by a typed RxObserver.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitEvaluationOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.model.WaitEvaluationOrderDetailsModel;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitEvaluationOrderDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class WaitEvaluationOrderDetailsPresenter extends BasePresenter<WaitEvaluationOrderDetailsActivity, WaitEvaluationOrderDetailsModel> implements WaitEvaluationOrderDetailsContract.Presenter {

    /**
     * Builds a new WaitEvaluationOrderDetailsModel every time it is called.
     */
    @Override
    protected WaitEvaluationOrderDetailsModel crateModel() {
        return new WaitEvaluationOrderDetailsModel();
    }

    /**
     * The parsed OrderDetailsResult goes straight to getOrderDetailsSuccess. On error the code is
     * discarded and only the message reaches failure.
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
