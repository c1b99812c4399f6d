/*
 * Declares the contract for the settings screen. It covers the push switch, logout, customer phone
 * lookup, version check, a protection article list and account unsubscribe. Each Model call
 * returns an Observable of HttpResult, and each has one View callback.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;
import com.galsalia.qbh_mall.entity.user.CustomerPhoneResult;

import io.reactivex.Observable;

import java.util.List;

public class SettingContract {
    public interface Model extends IModel {
        /**
         * Only the client id reaches the Model, and the switch state is not part of the request.
         */
        Observable<HttpResult> switchPusher(String clientId);

        Observable<HttpResult> logout();

        Observable<HttpResult<CustomerPhoneResult>> customerPhone();

        Observable<HttpResult<VersionUpdateResult>> versionUpdate(String version);

        Observable<HttpResult<List<AboutWeArticleListResult>>> protectArticleList();

        Observable<HttpResult> unsubscribe();
    }

    public interface View extends IView {
        /**
         * Receives the switch state that the Presenter's switchPusher was given, so the View can
         * set the toggle once the call succeeds.
         */
        void switchPusherSuccess(boolean isChecked);

        void logoutSuccess();

        void getCustomerPhoneSuccess(CustomerPhoneResult result);

        /**
         * Named for the case where a newer version exists, and takes the VersionUpdateResult from
         * versionUpdate.
         */
        void hasNewVersion(VersionUpdateResult result);

        void getProtectArticleListSuccess(List<AboutWeArticleListResult> list);

        void unsubscribeSuccess();
    }

    public interface Presenter {
        void switchPusher(String clientId, boolean isChecked);

        void logout();

        void customerPhone();

        void versionUpdate(String version);

        void protectArticleList();

        void unsubscribe();
    }
}
