/*
 * Declares the presenter, model and view roles for a paged product list search. The presenter and
 * model take the same seven arguments, ending with the page number, and the model returns an
 * Observable wrapping a ProductSearchListResult that the view receives through success; complete
 * is a separate callback that carries no data.
 */
package com.galsalia.qbh_mall.mvp.category.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;

import io.reactivex.Observable;

public class CategoryListContract {

    public interface Presenter {

        void productList(String keyword, String secondCategoryId, String searchKey, String sort, String ascription, int priceSort, int currentPager);

    }

    public interface Model extends IModel {

        Observable<HttpResult<ProductSearchListResult>> productList(String keyword, String secondCategoryId, String searchKey,
                                                                    String sort, String ascription, int priceSort, int currentPager);

    }


    public interface View extends IView {

        void success(ProductSearchListResult productSearchListInfo);

        void complete();

    }

}
