/*
 * Declares the MVP contract for the search screen. The Model returns RxJava Observables that wrap
 * server results in HttpResult, the Presenter starts each call without arguments, and the View
 * receives the unwrapped data.
 */
package com.galsalia.qbh_mall.mvp.home.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.HotSearchResult;

import io.reactivex.Observable;

import java.util.List;

public class SearchContract {

    public interface Model extends IModel {

        /**
         * 热搜
         */
        Observable<HttpResult<List<HotSearchResult>>> hotSearch();

        /**
         * 历史搜索
         */
        Observable<HttpResult<List<HotSearchResult>>> historySearch();

        /**
         * 删除历史
         */
        Observable<HttpResult> delHistory();
    }

    /**
     * Hot and history searches share the HotSearchResult list type; clearing history reports
     * success with no data.
     */
    public interface View extends IView {

        /**
         * 热搜成功
         */
        void hotSearchSuccess(List<HotSearchResult> data);

        /**
         * 历史成功
         */
        void hisSearchSuccess(List<HotSearchResult> data);

        /**
         * 清空成功
         */
        void delHistorySuccess();
    }

    /**
     * Presenter methods return nothing, and results reach the View only through its callbacks.
     */
    public interface Presenter {

        /**
         * 热搜
         */
        void hotSearch();

        /**
         * 历史搜索
         */
        void historySearch();

        /**
         * 删除历史
         */
        void delHistory();
    }
}
