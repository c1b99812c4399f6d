/*
 * Drives the article details screen. Each call asks the model for an observable, applies
 * RxUtil.translate bound to the activity, and subscribes with an observer that turns the response
 * into view callbacks. Loading comments reports through replaySuccess, replayFailed and complete.
 * Posting a comment reports commentSuccess or the generic failure callback.
 */
package com.galsalia.qbh_mall.mvp.find.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.article.FindCommentResult;
import com.galsalia.qbh_mall.mvp.find.contract.act.FindDetailsContract;
import com.galsalia.qbh_mall.mvp.find.model.act.FindDetailsModel;
import com.galsalia.qbh_mall.mvp.find.view.act.FindDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class FindDetailsPresenter extends BasePresenter<FindDetailsActivity, FindDetailsModel> implements FindDetailsContract.Presenter {

    @Override
    protected FindDetailsModel crateModel() {
        return new FindDetailsModel();
    }

    @Override
    public void replayList(String articleId, int pageNumber, int pageSize) {
        getModel()
                .replayList(articleId, pageNumber, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<FindCommentResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().replayFailed(msg);
                    }

                    @Override
                    protected void success(List<FindCommentResult> data) {
                        getView().replaySuccess(data);
                    }

                    @Override
                    protected void complete() {
                        // RxObserver's own completion handling runs first; then the activity stops
                        // its load-more indicator.
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void comment(String articleId, String content) {
        getModel()
                .comment(articleId,content)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // Comment failures go to the view's generic failure callback, which the
                        // activity shows as a toast, not to replayFailed. A failed post therefore
                        // never changes the comment page number.
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().commentSuccess();
                    }
                });
    }
}
