/*
 * Supplies the splash screen's two requests, the boot page and ad info, each built from the
 * CommonApi service that Http returns and handed back as an unsubscribed Observable.
 */
package com.galsalia.qbh_mall.mvp.other.model;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.BootPageDto;
import com.galsalia.qbh_mall.entity.CAdInfoResult;
import com.galsalia.qbh_mall.mvp.other.contract.SplashContract;

import io.reactivex.Observable;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<HttpResult<BootPageDto>> bootPage() {
        return Http.get().apiService(CommonApi.class).bootPage();
    }

    /**
     * Issues the same CommonApi call as AdPageModel.getAdInfo.
     */
    @Override
    public Observable<HttpResult<CAdInfoResult>> getAdInfo() {
        return Http.get().apiService(CommonApi.class).getAdInfo();
    }
}
