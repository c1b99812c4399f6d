/*
 * Backs the all-orders fragment with one paged list query and five single-order actions: delete,
 * confirm, remind shipping, close with a reason, and change address. Every request takes its
 * stream from MyOrderAllModel, passes it through RxUtil.translate with the view, and subscribes an
 * observer. Only the list query overrides complete, so only the list query ends with the view's
 * complete callback. The actions use RxObserver1 and forward the HttpResult message to a success
 * callback for each action. All six requests report failures through the view's error method, with
 * the message only.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderAllContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.MyOrderAllModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderAllFragment;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

/**
 * 我的订单 全部 fragment
 */
public class MyOrderAllPresenter extends BasePresenter<MyOrderAllFragment, MyOrderAllModel> implements MyOrderAllContract.Presenter {
    @Override
    protected MyOrderAllModel crateModel() {
        // A new model is returned per call, and every request reaches it through getModel().
        return new MyOrderAllModel();
    }

    @Override
    public void getOrderList(String statue, int page, int pageSize) {
        // statue is passed through unchanged as the filter string, together with page and
        // pageSize.
        getModel().getOrderList(statue, page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<OrderListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // Unlike several sibling presenters, list failures here go to error, not
                        // failure.
                        getView().error(msg);
                    }

                    @Override
                    protected void success(List<OrderListResult> result) {
                        getView().getOrderListSuccess(result);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        // super.complete() runs before the view is told the list request has
                        // finished.
                        getView().complete();
                    }
                });
    }

    @Override
    public void deleteOrder(String orderId) {
        // deleteOrderSuccess receives the message from the server response rather than a fixed
        // text.
        getModel().deleteOrder(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().deleteOrderSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void confirmOrder(String orderId) {
        // On success the server's message is forwarded, and on failure only msg is forwarded.
        getModel().confirmOrder(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().confirmOrderSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void remindShip(String orderId) {
        // remindShip follows the same RxObserver1 pattern, with remindShipSuccess receiving the
        // response message.
        getModel().remindShip(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().remindShipSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void closedOrder(String orderId, String reason) {
        // reason is sent to the model together with the order id, and the response message goes to
        // closedOrderSuccess.
        getModel().closedOrder(orderId, reason)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().closedOrderSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void updateAddress(Long orderId, Long addressId) {
        // The ids here are boxed Long values, unlike the String ids of the other actions, and they
        // go to the model as given.
        getModel().updateAddress(orderId, addressId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().updateAddressSuccess(result.getMessage());
                    }
                });
    }
}
