/*
 * Declares the contract for loading the negotiation history of an after-sale case by its id: the
 * Model returns it wrapped in an HttpResult, and the View receives the unwrapped result.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.NegotiateHistoryResult;

import io.reactivex.Observable;

public class NegotiateHistoryContract {
    public interface Model extends IModel {
        Observable<HttpResult<NegotiateHistoryResult>> getNegotiateHistory(String afterSaleId);
    }

    public interface View extends IView {

        void getNegotiateHistorySuccess(NegotiateHistoryResult result);

        /**
         * Takes no argument and is declared separately from the success callback; this View
         * declares no error callback.
         */
        void complete();
    }

    public interface Presenter {
        void getNegotiateHistory(String afterSaleId);
    }
}
