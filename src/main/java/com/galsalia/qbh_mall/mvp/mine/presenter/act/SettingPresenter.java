/*
 * Backs the settings screen with six independent server calls through SettingModel: version check,
 * push toggle, logout, customer phone, unsubscribe and the protectArticleList request. Each call
 * runs through RxUtil.translate with SettingActivity and, on success, reports to its own view
 * method. Four calls forward error messages to failure. The customer phone and article list calls
 * do nothing on error, so the view hears about those two only when they succeed.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;
import com.galsalia.qbh_mall.entity.user.CustomerPhoneResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.SettingContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.SettingModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.SettingActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class SettingPresenter extends BasePresenter<SettingActivity, SettingModel> implements SettingContract.Presenter {
    @Override
    protected SettingModel crateModel() {
        return new SettingModel();
    }

    @Override
    public void versionUpdate(String currentVersion) {
        // The whole VersionUpdateResult goes to hasNewVersion on every success. No check is made
        // here, so the view decides from the result whether an update applies.
        getModel().versionUpdate(currentVersion)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<VersionUpdateResult>(getView()) {
                    @Override
                    protected void success(VersionUpdateResult result) {
                        getView().hasNewVersion(result);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }

    @Override
    public void switchPusher(String pushSwitch, boolean isChecked) {
        // Only pushSwitch is sent to the server. isChecked stays on the client and is echoed to
        // switchPusherSuccess, so the view applies the new toggle state only after the server
        // accepts it. On error the state is not passed back.
        getModel().switchPusher(pushSwitch)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult model) {
                        getView().switchPusherSuccess(isChecked);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }

    @Override
    public void logout() {
        // Success carries no payload to the view; logoutSuccess is only a signal.
        getModel().logout()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult model) {
                        getView().logoutSuccess();
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });

    }

    @Override
    public void customerPhone() {
        getModel().customerPhone()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CustomerPhoneResult>(getView()) {
                    @Override
                    protected void success(CustomerPhoneResult model) {
                        getView().getCustomerPhoneSuccess(model);
                    }

                    // The error hook is empty, so a failed phone lookup shows no message and the
                    // view keeps whatever it had.
                    @Override
                    protected void error(String code, String msg) {

                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Calls the model's unsubscribe request, not an RxJava unsubscribe. Success is only
        // signalled to the view.
        getModel().unsubscribe()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void success(HttpResult model) {
                        getView().unsubscribeSuccess();
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });

    }

    @Override
    public void protectArticleList() {
        getModel().protectArticleList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AboutWeArticleListResult>>(getView()) {
                    @Override
                    protected void success(List<AboutWeArticleListResult> model) {
                        getView().getProtectArticleListSuccess(model);
                    }

                    // As with customerPhone, a failed article list request leaves the view without
                    // any callback.
                    @Override
                    protected void error(String code, String msg) {

                    }
                });
    }
}
