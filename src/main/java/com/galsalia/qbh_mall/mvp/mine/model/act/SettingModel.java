/*
 * Collects the settings screen's server calls: version check, push switch, logout, customer phone
 * lookup, account unsubscribe, and a fixed first page of protect articles. Each is a one-line
 * pass-through to CommonApi, UserApi or ArticleApi, and the class holds no state.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.ArticleApi;
import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;
import com.galsalia.qbh_mall.entity.user.CustomerPhoneResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.SettingContract;

import io.reactivex.Observable;

import java.util.List;

public class SettingModel implements SettingContract.Model {

    /**
     * Adds the fixed platform string "Android" as the second argument, so only versionCode comes
     * from the caller.
     */
    @Override
    public Observable<HttpResult<VersionUpdateResult>> versionUpdate(String versionCode) {
        return Http.get().apiService(CommonApi.class).versionUpdate(versionCode, "Android");
    }

    /**
     * pusher is forwarded as a String unchanged.
     */
    @Override
    public Observable<HttpResult> switchPusher(String pusher) {
        return Http.get().apiService(UserApi.class).switchPusher(pusher);
    }

    @Override
    public Observable<HttpResult> logout() {
        return Http.get().apiService(UserApi.class).logout();
    }

    /**
     * Calls UserApi.cusromerPhone, spelled that way in the API interface.
     */
    @Override
    public Observable<HttpResult<CustomerPhoneResult>> customerPhone() {
        return Http.get().apiService(UserApi.class).cusromerPhone();
    }

    /**
     * Returns an untyped HttpResult with no body type.
     */
    @Override
    public Observable<HttpResult> unsubscribe() {
        return Http.get().apiService(UserApi.class).unsubscribe();
    }

    /**
     * Always asks for page 1 with a page size of 20, so only that first page is requested and no
     * further paging happens here.
     */
    @Override
    public Observable<HttpResult<List<AboutWeArticleListResult>>> protectArticleList() {
        return Http.get().apiService(ArticleApi.class).protectArticleList(1, 20);
    }

}
