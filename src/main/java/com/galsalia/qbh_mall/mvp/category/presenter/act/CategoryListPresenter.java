/*
 * Connects the category list screen to its model. A product-list request is subscribed here, and
 * its result, error message or completion is sent back to CategoryListActivity. BasePresenter
 * supplies the model through crateModel and the view through getView. Each callback reads
 * getView() again rather than caching it.
 */
package com.galsalia.qbh_mall.mvp.category.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.mvp.category.contract.act.CategoryListContract;
import com.galsalia.qbh_mall.mvp.category.model.act.CategoryListModel;
import com.galsalia.qbh_mall.mvp.category.view.act.CategoryListActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class CategoryListPresenter extends BasePresenter<CategoryListActivity, CategoryListModel> implements CategoryListContract.Presenter {

    @Override
    protected CategoryListModel crateModel() {
        return new CategoryListModel();
    }

    @Override
    public void productList(String categoryId, String likeName, String marketName, String orderPrice,
                            String orderSales, int pageSize, int pageNumber) {
        // likeName and marketName are passed by position into the model's keyword and brandId
        // parameters. The response is piped through RxUtil.translate with the view before
        // RxObserver unwraps it.
        getModel().productList(categoryId, likeName, marketName, orderPrice, orderSales, pageSize, pageNumber)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<ProductSearchListResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(ProductSearchListResult result) {
                        getView().success(result);
                    }

                    @Override
                    protected void complete() {
                        // super.complete() runs first so the base observer's own completion
                        // handling happens before the view is told. Dropping it would skip that
                        // base behaviour.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
