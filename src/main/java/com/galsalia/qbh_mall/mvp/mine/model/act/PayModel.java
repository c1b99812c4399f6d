/*
 * Handles order payment: orderPay submits a payment for an order number, and paymentOrder fetches
 * a PayResult for that number.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.PayContract;

import io.reactivex.Observable;

public class PayModel implements PayContract.Model {

    /**
     * angelRewardId is a boxed Long, so it may be null; password is forwarded unchanged. The
     * result body is a plain String.
     */
    @Override
    public Observable<HttpResult<String>> orderPay(String orderNo, String payType, Long angelRewardId, String password) {
        return Http.get().apiService(OrderApi.class).orderPay(orderNo, payType, angelRewardId, password);
    }

    /**
     * Uses the same OrderApi.paymentOrder call as PaymentApproveModel.
     */
    @Override
    public Observable<HttpResult<PayResult>> paymentOrder(String orderNo) {
        return Http.get().apiService(OrderApi.class).paymentOrder(orderNo);
    }
}
