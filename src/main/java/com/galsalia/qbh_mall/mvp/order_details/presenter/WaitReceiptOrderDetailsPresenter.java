/*
 * Drives the order-details screen for an order awaiting receipt, pairing each view request with a
 * model call and routing the result back. Each method composes the model's observable with
 * RxUtil.translate(getView()) before subscribing an observer whose hooks call the view. Fetching
 * details uses a typed RxObserver and reports problems through failure(). Confirming receipt and
 * closing the order use RxObserver1, pass on only the HttpResult's message, and report problems
 * through error().
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitReceiptOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.model.WaitReceiptOrderDetailsModel;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitReceiptOrderDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class WaitReceiptOrderDetailsPresenter extends BasePresenter<WaitReceiptOrderDetailsActivity, WaitReceiptOrderDetailsModel> implements WaitReceiptOrderDetailsContract.Presenter {

    @Override
    protected WaitReceiptOrderDetailsModel crateModel() {
        return new WaitReceiptOrderDetailsModel();
    }

    @Override
    public void orderDetails(String number) {
        getModel().orderDetails(number)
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

    @Override
    public void confirmOrder(String number) {
        getModel().confirmOrder(number)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().confirmOrderSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void closeOrder(String number, String reason) {
        getModel().closeOrder(number, reason)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().closeOrderSuccess(result.getMessage());
                    }
                });
    }
}
