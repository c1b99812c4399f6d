/*
 * Collects the home fragment's five data sources behind one model. The special list and banners
 * come from CommonApi, the top section and categories come from ProductApi, and the message count
 * comes from UserApi. Each method builds its service through Http.get() per call and returns the
 * Observable without subscribing to it.
 */
package com.galsalia.qbh_mall.mvp.home.model.frg;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.SpecialListDto;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.entity.product.HomeTopResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.home.contract.frg.HomeContract;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<HttpResult<List<SpecialListDto>>> specialList() {
        return Http.get().apiService(CommonApi.class).specialList();
    }

    @Override
    public Observable<HttpResult<List<HomeBannerResult>>> getHomeBanner() {
        return Http.get().apiService(CommonApi.class).getHomeBanner();
    }

    @Override
    public Observable<HttpResult<HomeTopResult>> homeTop() {
        return Http.get().apiService(ProductApi.class).homeTop();
    }

    @Override
    public Observable<HttpResult<HomeCategoryResult>> homeCategory(int pid, int limit) {
        return Http.get().apiService(ProductApi.class).homeCategory(pid, limit);
    }

    @Override
    public Observable<HttpResult<CountMsgResult>> getCountMsg() {
        return Http.get().apiService(UserApi.class).countMsg();
    }
}
