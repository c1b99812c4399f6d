/*
 * Loads the member info that the VIP approval screen needs, through the same UserApi call that
 * MineModel uses.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.VipApproveContract;

import io.reactivex.Observable;

public class VipApproveModel implements VipApproveContract.Model {
    @Override
    public Observable<HttpResult<MineResult>> getMineInfo() {
        // Both screens share this endpoint, so a change to UserApi.getMineInfo affects both.
        return Http.get().apiService(UserApi.class).getMineInfo();
    }
}
