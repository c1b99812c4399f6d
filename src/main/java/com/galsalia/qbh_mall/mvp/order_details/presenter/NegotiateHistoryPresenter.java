/*
 * Fetches the negotiation history for an id and shows it on NegotiateHistoryActivity. The request
 * flows from NegotiateHistoryModel through RxUtil.translate into a typed RxObserver. Unlike the
 * other presenters here, it also tells the view when the stream completes.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.afterorder.NegotiateHistoryResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.NegotiateHistoryContract;
import com.galsalia.qbh_mall.mvp.order_details.model.NegotiateHistoryModel;
import com.galsalia.qbh_mall.mvp.order_details.view.NegotiateHistoryActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class NegotiateHistoryPresenter extends BasePresenter<NegotiateHistoryActivity, NegotiateHistoryModel> implements NegotiateHistoryContract.Presenter {

    /**
     * Returns a new NegotiateHistoryModel on each call.
     */
    @Override
    protected NegotiateHistoryModel crateModel() {
        return new NegotiateHistoryModel();
    }

    /**
     * Error and success forward the message or the parsed NegotiateHistoryResult to the view.
     */
    @Override
    public void getNegotiateHistory(String id) {
        getModel()
                .getNegotiateHistory(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<NegotiateHistoryResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(NegotiateHistoryResult result) {
                        getView().getNegotiateHistorySuccess(result);
                    }

                    // Runs the base RxObserver completion before notifying the view, so the base
                    // class's own completion handling has already happened when the view's
                    // complete runs.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
