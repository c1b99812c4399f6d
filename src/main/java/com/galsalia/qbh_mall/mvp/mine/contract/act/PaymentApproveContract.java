/*
 * Declares the contract for a payment approval screen. It loads a payment price and fetches
 * payment data for an order number. The price reaches the View as a BigDecimal.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.PayResult;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class PaymentApproveContract {
    public interface Model extends IModel {
        /**
         * Returns a raw HttpResult with no typed payload, while the matching View callback
         * receives a BigDecimal price.
         */
        Observable<HttpResult> payment();

        Observable<HttpResult<PayResult>> paymentOrder(String orderNo);
    }

    public interface View extends IView {
        void getPaymentPriceSuccess(BigDecimal price);

        void paymentOrderSuccess(String payType, PayResult payResult);
    }

    public interface Presenter {
        void payment();

        void paymentOrder(String orderNo);
    }
}
