/*
 * Declares the Model, View and Presenter interfaces for a refund-only after-sale screen, each call
 * keyed by an after-sale id string. Each Presenter method has a Model method with the same name
 * and argument, and the View has a success callback for each.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;

import io.reactivex.Observable;

public class AfterSaleDetailsOnlyRefundContract {
    public interface Model extends IModel {
        Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(String afterSaleId);

        /**
         * Raw HttpResult with no declared payload; the View's success callbacks for this and
         * refundAgreeRefuse take no arguments.
         */
        Observable<HttpResult> refundCancel(String afterSaleId);

        Observable<HttpResult> refundAgreeRefuse(String afterSaleId);

    }

    public interface View extends IView {

        void getAfterDetailsSuccess(AfterSaleDetailsResult result);

        void refundCancelSuccess();

        void refundAgreeRefuseSuccess();

        /**
         * The only failure path this View declares, shared by all three operations, and the only
         * callback here that receives a string.
         */
        void error(String error);
    }

    public interface Presenter {
        void getAfterDetails(String afterSaleId);

        void refundCancel(String afterSaleId);

        void refundAgreeRefuse(String afterSaleId);
    }
}
