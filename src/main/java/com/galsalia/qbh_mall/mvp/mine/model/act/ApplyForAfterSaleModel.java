/*
 * Supplies ApplyForAfterSaleContract's Model with nine forwards to API interfaces obtained from
 * Http.get().apiService: eight go to AfterOrderApi and getToken goes to CommonApi. Refund and
 * return requests come in create and modify pairs that share one parameter list, while the
 * exchange pair drops refundReason. The submit calls return a bare HttpResult, while
 * getAfterOrderInfo, queryProduct and getToken return typed payloads. Every Observable is returned
 * unchanged.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.AfterOrderApi;
import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterOrderInfoResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ApplyForAfterSaleContract;

import io.reactivex.Observable;

import java.util.List;

public class ApplyForAfterSaleModel implements ApplyForAfterSaleContract.Model {

    @Override
    public Observable<HttpResult> onlyRefund(String orderNo, String orderProductId, String refundReason, String refundExplain, List<String> certificatePictures) {
        return Http.get().apiService(AfterOrderApi.class).onlyRefund(orderNo, orderProductId, refundReason, refundExplain, certificatePictures);
    }

    /**
     * Takes the same five arguments, in the same order, as onlyRefund, so one set of field values
     * can go to either call.
     */
    @Override
    public Observable<HttpResult> refundModify(String orderNo, String orderProductId, String refundReason, String refundExplain, List<String> certificatePictures) {
        return Http.get().apiService(AfterOrderApi.class).refundModify(orderNo, orderProductId, refundReason, refundExplain, certificatePictures);
    }

    @Override
    public Observable<HttpResult> saleReturn(String orderNo, String orderProductId, String refundReason, String refundExplain, List<String> certificatePictures) {
        return Http.get().apiService(AfterOrderApi.class).saleReturn(orderNo, orderProductId, refundReason, refundExplain, certificatePictures);
    }

    @Override
    public Observable<HttpResult> saleReturnModify(String orderNo, String orderProductId, String refundReason, String refundExplain, List<String> certificatePictures) {
        return Http.get().apiService(AfterOrderApi.class).saleReturnModify(orderNo, orderProductId, refundReason, refundExplain, certificatePictures);
    }

    /**
     * Has no refundReason parameter. certificatePictures is a list of strings handed to the API
     * call as received.
     */
    @Override
    public Observable<HttpResult> exchange(String orderNo, String orderProductId, String refundExplain, List<String> certificatePictures) {
        return Http.get().apiService(AfterOrderApi.class).exchange(orderNo, orderProductId, refundExplain, certificatePictures);
    }

    @Override
    public Observable<HttpResult> modifyExchange(String orderNo, String orderProductId, String refundExplain, List<String> certificatePictures) {
        return Http.get().apiService(AfterOrderApi.class).modifyExchange(orderNo, orderProductId, refundExplain, certificatePictures);
    }

    /**
     * This method and queryProduct both yield AfterOrderInfoResult. One is keyed by id and the
     * other by productId, and each uses a different AfterOrderApi method.
     */
    @Override
    public Observable<HttpResult<AfterOrderInfoResult>> getAfterOrderInfo(String id) {
        return Http.get().apiService(AfterOrderApi.class).afterOrderInfo(id);
    }

    @Override
    public Observable<HttpResult<AfterOrderInfoResult>> queryProduct(String productId) {
        return Http.get().apiService(AfterOrderApi.class).queryProduct(productId);
    }

    /**
     * Reads the token from CommonApi.getQiniToken, the same source used by CommonPayModel and
     * CompanyVipApproveModel.
     */
    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(CommonApi.class).getQiniToken();
    }
}
