/*
 * Supplies the main screen's requests: each method fetches a service interface (UserApi,
 * ProductApi or CommonApi) from Http and returns its call as an Observable without subscribing, so
 * the presenter picks threads and result handling.
 */
package com.galsalia.qbh_mall.mvp.other.model;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.PopupAdEntity;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;
import com.galsalia.qbh_mall.entity.product.ShareDiscResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.other.contract.MainContract;

import io.reactivex.Observable;

public class MainModel implements MainContract.Model {

    @Override
    public Observable<HttpResult<CountMsgResult>> unreadMsgCount() {
        return Http.get().apiService(UserApi.class).countMsg();
    }

    @Override
    public Observable<HttpResult<ShareDiscResult>> shareDisc(String shareStr) {
        return Http.get().apiService(ProductApi.class).shareDisc(shareStr);
    }

    @Override
    public Observable<HttpResult<PopupAdEntity>> getHomeAd() {
        return Http.get().apiService(ProductApi.class).getMainAd();
    }

    /**
     * The raw HttpResult type here matches RxObserver1, whose success hook receives the whole
     * result rather than a typed payload.
     */
    @Override
    public Observable<HttpResult> batchGetDis(String disIds, Long actId) {
        return Http.get().apiService(CommonApi.class).batchGetDis(disIds, actId);
    }

    /**
     * The platform argument is fixed to "Android", so callers pass only their version string.
     */
    @Override
    public Observable<HttpResult<VersionUpdateResult>> versionUpdate(String version) {
        return Http.get().apiService(CommonApi.class).versionUpdate(version, "Android");
    }
}
