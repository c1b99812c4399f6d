package com.galsalia.qbh_mall.mvp.other.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.PopupAdEntity;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;
import com.galsalia.qbh_mall.entity.product.ShareDiscResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.other.contract.MainContract;
import com.galsalia.qbh_mall.mvp.other.model.MainModel;
import com.galsalia.qbh_mall.net.RxObserver;

/**
 * Presenter for MainActivity. Each method fires one request and reports back through a matching
 * view callback.
 */
public class MainPresenter extends BasePresenter<MainActivity, MainModel> implements MainContract.Presenter {

    @Override
    protected MainModel crateModel() {
        return new MainModel();
    }

    @Override
    public void unreadMsgCount() {
        getModel().unreadMsgCount().compose(RxUtil.translate(getView())).subscribe(new RxObserver<CountMsgResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(CountMsgResult result) {
                getView().getUnreadMsgSuccess(result);

            }
        });
    }

    @Override
    public void shareDisc(final String shareStr) {
        getModel().shareDisc(shareStr).compose(RxUtil.translate(getView())).subscribe(new RxObserver<ShareDiscResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(ShareDiscResult result) {
                // shareStr is final so the anonymous observer can hand the original string back to
                // the view alongside the result.
                getView().shareDiscSuccess(shareStr, result);
            }
        });
    }

    @Override
    public void versionUpdate(String version) {
        getModel().versionUpdate(version).compose(RxUtil.translate(getView())).subscribe(new RxObserver<VersionUpdateResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                // A failed version check is reported through noVersion rather than failure, so any
                // error reaches the view as "no newer version".
                getView().noVersion(message);
            }

            @Override
            protected void success(VersionUpdateResult result) {
                getView().hasNewVersion(result);
            }
        });
    }

    @Override
    public void getHomeAd() {
        getModel().getHomeAd().compose(RxUtil.translate(getView())).subscribe(new RxObserver<PopupAdEntity>(getView()) {
            @Override
            protected void success(PopupAdEntity entity) {
                getView().getHomeAdSuccess(entity);
            }

            // A failed home ad request calls no view method, so the view sees nothing.
            @Override
            protected void error(String code, String message) {

            }
        });
    }

    /**
     * 批量获取优惠券
     *
     * @param disIds
     */
    @Override
    public void batchGetDis(String disIds, Long actId) {
        // The raw RxObserver types the result as Object. The body is ignored, and the view gets an
        // empty string on any code-"1" response.
        getModel().batchGetDis(disIds, actId).compose(RxUtil.translate(getView())).subscribe(new RxObserver(getView()) {
            @Override
            protected void success(Object result) {
                getView().batchGetDis("");
            }

            @Override
            protected void error(String code, String message) {
            }
        });
    }


}
