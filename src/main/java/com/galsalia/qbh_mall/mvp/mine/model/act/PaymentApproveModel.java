/*
 * Supports the payment-approval screen with a price request to UserApi and a payment lookup
 * through OrderApi.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.PaymentApproveContract;

import io.reactivex.Observable;

public class PaymentApproveModel implements PaymentApproveContract.Model {
    /**
     * The contract's payment maps to UserApi.paymentPrice and returns an untyped HttpResult.
     */
    @Override
    public Observable<HttpResult> payment() {
        return Http.get().apiService(UserApi.class).paymentPrice();
    }

    /**
     * Does the same as PayModel.paymentOrder: both pass the order number to OrderApi.paymentOrder.
     */
    @Override
    public Observable<HttpResult<PayResult>> paymentOrder(String orderNo) {
        return Http.get().apiService(OrderApi.class).paymentOrder(orderNo);
    }
}
