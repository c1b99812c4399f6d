/*
 * Supplies CompanyVipApproveContract's Model with two forwards. authByEnterprise sends five string
 * fields to UserApi in the order they arrive, and getToken reads a QiniuTokenResult from
 * CommonApi. Neither call subscribes, and both Observables are returned unchanged.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CompanyVipApproveContract;

import io.reactivex.Observable;

public class CompanyVipApproveModel implements CompanyVipApproveContract.Model {

    @Override
    public Observable<HttpResult> authByEnterprise(String companyName, String businessId, String agent, String avatarUrl, String mobile) {
        return Http.get().apiService(UserApi.class).authByEnterprise(companyName, businessId, agent, avatarUrl, mobile);
    }

    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(CommonApi.class).getQiniToken();
    }
}
