/*
 * Drives the return-for-refund after-sale details screen. It loads the details for an id and
 * submits either of two return actions for the same id. Each request is an observable from
 * AfterSaleDetailsReturnedPurchaseModel, composed with RxUtil.translate bound to
 * AfterSaleDetailsReturnedPurchaseActivity, and then subscribed with an observer that routes the
 * outcome back to that activity. A failed detail load is shown through failure, and a failed
 * action through error. Success of an action reaches the view with no payload, since the
 * HttpResult is not read.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsReturnedPurchaseContract;
import com.galsalia.qbh_mall.mvp.order_details.model.AfterSaleDetailsReturnedPurchaseModel;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsReturnedPurchaseActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class AfterSaleDetailsReturnedPurchasePresenter extends BasePresenter<AfterSaleDetailsReturnedPurchaseActivity, AfterSaleDetailsReturnedPurchaseModel> implements AfterSaleDetailsReturnedPurchaseContract.Presenter {

    /**
     * Returns a newly built AfterSaleDetailsReturnedPurchaseModel each time.
     */
    @Override
    protected AfterSaleDetailsReturnedPurchaseModel crateModel() {
        return new AfterSaleDetailsReturnedPurchaseModel();
    }

    /**
     * The typed RxObserver hands success a parsed AfterSaleDetailsResult. The error code is not
     * forwarded, only the message.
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
     * RxObserver1 yields the raw HttpResult, which is ignored. Completion without error calls
     * saleReturnAgreeRefuseSuccess.
     */
    @Override
    public void saleReturnAgreeRefuse(String id) {
        getModel()
                .saleReturnAgreeRefuse(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().saleReturnAgreeRefuseSuccess();
                    }
                });
    }

    /**
     * Works like saleReturnAgreeRefuse, differing only in the model call and the
     * saleReturnCancelSuccess callback.
     */
    @Override
    public void saleReturnCancel(String id) {
        getModel()
                .saleReturnCancel(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().saleReturnCancelSuccess();
                    }
                });
    }
}
