/*
 * Feeds the "mine" page. It loads the member summary and the message count from UserApi and claims
 * a coupon through CouponApi. Each call is independent and shares no state, so the presenter may
 * issue them in any order.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.CouponApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.home.contract.frg.MineContract;

import io.reactivex.Observable;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<HttpResult<MineResult>> getMineInfo() {
        // This is the same UserApi.getMineInfo endpoint that VipApproveModel uses.
        return Http.get().apiService(UserApi.class).getMineInfo();
    }

    @Override
    public Observable<HttpResult> getCoupon(String memberId) {
        // memberId is passed as given; the response is an untyped HttpResult.
        return Http.get().apiService(CouponApi.class).getCoupon(memberId);
    }

    @Override
    public Observable<HttpResult<CountMsgResult>> getCountMsg() {
        // Returns the message count as a CountMsgResult.
        return Http.get().apiService(UserApi.class).countMsg();
    }

}
