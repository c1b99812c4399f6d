/*
 * Loads the areas that belong to a given id and passes them to AddressSelectorActivity. The
 * request comes from AddressSelectorModel through getModel(). It is composed with
 * RxUtil.translate, bound to the view, and consumed by an RxObserver whose callbacks send the
 * outcome back to the view.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.AddressSelectorResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AddressSelectorContract;
import com.galsalia.qbh_mall.mvp.order_details.model.AddressSelectorModel;
import com.galsalia.qbh_mall.mvp.order_details.view.AddressSelectorActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class AddressSelectorPresenter extends BasePresenter<AddressSelectorActivity, AddressSelectorModel> implements AddressSelectorContract.Presenter {

    /**
     * Builds a new model on every call. The request method reaches the model through getModel().
     */
    @Override
    protected AddressSelectorModel crateModel() {
        return new AddressSelectorModel();
    }

    /**
     * The error code is dropped and only the message goes to failure. On success the list is
     * handed unchanged to getAreaListSuccess.
     */
    @Override
    public void getAreaList(String id) {
        getModel()
                .getAreaList(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AddressSelectorResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<AddressSelectorResult> list) {
                        getView().getAreaListSuccess(list);
                    }
                });
    }
}
