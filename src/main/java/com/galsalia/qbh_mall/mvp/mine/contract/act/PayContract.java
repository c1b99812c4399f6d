/*
 * Declares the contract for paying an order. paymentOrder fetches the PayResult for an order
 * number. orderPay pays it with a chosen pay type, and each step has a View callback carrying the
 * pay type beside the PayResult.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.PayResult;

import io.reactivex.Observable;

public class PayContract {
    public interface Model extends IModel {
        Observable<HttpResult<PayResult>> paymentOrder(String orderNo);

        /**
         * The Model call also takes an amount and a password, which the Presenter's orderPay
         * signature does not receive.
         */
        Observable<HttpResult<String>> orderPay(String orderNo, String payType, Long amount, String password);
    }

    public interface View extends IView {
        void paymentOrderSuccess(String payType, PayResult payResult);

        void orderPaySuccess(String payType, PayResult payResult);
    }

    public interface Presenter {
        void paymentOrder(String orderNo);

        void orderPay(String orderNo, String payType);
    }
}
