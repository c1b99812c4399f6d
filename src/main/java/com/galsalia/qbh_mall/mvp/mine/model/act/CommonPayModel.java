/*
 * Supplies CommonPayContract's Model with four forwards, each returning the API's Observable
 * unchanged. Two go to OrderApi, keyed by a Long orderId: one submits a transfer order with a
 * voucher and remark, and one reads its CommonPayBean. The other two are argument-free reads from
 * CommonApi, for a token and for CompanyInfoResult.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.CompanyInfoResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.order.CommonPayBean;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CommonPayContract;

import io.reactivex.Observable;

public class CommonPayModel implements CommonPayContract.Model {

    @Override
    public Observable<HttpResult> addTransferOrder(Long orderId, String voucher, String remark) {
        return Http.get().apiService(OrderApi.class).addTransferOrder(orderId, voucher, remark);
    }

    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(CommonApi.class).getQiniToken();
    }

    @Override
    public Observable<HttpResult<CompanyInfoResult>> getCompanyInfo() {
        return Http.get().apiService(CommonApi.class).getCompanyInfo();
    }

    @Override
    public Observable<HttpResult<CommonPayBean>> getTransferOrderInfo(Long orderId) {
        return Http.get().apiService(OrderApi.class).getTransferOrderInfo(orderId);
    }
}
