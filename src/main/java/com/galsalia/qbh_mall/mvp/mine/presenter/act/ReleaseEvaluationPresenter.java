/*
 * Presenter for the evaluation screen. It loads the items of an order that can still be reviewed,
 * fetches an upload token for picked media, and submits the finished review, each through
 * ReleaseEvaluationModel and RxUtil.translate with ReleaseEvaluationActivity. Each result goes to
 * its own view callback. Failures of the list and token calls go to failure, while a failed submit
 * goes to the view's error method.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.productcomment.CanCommentOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ReleaseEvaluationContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.ReleaseEvaluationModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.ReleaseEvaluationActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class ReleaseEvaluationPresenter extends BasePresenter<ReleaseEvaluationActivity, ReleaseEvaluationModel> implements ReleaseEvaluationContract.Presenter {


    @Override
    protected ReleaseEvaluationModel crateModel() {
        return new ReleaseEvaluationModel();
    }

    @Override
    public void getCanCommentList(String orderUuid) {
        // The order is named only by orderUuid. The server's list is handed to the view unchanged,
        // so an empty list reaches the view as an empty list.
        getModel().getCanCommentList(orderUuid)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CanCommentOrderResult>>(getView()) {
                    @Override
                    protected void success(List<CanCommentOrderResult> model) {
                        getView().getCanCommentListSuccess(model);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });

    }

    @Override
    public void getToken(LocalMedia localMedia) {
        // localMedia rides along in the observer, so the token can be paired with the file it was
        // requested for.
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
    public void comment(String json) {
        // json is passed to the model as-is, so the view must build the whole review payload. A
        // failed submit calls error rather than failure, which means the view handles submit
        // errors on a separate path from the other two requests.
        getModel().comment(json)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult model) {
                        getView().commentSuccess();
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }
                });
    }
}
