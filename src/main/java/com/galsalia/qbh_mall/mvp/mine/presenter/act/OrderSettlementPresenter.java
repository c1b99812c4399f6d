/*
 * Covers the checkout screen of OrderSettlementActivity: building a settlement either from the
 * cart or from one product, recalculating it, and submitting a normal or activity order. Each
 * method is one model request whose arguments are forwarded unchanged and whose typed result is
 * passed to a matching view callback. Both settlement builders end in getSettlementSuccess and
 * report errors through failure(msg). The submit and recalculation calls report errors through
 * error(msg) instead.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.QuerySettlementResult;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.order.SubmitOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.OrderSettlementContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.OrderSettlementModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.OrderSettlementActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class OrderSettlementPresenter extends BasePresenter<OrderSettlementActivity, OrderSettlementModel>
        implements OrderSettlementContract.Presenter {

    @Override
    protected OrderSettlementModel crateModel() {
        return new OrderSettlementModel();
    }

    @Override
    public void cartSettlement() {
        // Takes no arguments, and its SettlementResult goes to the same getSettlementSuccess
        // callback as productSettlement.
        getModel().cartSettlement()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SettlementResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(SettlementResult result) {
                        getView().getSettlementSuccess(result);
                    }
                });
    }

    @Override
    public void productSettlement(String productId, int quantity, String skuId, String priceId,List<String>cartIds,List<String>couponIds) {
        // All six values, including the two id lists, are forwarded to the model in this order.
        // The callback gives the view no way to tell which of the two settlement paths produced
        // the result.
        getModel().productSettlement(productId, quantity, skuId, priceId,cartIds,couponIds)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SettlementResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(SettlementResult result) {
                        getView().getSettlementSuccess(result);
                    }
                });
    }

    @Override
    public void submitOrder(String receiveId, String notes, String couponId, boolean balanceReduced, String planNo, String id, boolean agree) {
        // submitOrder and submitActOrder take the same seven arguments in the same order. They
        // differ only in the model method called and the view callback reached, submitOrderSuccess
        // or submitActOrderSuccess.
        getModel().submitOrder(receiveId, notes, couponId, balanceReduced, planNo,id, agree)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SubmitOrderResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // Order failures go to error(msg) rather than failure(msg), as in
                        // submitActOrder and querySettlement.
                        getView().error(msg);
                    }

                    @Override
                    protected void success(SubmitOrderResult result) {
                        getView().submitOrderSuccess(result);
                    }
                });
    }

    @Override
    public void submitActOrder(String receiveId, String notes, String couponId, boolean balanceReduced, String planNo, String id, boolean agree) {
        getModel().submitActOrder(receiveId, notes, couponId, balanceReduced, planNo,id, agree)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SubmitOrderResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(SubmitOrderResult result) {
                        getView().submitActOrderSuccess(result);
                    }
                });
    }

    @Override
    public void querySettlement(String id, String type, String planNo,boolean intergralReduced,String couponId,boolean agree) {
        // The recalculation returns a QuerySettlementResult, a different type from the
        // SettlementResult the builders return, and it reaches querySettlementSuccess.
        getModel().querySettlement(id, type, planNo,intergralReduced,couponId,agree)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QuerySettlementResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(QuerySettlementResult result) {
                        getView().querySettlementSuccess(result);
                    }
                });
    }

}
