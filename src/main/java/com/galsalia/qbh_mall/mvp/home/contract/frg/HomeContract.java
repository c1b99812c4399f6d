/*
 * Declares the contract for the home screen. The Model fetches banners, the unread message count,
 * the header, a paged category section and the special list, each as an RxJava Observable of
 * HttpResult. The Presenter mirrors these five calls. The View gets a success callback for each,
 * failure callbacks for the header and category section only, a general error callback, and
 * complete.
 */
package com.galsalia.qbh_mall.mvp.home.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.SpecialListDto;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.entity.product.HomeTopResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;

import io.reactivex.Observable;

import java.util.List;

public class HomeContract {

    /**
     * Only homeCategory is paged, taking a page number and size; the other calls take no
     * arguments.
     */
    public interface Model extends IModel {

        /**
         * 首页轮播图
         */
        Observable<HttpResult<List<HomeBannerResult>>> getHomeBanner();

        /**
         * 未读消息
         */
        Observable<HttpResult<CountMsgResult>> getCountMsg();

        /**
         * 首页头部
         */
        Observable<HttpResult<HomeTopResult>> homeTop();

        /**
         * 首页分类
         */
        Observable<HttpResult<HomeCategoryResult>> homeCategory(int pageNumber, int pageSize);

        /**
         * 专题列表
         */
        Observable<HttpResult<List<SpecialListDto>>> specialList();
    }

    /**
     * Banner, unread-count and special-list requests have no failure callbacks of their own; error
     * is the only other failure callback.
     */
    public interface View extends IView {

        /**
         * 轮播图成功
         */
        void bannerSuccess(List<HomeBannerResult> data);

        /**
         * 未读消息成功
         */
        void countMsgSuccess(CountMsgResult data);

        /**
         * 错误消息
         */
        void error(String msg);

        /**
         * 首页头部成功
         */
        void homeTopSuccess(HomeTopResult data);

        /**
         * 首页头部失败
         */
        void homeTopFailed(String msg);

        /**
         * 首页分类成功
         */
        void homeCategorySuccess(HomeCategoryResult data);

        /**
         * 首页分类失败
         */
        void homeCategoryFailed(String msg);

        /**
         * 首页分类完成
         */
        void complete();

        /**
         * 专题列表成功
         */
        void specialListSuccess(List<SpecialListDto> data);
    }

    /**
     * Presenter methods return nothing, and results reach the View only through its callbacks.
     */
    public interface Presenter {

        /**
         * 轮播图
         */
        void getHomeBanner();

        /**
         * 未读消息
         */
        void getCountMsg();

        /**
         * 首页头部
         */
        void homeTop();

        /**
         * 首页分类
         */
        void homeCategory(int pageNumber, int pageSize);

        /**
         * 专题列表
         */
        void specialList();
    }
}
