/*
 * Fetches an amount to pay and starts the payment for PaymentApproveActivity. payment reads a
 * price from the plain HttpResult and hands it to the view as a BigDecimal. paymentOrder requests
 * payment data for a chosen pay way and returns it with that pay way. Both send errors to
 * failure(msg).
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.PaymentApproveContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.PaymentApproveModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.PaymentApproveActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.math.BigDecimal;

public class PaymentApprovePresenter extends BasePresenter<PaymentApproveActivity, PaymentApproveModel>
        implements PaymentApproveContract.Presenter {

    @Override
    protected PaymentApproveModel crateModel() {
        return new PaymentApproveModel();
    }

    @Override
    public void payment() {
        getModel().payment()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // Requires the response object to be a String holding a decimal number, so
                        // "12.50" becomes a BigDecimal of 12.50 with scale 2. Any other type fails
                        // the cast, and non-numeric text makes the BigDecimal constructor throw.
                        getView().getPaymentPriceSuccess(new BigDecimal((String) result.getObject()));
                    }
                });
    }

    @Override
    public void paymentOrder(final String payWay) {
        // payWay is final so the observer can hand it back to paymentOrderSuccess together with
        // the PayResult.
        getModel().paymentOrder(payWay)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<PayResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(PayResult result) {
                        getView().paymentOrderSuccess(payWay, result);
                    }
                });
    }

}
