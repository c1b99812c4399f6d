/*
 * MVP contract for the main screen, grouping five requests: the home popup ad, sharing a URL, a
 * version check, batchGetDis and the unread message count. Each Presenter method matches one Model
 * method returning an RxJava Observable of HttpResult. Results go back through the View callbacks.
 * A version check can end in either hasNewVersion or noVersion.
 */
package com.galsalia.qbh_mall.mvp.other.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.PopupAdEntity;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;
import com.galsalia.qbh_mall.entity.product.ShareDiscResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;

import io.reactivex.Observable;

public class MainContract {
    public interface View extends IView {
        void getHomeAdSuccess(PopupAdEntity result);

        void shareDiscSuccess(String url, ShareDiscResult result);

        void hasNewVersion(VersionUpdateResult result);

        void noVersion(String msg);

        void getUnreadMsgSuccess(CountMsgResult result);

        void batchGetDis(String msg);
    }

    public interface Model extends IModel {

        Observable<HttpResult<PopupAdEntity>> getHomeAd();

        Observable<HttpResult<ShareDiscResult>> shareDisc(String url);

        Observable<HttpResult<VersionUpdateResult>> versionUpdate(String versionNo);

        /**
         * Returns a raw HttpResult with no typed payload, unlike the other calls.
         */
        Observable<HttpResult> batchGetDis(String shopId, Long disc);

        Observable<HttpResult<CountMsgResult>> unreadMsgCount();

    }

    public interface Presenter {

        void getHomeAd();

        void shareDisc(String url);

        void versionUpdate(String versionNo);

        /**
         * The parameter order differs from the Model method of the same name, so check which
         * argument goes where when wiring the call.
         */
        void batchGetDis(String discId, Long shopId);

        void unreadMsgCount();

    }
}
