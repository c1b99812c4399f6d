/*
 * Binds DetailsFragment to a fresh DetailsModel through BasePresenter and adds no requests of its
 * own.
 */
package com.galsalia.qbh_mall.mvp.category.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.mvp.category.contract.frg.DetailsContract;
import com.galsalia.qbh_mall.mvp.category.model.frg.DetailsModel;
import com.galsalia.qbh_mall.mvp.category.view.frg.DetailsFragment;

public class DetailsPresenter extends BasePresenter<DetailsFragment, DetailsModel> implements DetailsContract.Presenter {


    @Override
    protected DetailsModel crateModel() {
        return new DetailsModel();
    }
}
