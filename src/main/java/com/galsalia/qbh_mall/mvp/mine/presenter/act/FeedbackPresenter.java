/*
 * Supports the feedback screen in two steps. It requests an upload token for a picked image, then
 * submits the feedback text, the phone number and a list of image strings. Each request goes from
 * the model through RxUtil.translate with the view to an observer that calls the activity back.
 * Error paths forward only the message to failure.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.FeedbackContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.FeedbackModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.FeedbackActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackActivity, FeedbackModel> implements FeedbackContract.Presenter {


    @Override
    protected FeedbackModel crateModel() {
        return new FeedbackModel();
    }

    /**
     * Each call makes its own token request. The observer captures the LocalMedia argument and
     * returns it with the token, so the view knows which picked item the token belongs to, even
     * when several requests are in flight.
     */
    @Override
    public void getToken(LocalMedia localMedia) {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // Only the token is forwarded; the domain in QiniuTokenResult is not passed on
                    // here, unlike the approval presenters.
                    @Override
                    protected void success(QiniuTokenResult vo) {
                        getView().getTokenSuccess(vo.getToken(),localMedia);
                    }
                });
    }

    /**
     * The image list is handed to the model as given; the presenter does not copy, filter or check
     * it.
     */
    @Override
    public void feedback(String content, String phone, List<String> feedbackReturnImage) {
        getModel().feedback(content, phone, feedbackReturnImage)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // The response body is ignored; only feedbackSuccess is called.
                    @Override
                    protected void success(HttpResult result) {
                        getView().feedbackSuccess();
                    }
                });
    }
}
