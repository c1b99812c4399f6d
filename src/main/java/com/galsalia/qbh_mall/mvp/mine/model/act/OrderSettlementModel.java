/*
 * Gathers the checkout requests to OrderApi: settling the cart, settling one product with its
 * coupons and address, querying a price for chosen options, and submitting either a normal or an
 * act order. No state is kept between calls. Values such as addressId and couponId must be carried
 * by the caller from settlement through the price query to submission.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.QuerySettlementResult;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.order.SubmitOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.OrderSettlementContract;

import io.reactivex.Observable;

import java.util.List;

public class OrderSettlementModel implements OrderSettlementContract.Model {
    /**
     * Sends no cart items from the client, because shoppingCarOrder takes no arguments.
     */
    @Override
    public Observable<HttpResult<SettlementResult>> cartSettlement() {
        return Http.get().apiService(OrderApi.class).shoppingCarOrder();
    }

    /**
     * 参数一次性提交
     *
     * @param productId  商品id
     * @param productNum 商品数量
     * @param specId     商品规格id
     * @param addressId  地址id
     * @param couponIds  打折券id
     */
    @Override
    public Observable<HttpResult<SettlementResult>> productSettlement(String productId, int productNum, String specId, String addressId, List<String> couponIds, List<String> activityCouponIds) {
        // fillOrder takes addressId last, after both coupon lists, unlike this method's signature.
        // The order here must be kept in step whenever either side changes.
        return Http.get().apiService(OrderApi.class).fillOrder(
                productId,
                productNum,
                specId,
                couponIds,
                activityCouponIds,
                addressId
        );
    }

    /**
     * submitOrder sends invoiceId where submitActOrder sends invoiceTitle; the other six arguments
     * keep the same order.
     */
    @Override
    public Observable<HttpResult<SubmitOrderResult>> submitOrder(String addressId, String couponId, String remark, boolean betweenWhale, String invoiceId, String payType, boolean needInvoice) {
        return Http.get().apiService(OrderApi.class).order(addressId, couponId, remark, betweenWhale, invoiceId, payType, needInvoice);
    }

    /**
     * Has the same shape as submitOrder but calls OrderApi.actOrder, passing an invoice title
     * string instead of an invoice id.
     */
    @Override
    public Observable<HttpResult<SubmitOrderResult>> submitActOrder(String addressId, String couponId, String remark, boolean betweenWhale, String invoiceTitle, String payType, boolean needInvoice) {
        return Http.get().apiService(OrderApi.class).actOrder(addressId, couponId, remark, betweenWhale, invoiceTitle, payType, needInvoice);
    }

    /**
     * Sends a single couponId, whereas productSettlement takes two coupon lists, and carries the
     * invoice title rather than an invoice id.
     */
    @Override
    public Observable<HttpResult<QuerySettlementResult>> querySettlement(String productId, String addressId, String couponId, boolean betweenWhale, String invoiceTitle, boolean needInvoice) {
        return Http.get().apiService(OrderApi.class).queryPrice(productId, addressId, couponId, betweenWhale, invoiceTitle, needInvoice);
    }
}
