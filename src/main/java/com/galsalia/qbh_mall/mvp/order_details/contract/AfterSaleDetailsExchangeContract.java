/*
 * Declares the Model, View and Presenter interfaces for an exchange after-sale screen, each call
 * keyed by an after-sale id string. Every Presenter method has a Model method with the same name
 * and argument, and the View has a matching success callback for each, plus one shared error
 * callback.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;

import io.reactivex.Observable;

public class AfterSaleDetailsExchangeContract {
    public interface Model extends IModel {
        Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(String afterSaleId);

        /**
         * Typed as a raw HttpResult with no payload, so the matching View callback
         * agreeCancelSuccess takes no arguments.
         */
        Observable<HttpResult> agreeCancel(String afterSaleId);

        Observable<HttpResult> revokeApply(String afterSaleId);
    }

    public interface View extends IView {

        void getAfterDetailsSuccess(AfterSaleDetailsResult result);

        /**
         * The single failure callback for all three operations, so the argument alone must
         * identify what went wrong.
         */
        void error(String errorCode);

        void agreeCancelSuccess();

        void revokeApplySuccess();
    }

    public interface Presenter {
        void getAfterDetails(String afterSaleId);

        void agreeCancel(String afterSaleId);

        void revokeApply(String afterSaleId);
    }
}
