/*
 * Provides several alternative verification requests, each a direct call to UserApi or CommonApi:
 * sending an email, and authenticating by business card, email plus code, work card, or a fuller
 * set of personal details. getToken sits alongside them. The class keeps no state, so any
 * sequence, such as sending the email before authByEmail, is the caller's job.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.HuaweiVipApproveContract;

import io.reactivex.Observable;

public class HuaweiVipApproveModel implements HuaweiVipApproveContract.Model {


    /**
     * Goes to CommonApi rather than UserApi, and its result carries no typed body.
     */
    @Override
    public Observable<HttpResult> sendEmail(String email) {
        return Http.get().apiService(CommonApi.class).sendEmail(email);
    }

    /**
     * The card string is forwarded as given, with no emptiness check.
     */
    @Override
    public Observable<HttpResult> authByBusinessCard(String businessCard) {
        return Http.get().apiService(UserApi.class).authByBusinessCard(businessCard);
    }

    /**
     * Forwards the email and code unchanged; nothing here ties the call to an earlier sendEmail.
     */
    @Override
    public Observable<HttpResult> authByEmail(String email, String authCode) {
        return Http.get().apiService(UserApi.class).authByEmail(email, authCode);
    }

    @Override
    public Observable<HttpResult> authByWorkCard(String workCard) {
        return Http.get().apiService(UserApi.class).authByWorkCard(workCard);
    }

    /**
     * The argument order must match UserApi.authByMore exactly, because all six are Strings and a
     * swap would still compile.
     */
    @Override
    public Observable<HttpResult> authByMore(String realName, String company, String job, String email, String phone, String workCard) {
        return Http.get().apiService(UserApi.class).authByMore(realName, company, job, email, phone, workCard);
    }

    /**
     * Makes the same CommonApi.getQiniToken call used by the feedback and comment models.
     */
    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(CommonApi.class).getQiniToken();
    }
}
