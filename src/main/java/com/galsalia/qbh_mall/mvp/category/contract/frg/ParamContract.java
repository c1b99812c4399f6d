/*
 * Declares the roles for loading a product's parameters by product id: the model returns an
 * Observable wrapping a ProductParamsResult, and the view receives a ProductParamsResult through
 * getParamsSuccess.
 */
package com.galsalia.qbh_mall.mvp.category.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.ProductParamsResult;

import io.reactivex.Observable;

public class ParamContract {

    public interface Presenter {

        void productParams(String productId);

    }

    public interface Model extends IModel {

        Observable<HttpResult<ProductParamsResult>> productParams(String productId);

    }


    public interface View extends IView {

        void getParamsSuccess(ProductParamsResult infoBean);

    }

}
