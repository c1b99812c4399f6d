/*
 * Declares the contract for posting product evaluations on an order. It loads the items of an
 * order that can be commented on, fetches upload tokens for picked media and submits the
 * evaluation. Each step has its own View callback, and error(String) carries failure text.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.productcomment.CanCommentOrderResult;

import io.reactivex.Observable;

import java.util.List;

public class ReleaseEvaluationContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<CanCommentOrderResult>>> getCanCommentList(String orderId);

        /**
         * The whole evaluation is sent as one String, so any structure it has is built by the
         * caller before this call.
         */
        Observable<HttpResult> comment(String data);

        Observable<HttpResult<QiniuTokenResult>> getToken();

    }

    public interface View extends IView {
        void getCanCommentListSuccess(List<CanCommentOrderResult> result);

        void commentSuccess();

        void getTokenSuccess(String token, LocalMedia localMedia);

        void error(String msg);
    }

    public interface Presenter {
        void getCanCommentList(String orderId);

        void comment(String data);

        /**
         * The LocalMedia argument comes back with the token in getTokenSuccess, which pairs each
         * token with its picked file.
         */
        void getToken(LocalMedia localMedia);
    }
}
