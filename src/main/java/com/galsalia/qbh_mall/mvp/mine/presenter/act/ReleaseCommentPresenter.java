/*
 * Presenter for the comment-posting screen. It asks ReleaseCommentModel for an upload token and to
 * post the comment, runs each request through RxUtil.translate with ReleaseCommentActivity, and
 * reports back to that activity. Both requests follow one pattern: success calls a dedicated view
 * method, and the error hook passes only the message to failure.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ReleaseCommentContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.ReleaseCommentModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.ReleaseCommentActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class ReleaseCommentPresenter extends BasePresenter<ReleaseCommentActivity, ReleaseCommentModel> implements ReleaseCommentContract.Presenter {

    /**
     * Builds a new ReleaseCommentModel on each call; the request methods reach the model only
     * through getModel().
     */
    @Override
    protected ReleaseCommentModel crateModel() {
        return new ReleaseCommentModel();
    }

    @Override
    public void getToken(LocalMedia localMedia) {
        // The token request carries no media data. localMedia is captured by the observer and
        // returned with the token, so the view knows which picked file the token belongs to.
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void success(QiniuTokenResult result) {
                        getView().getTokenSuccess(result.getToken(), localMedia);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });

    }

    @Override
    public void releaseComment(String images) {
        // images goes to the model as the one string the view built. Success carries no data back,
        // so the view only learns that the post went through.
        getModel().releaseComment(images)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult model) {
                        getView().commentSuccess();
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }
}
