/*
 * Sends a new password with a token through SettingPwdModel and reports the outcome to
 * SettingPwdActivity: the server's message on failure, the same password on success.
 */
package com.galsalia.qbh_mall.mvp.account.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.account.contract.SettingPwdContract;
import com.galsalia.qbh_mall.mvp.account.model.SettingPwdModel;
import com.galsalia.qbh_mall.mvp.account.view.act.SettingPwdActivity;
import com.galsalia.qbh_mall.net.RxObserver1;

public class SettingPwdPresenter extends BasePresenter<SettingPwdActivity, SettingPwdModel>
		implements SettingPwdContract.Presenter {

	/**
	 * BasePresenter hook that returns a fresh SettingPwdModel on each call.
	 */
	@Override
	protected SettingPwdModel crateModel() {
		return new SettingPwdModel();
	}

	@Override
	public void setPwd(String pwd, String token) {
		// The request is composed with RxUtil.translate bound to the view before subscribing.
		// Success ignores the HttpResult body and passes the original pwd argument to
		// setPwdSuccess.
		getModel().setPwd(pwd, token)
				.compose(RxUtil.translate(getView()))
				.subscribe(new RxObserver1(getView()) {

					@Override
					protected void error(String code, String result) {
						getView().failure(result);
					}

					@Override
					protected void success(HttpResult result) {
						getView().setPwdSuccess(pwd);
					}
				});
	}
}
