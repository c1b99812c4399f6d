/*
 * Reads the user's profile with getMineInfo. It writes a push status back through the same
 * modifyUserInfo call that the nickname screen uses.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.NotificationSettingContract;

import io.reactivex.Observable;

public class NotificationSettingModel implements NotificationSettingContract.Model {

    @Override
    public Observable<HttpResult<MineResult>> getMineInfo() {
        return Http.get().apiService(UserApi.class).getMineInfo();
    }

    /**
     * Passes null for the first four modifyUserInfo slots, so only pushStatus carries a value;
     * pushStatus is boxed and may itself be null.
     */
    @Override
    public Observable<HttpResult> modifyUserInfo(Integer pushStatus) {
        return Http.get().apiService(UserApi.class).modifyUserInfo(null, null, null, null, pushStatus);
    }

}
