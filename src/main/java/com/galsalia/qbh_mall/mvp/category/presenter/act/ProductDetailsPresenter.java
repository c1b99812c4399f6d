/*
 * Adds and removes products from the user's favourites for ProductDetailsActivity. Each request
 * comes from the model, goes through RxUtil.translate with the view and is handled by an untyped
 * RxObserver1. On success the view is told with no data; on error it gets only the message. The
 * two calls are independent, and neither updates any local state.
 */
package com.galsalia.qbh_mall.mvp.category.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.category.contract.act.ProductDetailsContract;
import com.galsalia.qbh_mall.mvp.category.model.act.ProductDetailsModel;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsActivity, ProductDetailsModel> implements ProductDetailsContract.Presenter {
    @Override
    protected ProductDetailsModel crateModel() {
        return new ProductDetailsModel();
    }

    @Override
    public void collection(List<String> list) {
        getModel().collection(list).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                // The error code is dropped, so the view cannot tell one kind of failure from
                // another.
                getView().error(message);
            }

            @Override
            protected void success(HttpResult result) {
                getView().collectionSuccess();
            }
        });
    }

    @Override
    public void closeCollection(String id) {
        getModel().closeCollection(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().error(message);
            }

            @Override
            protected void success(HttpResult result) {
               // The HttpResult is ignored. This observer does not override complete, so the view
               // gets only this call or the error call from here.
               getView().closeCollectionSuccess();
            }
        });
    }
}
