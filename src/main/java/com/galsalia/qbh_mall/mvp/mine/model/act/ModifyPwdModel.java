/*
 * Submits a password change to UserApi.modifyPwd for the change-password screen.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyPwdContract;

import io.reactivex.Observable;

public class ModifyPwdModel implements ModifyPwdContract.Model {

    /**
     * Both values are sent as given; no check that password matches confirmPwd is made here.
     */
    @Override
    public Observable<HttpResult> modifyPwd(String password, String confirmPwd) {
        return Http.get().apiService(UserApi.class).modifyPwd(password, confirmPwd);
    }

}
