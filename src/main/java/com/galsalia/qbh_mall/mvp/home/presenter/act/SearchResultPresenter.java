/*
 * Runs a paged product search for SearchResultActivity and reports each result page, or an error
 * message, back to the view. It then signals completion to the view.
 */
package com.galsalia.qbh_mall.mvp.home.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.mvp.home.contract.act.SearchResultContract;
import com.galsalia.qbh_mall.mvp.home.model.act.SearchResultModel;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchResultActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class SearchResultPresenter extends BasePresenter<SearchResultActivity, SearchResultModel> implements SearchResultContract.Presenter{
    @Override
    protected SearchResultModel crateModel() {
        return new SearchResultModel();
    }

    @Override
    public void productList(String q, String order_f, String order_way, int page, int pageSize) {
        getModel().productList(q, order_f, order_way, page, pageSize).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<ProductSearchListResult>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(ProductSearchListResult data) {
                        getView().success(data);
                    }

                    // Overrides completion so that the view is also told the request has ended,
                    // after the base handling runs.
                    @Override
                    protected void complete() {
                        super.complete();
                        // The null check lets completion pass quietly when getView() returns null.
                        if (getView() != null){
                            getView().complete();
                        }
                    }
                });
    }
}
