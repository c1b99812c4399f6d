/*
 * Fetches the balance for the voucher screen through VoucherModel and hands it to VoucherActivity
 * as text, or passes the error message to failure.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.mine.contract.act.VoucherContact;
import com.galsalia.qbh_mall.mvp.mine.model.act.VoucherModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.VoucherActivity;
import com.galsalia.qbh_mall.net.RxObserver1;

public class VoucherPresenter extends BasePresenter<VoucherActivity, VoucherModel> implements VoucherContact.Presenter {
    @Override
    protected VoucherModel crateModel() {
        return new VoucherModel();
    }


    @Override
    public void getBalance() {
        // RxObserver1 delivers the raw HttpResult. Its object payload is turned into a string with
        // toString, so the view gets the text form rather than a typed value.
        getModel().getBalance()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult model) {
                        getView().getBalanceSuccess(model.getObject().toString());
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }
}
