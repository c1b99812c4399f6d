/*
 * Supplies the profile screen's data layer by turning each contract call into a request on a
 * shared Http client: load the user's profile, fetch an upload token from CommonApi, and send
 * profile edits. Each method returns the Observable unchanged, so threading, subscription and
 * error handling belong to the caller.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.user.UserInfoResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.UserInfoContract;

import io.reactivex.Observable;

public class UserInfoModel implements UserInfoContract.Model {
    @Override
    public Observable<HttpResult<UserInfoResult>> getUserInfo() {
        return Http.get().apiService(UserApi.class).userInfo();
    }

    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        // The token comes from CommonApi rather than UserApi; the presenter has to obtain it
        // before it can produce the headImg value passed to modifyUserInfo.
        return Http.get().apiService(CommonApi.class).getQiniToken();
    }

    @Override
    public Observable<HttpResult> modifyUserInfo(String nickName, String headImg, String gender, String birthday) {
        // The fifth argument to UserApi.modifyUserInfo is passed as null here, so callers of this
        // method cannot set it.
        return Http.get().apiService(UserApi.class).modifyUserInfo(nickName, headImg, gender, birthday, null);
    }
}
