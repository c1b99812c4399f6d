/*
 * Loads pages of the user's collected products and removes items from the collection. Listing uses
 * a typed RxObserver with a complete callback. Cancelling uses RxObserver1 and reports through its
 * own cancel callbacks instead of the shared failure method. Both requests pass through
 * RxUtil.translate with the view.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.product.MyCollectionResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CollectionContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.CollectionModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.CollectionActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class CollectionPresenter extends BasePresenter<CollectionActivity, CollectionModel>
        implements CollectionContract.Presenter{

    @Override
    protected CollectionModel crateModel() {
        return new CollectionModel();
    }

    /**
     * Paging values go to the model as given, and each page arrives whole in
     * getCollectionListSuccess. Errors pass only the message.
     */
    @Override
    public void getCollection(int current, int size) {
        getModel().getCollection(current, size)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<MyCollectionResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<MyCollectionResult> myCollectionResults) {
                        getView().getCollectionListSuccess(myCollectionResults);
                    }

                    // The base class completes first, then the view's complete runs.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * ids is sent as a list, so one call can cover several items. position is never sent to the
     * model; the observer keeps it and passes it back in cancelCollectionSuccess. For example, a
     * cancel started at position 3 reports 3 on success. On failure only the message is passed and
     * position is not used.
     */
    @Override
    public void cancelCollection(List<String> ids, int position) {
        getModel().cancelCollection(ids)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().cancelCollectionFailed(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().cancelCollectionSuccess(position);
                    }
                });
    }
}
