/*
 * Fetches the company-registration token: getToken subscribes to the model's observable and
 * forwards the token and domain to the view, or passes the error message to the view's failure
 * method.
 */
package com.galsalia.qbh_mall.mvp.account.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.account.contract.CompanyRegContract;
import com.galsalia.qbh_mall.mvp.account.model.CompanyRegModel;
import com.galsalia.qbh_mall.mvp.account.view.act.CompanyRegActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class CompanyRegPresenter extends BasePresenter<CompanyRegActivity, CompanyRegModel> implements CompanyRegContract.Presenter {

    @Override
    protected CompanyRegModel crateModel() {
        return new CompanyRegModel();
    }

    @Override
    public void getToken() {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void success(QiniuTokenResult qiniuTokenResult) {
                        getView().getTokenSuccess(qiniuTokenResult.getToken(), qiniuTokenResult.getDomain());
                    }

                    @Override
                    protected void error(String errorNo, String message) {
                        getView().failure(message);
                    }
                });
    }
}
