/*
 * Submits invoice details for an order through the model and relays the outcome to the edit
 * screen. The twelve arguments go to the model unchanged and in the same order. The Observable
 * passes through RxUtil.translate with the view, and the observer reports error, success and
 * completion as separate callbacks.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EditInvoiceContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.EditInvoiceModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.EditInvoiceActivity;
import com.galsalia.qbh_mall.net.RxObserver1;

public class EditInvoicePresenter extends BasePresenter<EditInvoiceActivity, EditInvoiceModel> implements EditInvoiceContract.Presenter {

    @Override
    protected EditInvoiceModel crateModel() {
        return new EditInvoiceModel();
    }

    @Override
    public void addInvoiceUser(String address, Long bankAccount, Integer bankName, Integer deliveryPhone, String headType, String invoiceDelivery, String invoiceType, String orderId, String phone, String remarks, Integer title, String  unitNo) {
        getModel().addInvoiceUser(address,bankAccount, bankName,deliveryPhone,headType,invoiceDelivery,invoiceType, orderId,phone, remarks, title, unitNo)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // Unlike most of the sibling presenters, this hands the whole HttpResult to
                    // the view, so the screen can read the server response itself.
                    @Override
                    protected void success(HttpResult result) {
                        getView().success(result);
                    }

                    // Runs the base completion step before calling view.complete().
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
