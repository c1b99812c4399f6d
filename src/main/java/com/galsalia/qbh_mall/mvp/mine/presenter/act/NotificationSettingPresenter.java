/*
 * Reads the user's profile for NotificationSettingActivity and saves a changed notification value.
 * mineInfo loads a MineResult and signals complete() afterwards. modifyUserInfo sends a single
 * Integer value and reports only success or the error message. Both use the model with the
 * view-bound RxUtil transformer and share no state.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.NotificationSettingContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.NotificationSettingModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.NotificationSettingActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class NotificationSettingPresenter extends BasePresenter<NotificationSettingActivity, NotificationSettingModel>
        implements NotificationSettingContract.Presenter {

    @Override
    protected NotificationSettingModel crateModel() {
        return new NotificationSettingModel();
    }

    @Override
    public void mineInfo() {
        // The presenter method is mineInfo but the model call is getMineInfo, and the loaded
        // MineResult goes to the view's success callback unchanged.
        getModel().getMineInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MineResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(MineResult result) {
                        getView().success(result);
                    }

                    @Override
                    protected void complete() {
                        // super.complete() keeps the base observer's completion work ahead of the
                        // view's own complete().
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void modifyUserInfo(Integer newMsg) {
        // newMsg is an Integer object, so a null value reaches the model as is. The HttpResult
        // body is ignored on success.
        getModel().modifyUserInfo(newMsg)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifyUserInfoSuccess();
                    }
                });
    }

}
