/*
 * Starts payments for PayActivity in two ways: paying an existing order by number, and a payment
 * request identified only by pay way. orderPay signs the order number with the current time
 * through AESUtil and sends both. It then AES-decrypts the string reply and parses it as JSON into
 * a PayResult. paymentOrder receives a PayResult directly, and in both cases the pay way is passed
 * back to the view with the result.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.common.utils.JsonUtil;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.PayContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.PayModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.utils.AESUtil;

public class PayPresenter extends BasePresenter<PayActivity, PayModel> implements PayContract.Presenter {

    @Override
    protected PayModel crateModel() {
        return new PayModel();
    }

    @Override
    public void orderPay(final String orderNo, final String payWay) {
        String param = "";
        long time = System.currentTimeMillis();
        // The plain text is the order number followed by the millisecond time in decimal. For
        // example, order "A1" at time 123 gives "A1123", and the same time value is also sent as
        // its own parameter.
        String auth = orderNo + String.valueOf(time);
        try {
            // If encryption throws, the exception is printed and param keeps its initial empty
            // value, and the request is still sent.
            param = AESUtil.encrypt(auth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getModel().orderPay(orderNo, payWay, time, param)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(String result) {
                        String json = null;
                        try {
                            // A decryption failure reports a fixed message through failure and
                            // returns, so neither parsing nor orderPaySuccess runs.
                            json = AESUtil.decrypt(result);
                        } catch (Exception e) {
                            getView().failure("支付数据数据解析异常");
                            e.printStackTrace();
                            return;
                        }
                        // The decrypted text is parsed by JsonUtil into a PayResult, which goes to
                        // the view together with the captured payWay.
                        PayResult data = JsonUtil.fromJson(json, PayResult.class);
                        getView().orderPaySuccess(payWay, data);
                    }
                });
    }

    @Override
    public void paymentOrder(final String payWay) {
        // Unlike orderPay, the reply here is already a PayResult, so no decryption or parsing
        // happens.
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
