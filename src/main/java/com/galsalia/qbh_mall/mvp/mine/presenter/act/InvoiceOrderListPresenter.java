/*
 * Loads pages of orders for the order chooser screen through two overloads of getOrderList. One
 * filters by status as well as isElectronic; the other leaves status out. Both run the model's
 * Observable through RxUtil.translate with the view and attach identical observers. The view
 * therefore receives the same callbacks whichever overload was used, and cannot tell them apart
 * from the result.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.invoice.InvoiceOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.InvoiceOrderListContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.InvoiceOrderListModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.ChooseOrderActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class InvoiceOrderListPresenter extends BasePresenter<ChooseOrderActivity, InvoiceOrderListModel> implements InvoiceOrderListContract.Presenter {

    @Override
    protected InvoiceOrderListModel crateModel() {
        return new InvoiceOrderListModel();
    }

    @Override
    public void getOrderList(int page, int pageSize, int status, int isElectronic) {
        // All four ints are forwarded unchanged; no range check happens here.
        getModel().getOrderList(page, pageSize, status, isElectronic)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<InvoiceOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<InvoiceOrderResult> list) {
                        getView().success(list);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Same as the four-argument overload, but calls the model's three-argument variant, which
     * takes no status.
     */
    @Override
    public void getOrderList(int page, int pageSize, int isElectronic) {
        getModel().getOrderList(page, pageSize, isElectronic)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<InvoiceOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<InvoiceOrderResult> list) {
                        getView().success(list);
                    }

                    // Base completion runs first, then view.complete(), matching the other
                    // overload.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
