/*
 * Loads the user's saved address list for the address management screen. The presenter requests it
 * from the model, passes it through RxUtil.translate with the view, and returns the result, any
 * error message and completion to the view.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AddressManagerContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.AddressManagerModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class AddressManagerPresenter extends BasePresenter<AddressManagerActivity, AddressManagerModel>
        implements AddressManagerContract.Presenter{

    @Override
    protected AddressManagerModel crateModel() {
        return new AddressManagerModel();
    }

    /**
     * There are no paging arguments: the whole list the model returns goes to the view's success
     * in one call. On error only msg is passed on.
     */
    @Override
    public void getAddressList() {
        getModel().getAddressList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AddressListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<AddressListResult> addressListResults) {
                        getView().success(addressListResults);
                    }

                    // Calling super first keeps the base observer's completion behaviour before
                    // the view's complete runs.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

}
