/*
 * Declares the contract for paged product search results. The query carries keywords, sort order,
 * category id, and a page number and size. The Presenter takes the same five arguments, and the
 * View gets one ProductSearchListResult page per success.
 */
package com.galsalia.qbh_mall.mvp.home.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;

import io.reactivex.Observable;

public class SearchResultContract {

    public interface Model extends IModel {

        /**
         * 搜索结果分页
         */
        Observable<HttpResult<ProductSearchListResult>> productList(String keywords,
                                                                    String orderBy,
                                                                    String categoryId, int pageNumber, int pageSize);
    }

    public interface View extends IView {

        void success(ProductSearchListResult data);

        /**
         * Signals the end of a request, separate from success.
         */
        void complete();
    }

    public interface Presenter {

        void productList(String keywords,
                         String orderBy,
                         String categoryId, int pageNumber, int pageSize);
    }
}
