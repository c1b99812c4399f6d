/*
 * Saves profile edits for the nickname screen through UserApi.modifyUserInfo.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyNicknameContract;

import io.reactivex.Observable;

public class ModifyNicknameModel implements ModifyNicknameContract.Model {

    /**
     * Fills the fifth modifyUserInfo argument with null. NotificationSettingModel uses that slot
     * for pushStatus, so this path never sends a push setting.
     */
    @Override
    public Observable<HttpResult> modifyUserInfo(String nickname, String avatar, String sex, String birthday) {
        return Http.get().apiService(UserApi.class).modifyUserInfo(nickname, avatar, sex, birthday, null);
    }

}
