/*
 * Loads a page of saved invoice entries for the invoice management screen. The model's Observable
 * goes through RxUtil.translate with the view. The list goes to success, an error's message goes
 * to failure, and completion goes to complete after the base step.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.invoice.InvoiceResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.InvoiceListContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.InvoiceListModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.InvoiceManageActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class InvoiceListPresenter extends BasePresenter<InvoiceManageActivity, InvoiceListModel> implements InvoiceListContract.Presenter {

    @Override
    protected InvoiceListModel crateModel() {
        return new InvoiceListModel();
    }

    @Override
    public void getInvoiceUserList(int page, int pageSize) {
        // page and pageSize are forwarded unchanged, with no range check.
        getModel().getInvoiceUserList(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<InvoiceResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<InvoiceResult> list) {
                        getView().success(list);
                    }

                    // super.complete() runs first, so the base observer finishes its own
                    // completion handling before the view is notified.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
