/*
 * Declares the Model, View and Presenter interfaces for a returned-purchase after-sale screen,
 * each call keyed by an after-sale id string. Presenter methods mirror Model methods by name and
 * argument, and the View pairs each with a success callback.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;

import io.reactivex.Observable;

public class AfterSaleDetailsReturnedPurchaseContract {
    public interface Model extends IModel {
        Observable<HttpResult<AfterSaleDetailsResult>> getAfterDetails(String afterSaleId);

        /**
         * Raw HttpResult with no declared payload, so saleReturnCancelSuccess and
         * saleReturnAgreeRefuseSuccess carry nothing back.
         */
        Observable<HttpResult> saleReturnCancel(String afterSaleId);

        Observable<HttpResult> saleReturnAgreeRefuse(String afterSaleId);

    }

    public interface View extends IView {

        void getAfterDetailsSuccess(AfterSaleDetailsResult result);

        void saleReturnCancelSuccess();

        void saleReturnAgreeRefuseSuccess();

        /**
         * Declared once for all three operations; a caller cannot tell from the signature alone
         * which request failed.
         */
        void error(String error);
    }

    public interface Presenter {
        void getAfterDetails(String afterSaleId);

        void saleReturnCancel(String afterSaleId);

        void saleReturnAgreeRefuse(String afterSaleId);

    }
}
