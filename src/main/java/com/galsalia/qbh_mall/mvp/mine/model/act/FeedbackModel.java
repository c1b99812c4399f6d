/*
 * Backs the feedback screen with two independent server calls: one gets a token from CommonApi,
 * the other posts the feedback text, contact and image list to UserApi.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.FeedbackContract;

import io.reactivex.Observable;

import java.util.List;

public class FeedbackModel implements FeedbackContract.Model {

    /**
     * The two calls share no state here, so any ordering between getToken and feedback is up to
     * the caller.
     */
    @Override
    public Observable<HttpResult<QiniuTokenResult>> getToken() {
        return Http.get().apiService(CommonApi.class).getQiniToken();
    }

    /**
     * The images list is handed straight to UserApi.feedback without copying or an emptiness
     * check.
     */
    @Override
    public Observable<HttpResult> feedback(String feedback, String contact, List<String> images) {
        return Http.get().apiService(UserApi.class).feedback(feedback, contact, images);
    }
}
