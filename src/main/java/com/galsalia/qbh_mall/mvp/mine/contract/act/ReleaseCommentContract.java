/*
 * Declares the contract for posting a comment with picked media. getToken fetches an upload token,
 * and releaseComment posts the text.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;

import io.reactivex.Observable;

public class ReleaseCommentContract {
    public interface Model extends IModel {
        Observable<HttpResult> releaseComment(String userName);

        Observable<HttpResult<QiniuTokenResult>> getToken();
    }

    public interface View extends IView {
        void commentSuccess();

        void getTokenSuccess(String token, LocalMedia localMedia);

    }

    public interface Presenter {
        void releaseComment(String userName);

        /**
         * Takes the picked LocalMedia, and getTokenSuccess carries a LocalMedia beside the token.
         * This lets each token be tied to the file it was requested for.
         */
        void getToken(LocalMedia localMedia);

    }
}
