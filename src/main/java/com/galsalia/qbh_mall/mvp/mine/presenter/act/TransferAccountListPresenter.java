/*
 * Loads the transfer account list for TransferAccountListActivity through
 * TransferAccountListModel. The list goes to the view's success method and the error message goes
 * to failure. The observer's completion is also forwarded to the view.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.TransferAccountResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.TransferAccountListContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.TransferAccountListModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.TransferAccountListActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class TransferAccountListPresenter extends BasePresenter<TransferAccountListActivity, TransferAccountListModel> implements TransferAccountListContract.Presenter {
    @Override
    protected TransferAccountListModel crateModel() {
        return new TransferAccountListModel();
    }

    @Override
    public void getAddressList() {
        // The public method is named getAddressList but calls the model's getList. The list
        // reaches the view unchanged.
        getModel().getList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<TransferAccountResult>>(getView()) {
                    @Override
                    protected void success(List<TransferAccountResult> model) {
                        getView().success(model);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // super.complete() runs first, so RxObserver's own completion handling is
                    // kept. After that, the view's complete is called as its own callback, apart
                    // from success and failure.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
