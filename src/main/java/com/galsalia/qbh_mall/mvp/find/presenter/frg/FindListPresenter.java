/*
 * Loads one page of articles for a category and hands it to the list fragment. The model's
 * observable passes through RxUtil.translate for the fragment and is subscribed with an
 * RxObserver. That observer maps errors to failure, data to success and the end of the request to
 * complete.
 */
package com.galsalia.qbh_mall.mvp.find.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.article.FindArticleListResult;
import com.galsalia.qbh_mall.mvp.find.contract.frg.FindListContract;
import com.galsalia.qbh_mall.mvp.find.model.frg.FindListModel;
import com.galsalia.qbh_mall.mvp.find.view.frg.FindListFragment;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class FindListPresenter extends BasePresenter<FindListFragment, FindListModel> implements FindListContract.Presenter {

    @Override
    protected FindListModel crateModel() {
        return new FindListModel();
    }

    @Override
    public void getArticleList(int categoryId, int pageNumber, int pageSize) {
        getModel()
                .getArticleList(categoryId, pageNumber, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<FindArticleListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<FindArticleListResult> data) {
                        getView().success(data);
                    }

                    @Override
                    protected void complete() {
                        // The base RxObserver completion runs before the fragment's own complete
                        // callback.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
