/*
 * Feeds the main find fragment from three independent requests: categories, message count and
 * banner data. Each method follows the same path: the model observable, then RxUtil.translate
 * bound to the fragment, then an RxObserver. That observer's success forwards the typed payload to
 * a matching view method. Nothing is shared between the calls, so they can run in any order or
 * together.
 */
package com.galsalia.qbh_mall.mvp.find.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.article.FindCategoryResult;
import com.galsalia.qbh_mall.entity.common.FindBannerResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.find.model.frg.FindModel;
import com.galsalia.qbh_mall.mvp.home.contract.frg.FindContract;
import com.galsalia.qbh_mall.mvp.home.view.frg.FindFragment;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class FindPresenter extends BasePresenter<FindFragment, FindModel> implements FindContract.Presenter {

    @Override
    protected FindModel crateModel() {
        return new FindModel();
    }

    @Override
    public void category() {
        getModel()
                .category()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<FindCategoryResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // A failed category load goes to the generic failure callback. The count
                        // and banner requests below report through error instead.
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<FindCategoryResult> data) {
                        getView().category(data);
                    }
                });
    }

    @Override
    public void getCountMsg() {
        getModel()
                .getCountMsg()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CountMsgResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(CountMsgResult data) {
                        getView().countMsgSuccess(data);
                    }

                });
    }

    @Override
    public void discover() {
        getModel()
                .discover()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<FindBannerResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(FindBannerResult data) {
                        getView().getDiscoverSuccess(data);
                    }

                });
    }
}
