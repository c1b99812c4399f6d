/*
 * Supplies the ad page's data: getAdInfo builds a CommonApi service through Http and returns its
 * ad-info request as an Observable, leaving subscription and threading to the caller.
 */
package com.galsalia.qbh_mall.mvp.other.model;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.CAdInfoResult;
import com.galsalia.qbh_mall.mvp.other.contract.AdPageContract;

import io.reactivex.Observable;

public class AdPageModel implements AdPageContract.Model {

    @Override
    public Observable<HttpResult<CAdInfoResult>> getAdInfo() {
        return Http.get().apiService(CommonApi.class).getAdInfo();
    }
}
