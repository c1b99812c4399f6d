/*
 * Drives the search screen. Each public method asks SearchModel for an Observable, composes it
 * with RxUtil.translate bound to the SearchActivity view, and subscribes an observer that routes
 * the outcome back to that view. Hot and history searches both yield HotSearchResult lists but
 * land in separate view callbacks, while deleting history reports success with no data. All three
 * failures go to the single failure(msg) callback, and the error code is dropped.
 */
package com.galsalia.qbh_mall.mvp.home.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.product.HotSearchResult;
import com.galsalia.qbh_mall.mvp.home.contract.act.SearchContract;
import com.galsalia.qbh_mall.mvp.home.model.act.SearchModel;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchActivity, SearchModel> implements SearchContract.Presenter {
    @Override
    protected SearchModel crateModel() {
        return new SearchModel();
    }

    @Override
    public void hotSearch() {
        getModel().hotSearch().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<HotSearchResult>>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<HotSearchResult> data) {
                        getView().hotSearchSuccess(data);
                    }
                });
    }

    @Override
    public void historySearch() {
        getModel().historySearch().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<HotSearchResult>>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<HotSearchResult> data) {
                        getView().hisSearchSuccess(data);
                    }
                });
    }

    @Override
    public void delHistory() {
        getModel().delHistory().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().delHistorySuccess();
                    }
                });
    }
}
