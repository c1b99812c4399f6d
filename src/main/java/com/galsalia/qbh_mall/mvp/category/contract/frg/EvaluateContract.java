/*
 * Declares the roles for fetching product comments by product id, comment type and two paging
 * integers, page and currentPager. The model wraps its result as a ProductCommentResult for
 * getProductCommentSuccess, while complete is a separate view callback with no data.
 */
package com.galsalia.qbh_mall.mvp.category.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.ProductCommentResult;

import io.reactivex.Observable;

public class EvaluateContract {

    public interface Presenter {

        void productComment(String productId, int commentType, int page, int currentPager);

    }

    public interface Model extends IModel {

        Observable<HttpResult<ProductCommentResult>> productComment(String productId, int commentType, int page, int currentPager);

    }


    public interface View extends IView {

        void complete();

        void getProductCommentSuccess(ProductCommentResult infoBean);

    }

}
