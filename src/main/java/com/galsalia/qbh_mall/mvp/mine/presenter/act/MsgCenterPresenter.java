/*
 * Backs MsgCenterActivity with three independent requests: a paged message list, unread counts,
 * and marking one message read. Each goes through the model and the view-bound RxUtil transformer,
 * and its observer turns the result into a view callback. The list request reports failures
 * through failure(msg) and also signals complete() to the view. The count and read requests report
 * through error(msg) instead.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.MsgCenterListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.MsgCenterContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.MsgCenterModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.MsgCenterActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class MsgCenterPresenter extends BasePresenter<MsgCenterActivity, MsgCenterModel> implements MsgCenterContract.Presenter {

    @Override
    protected MsgCenterModel crateModel() {
        return new MsgCenterModel();
    }

    @Override
    public void getMsgList(String type, int page, int size) {
        // type, page and size are forwarded unchanged, and the list for that page goes to
        // getMsgListSuccess as delivered.
        getModel().getMsgList(type, page, size)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<MsgCenterListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<MsgCenterListResult> result) {
                        getView().getMsgListSuccess(result);
                    }

                    @Override
                    protected void complete() {
                        // super.complete() runs first, so the base observer's own completion
                        // handling happens before the view is told the load finished.
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void getCountMsg() {
        getModel().getCountMsg()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CountMsgResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // Uses error rather than failure, so failures of the count request reach
                        // the view through a different callback than list failures.
                        getView().error(msg);
                    }

                    @Override
                    protected void success(CountMsgResult result) {
                        getView().getCountMsgSuccess(result);
                    }
                });
    }

    @Override
    public void readMsg(String messageId) {
        // Success is reported with no payload, because the response body is not read.
        getModel().readMsg(messageId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().readMsgSuccess();
                    }
                });
    }
}
