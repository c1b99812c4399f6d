/*
 * Loads a product's parameter data through ParamModel and passes either the result or the failure
 * message to ParamsFragment. No completion callback is forwarded, so the view only learns of
 * success or failure.
 */
package com.galsalia.qbh_mall.mvp.category.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.product.ProductParamsResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.ParamContract;
import com.galsalia.qbh_mall.mvp.category.model.frg.ParamModel;
import com.galsalia.qbh_mall.mvp.category.view.frg.ParamsFragment;
import com.galsalia.qbh_mall.net.RxObserver;

public class ParamPresenter extends BasePresenter<ParamsFragment, ParamModel> implements ParamContract.Presenter {


    @Override
    protected ParamModel crateModel() {
        return new ParamModel();
    }

    /**
     * 获取商品参数
     *
     * @param productId
     */
    @Override
    public void productParams(String productId) {
        // productId is passed through as given.
        getModel().productParams(productId)
                .compose(RxUtil.<ProductParamsResult>translate(getView()))
                .subscribe(new RxObserver<ProductParamsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // The error code is dropped, and only the message goes to the view.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(ProductParamsResult data) {
                        getView().getParamsSuccess(data);
                    }
                });
    }
}
