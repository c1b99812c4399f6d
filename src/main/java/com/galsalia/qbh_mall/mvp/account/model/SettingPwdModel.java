/*
 * Sends both passwords to UserApi.setPassword and hands the resulting observable back to the
 * presenter unsubscribed.
 */
package com.galsalia.qbh_mall.mvp.account.model;

import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.account.contract.SettingPwdContract;

import io.reactivex.Observable;

public class SettingPwdModel implements SettingPwdContract.Model {
    @Override
    public Observable<HttpResult> setPwd(String pwd, String newPwd) {
        return Http.get().apiService(UserApi.class)
                .setPassword(pwd, newPwd);
    }
}
