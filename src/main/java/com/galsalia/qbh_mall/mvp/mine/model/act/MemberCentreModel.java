/*
 * Backs the member centre: it lists VIP packages of a given type and starts a renewal that returns
 * a PayResult, both through UserApi.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.VipPackageDto;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.MemberCentreContract;

import io.reactivex.Observable;

import java.util.List;

public class MemberCentreModel implements MemberCentreContract.Model {

    /**
     * type is a String forwarded unchanged, and no accepted values are defined here.
     */
    @Override
    public Observable<HttpResult<List<VipPackageDto>>> vipPackageList(String type) {
        return Http.get().apiService(UserApi.class).vipPackageList(type);
    }


    /**
     * id and payType pass straight through to UserApi.renew with no checks.
     */
    @Override
    public Observable<HttpResult<PayResult>> renew(String id, String payType) {
        return Http.get().apiService(UserApi.class).renew(id, payType);
    }
}
