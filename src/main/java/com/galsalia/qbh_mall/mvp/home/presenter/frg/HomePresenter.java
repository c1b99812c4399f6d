/*
 * Loads the home fragment's content: special lists, banners, the top section, category data and
 * the message count. Each one comes through its own HomeModel Observable, composed with
 * RxUtil.translate bound to the HomeFragment view. The five requests share no state in this class,
 * so each result updates the view on its own. Errors are routed by kind: specials and banners
 * share failure(msg), the top section and categories have their own failed callbacks, and the
 * message count goes to error(msg). Only homeCategory forwards completion to the view.
 */
package com.galsalia.qbh_mall.mvp.home.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.SpecialListDto;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.entity.product.HomeTopResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.home.contract.frg.HomeContract;
import com.galsalia.qbh_mall.mvp.home.model.frg.HomeModel;
import com.galsalia.qbh_mall.mvp.home.view.frg.HomeFragment;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeFragment, HomeModel> implements HomeContract.Presenter {
    @Override
    protected HomeModel crateModel() {
        return new HomeModel();
    }

    @Override
    public void specialList() {
        getModel().specialList().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SpecialListDto>>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        // Specials and banners both use this callback, so the view cannot tell
                        // from it which of the two failed.
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<SpecialListDto> data) {
                        getView().specialListSuccess(data);
                    }
                });
    }

    @Override
    public void getHomeBanner() {
        getModel().getHomeBanner().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<HomeBannerResult>>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<HomeBannerResult> data) {
                        getView().bannerSuccess(data);
                    }
                });
    }

    @Override
    public void homeTop() {
        getModel().homeTop().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<HomeTopResult>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        // The top section has its own failure callback, so its errors stay apart
                        // from the shared failure path.
                        getView().homeTopFailed(msg);
                    }

                    @Override
                    protected void success(HomeTopResult data) {
                        getView().homeTopSuccess(data);
                    }
                });
    }

    @Override
    public void homeCategory(int pid, int limit) {
        getModel().homeCategory(pid, limit).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<HomeCategoryResult>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        getView().homeCategoryFailed(msg);
                    }

                    @Override
                    protected void success(HomeCategoryResult data) {
                        getView().homeCategorySuccess(data);
                    }

                    // Completion is forwarded only for the category request, after the base
                    // handling runs; the view check skips the call when getView() returns null.
                    @Override
                    protected void complete() {
                        super.complete();
                        if (getView() != null) {
                            getView().complete();
                        }
                    }
                });
    }

    @Override
    public void getCountMsg() {
        getModel().getCountMsg().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CountMsgResult>(getView()) {
                    @Override
                    protected void error(String errorCode, String msg) {
                        // Uses error rather than failure, so a message-count failure reaches a
                        // different view callback than the content loads.
                        getView().error(msg);
                    }

                    @Override
                    protected void success(CountMsgResult data) {
                        getView().countMsgSuccess(data);
                    }
                });
    }
}
