/*
 * Declares the contract for the order settlement screen. A settlement is opened from the cart or
 * from a single product. It is then re-queried as the address, coupon, balance use or invoice
 * choice change. Finally it is submitted as a normal or an activity order. Each step has its own
 * View callback, and error(String) carries failure text.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.QuerySettlementResult;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.order.SubmitOrderResult;

import io.reactivex.Observable;

import java.util.List;

public class OrderSettlementContract {
    public interface Model extends IModel {
        /**
         * Cart settlement takes no arguments, so which cart lines are settled is not chosen
         * through this call.
         */
        Observable<HttpResult<SettlementResult>> cartSettlement();

        /**
         * Opens a settlement for one sku and quantity. It also takes an optional activity,
         * address, coupon ids and cart ids, so coupons and cart rows go in as lists.
         */
        Observable<HttpResult<SettlementResult>> productSettlement(String activityId, int goodsNum, String skuId, String addressId, List<String> couponIds, List<String> shoppingCartIds);

        /**
         * Re-prices an open settlement. It takes a single coupon id, a preferential type and an
         * invoice flag, but no invoice id.
         */
        Observable<HttpResult<QuerySettlementResult>> querySettlement(String addressId, String couponId, String preferentialType, boolean useBalance, String skuId, boolean invoice);

        Observable<HttpResult<SubmitOrderResult>> submitOrder(String addressId, String couponId, String orderMessage, boolean useBalance, String skuId, String invoiceId, boolean invoice);

        /**
         * Same arguments as submitOrder. The result goes to the View through submitActOrderSuccess
         * rather than submitOrderSuccess.
         */
        Observable<HttpResult<SubmitOrderResult>> submitActOrder(String addressId, String couponId, String orderMessage, boolean useBalance, String skuId, String invoiceId, boolean invoice);

    }

    public interface View extends IView {
        void getSettlementSuccess(SettlementResult result);

        void querySettlementSuccess(QuerySettlementResult result);

        void submitOrderSuccess(SubmitOrderResult result);

        void submitActOrderSuccess(SubmitOrderResult result);

        void error(String message);

    }

    public interface Presenter {
        void cartSettlement();

        void productSettlement(String activityId, int goodsNum, String skuId, String addressId, List<String> couponIds, List<String> shoppingCartIds);

        void querySettlement(String addressId, String couponId, String preferentialType, boolean useBalance, String skuId, boolean invoice);

        void submitOrder(String addressId, String couponId, String orderMessage, boolean useBalance, String skuId, String invoiceId, boolean invoice);

        void submitActOrder(String addressId, String couponId, String orderMessage, boolean useBalance, String skuId, String invoiceId, boolean invoice);

    }
}
