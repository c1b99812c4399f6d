/*
 * Drives the exchange after-sale details screen with one read, which loads the details, and two
 * actions, which agree to a cancellation or revoke an application. All three take the same id
 * string. Each call takes an observable from AfterSaleDetailsExchangeModel, composes it with
 * RxUtil.translate for the view, and subscribes an observer that forwards the result to
 * AfterSaleDetailsExchangeActivity. A failed read reports through failure, while a failed action
 * reports through error, so the view gets load failures and action failures on separate callbacks.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsExchangeContract;
import com.galsalia.qbh_mall.mvp.order_details.model.AfterSaleDetailsExchangeModel;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsExchangeActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class AfterSaleDetailsExchangePresenter extends BasePresenter<AfterSaleDetailsExchangeActivity, AfterSaleDetailsExchangeModel> implements AfterSaleDetailsExchangeContract.Presenter {

    /**
     * Returns a new AfterSaleDetailsExchangeModel on each call.
     */
    @Override
    protected AfterSaleDetailsExchangeModel crateModel() {
        return new AfterSaleDetailsExchangeModel();
    }

    /**
     * The typed RxObserver yields a parsed AfterSaleDetailsResult, which is passed whole to
     * getAfterDetailsSuccess. Only the error message reaches the view.
     */
    @Override
    public void getAfterDetails(String id) {
        getModel()
                .getAfterDetails(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AfterSaleDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AfterSaleDetailsResult result) {
                        getView().getAfterDetailsSuccess(result);
                    }
                });
    }

    /**
     * RxObserver1 delivers the raw HttpResult, but nothing in it is read here. Success alone
     * triggers agreeCancelSuccess with no arguments.
     */
    @Override
    public void agreeCancel(String id) {
        getModel()
                .agreeCancel(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().agreeCancelSuccess();
                    }
                });
    }

    /**
     * Works like agreeCancel but calls revokeApply on the model and reports success through
     * revokeApplySuccess. Failures still go to error, not failure.
     */
    @Override
    public void revokeApply(String id) {
        getModel()
                .revokeApply(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().revokeApplySuccess();
                    }
                });
    }
}
