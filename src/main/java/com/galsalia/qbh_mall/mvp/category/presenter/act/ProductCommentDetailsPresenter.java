/*
 * Presenter for the product comment details screen. Its only job is to create the empty model that
 * BasePresenter asks for, and it exposes no requests.
 */
package com.galsalia.qbh_mall.mvp.category.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.mvp.category.contract.act.ProductCommentDetailsContract;
import com.galsalia.qbh_mall.mvp.category.model.act.ProductCommentDetailsModel;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductCommentDetailsActivity;

public class ProductCommentDetailsPresenter extends BasePresenter<ProductCommentDetailsActivity, ProductCommentDetailsModel> implements ProductCommentDetailsContract.Presenter {

    @Override
    protected ProductCommentDetailsModel crateModel() {
        // BasePresenter calls this to get the model that getModel later returns.
        return new ProductCommentDetailsModel();
    }
}
