/*
 * Declares the contract for the discover tab. The Model fetches one banner result, a list of
 * article categories and the unread message count, each as an RxJava Observable of HttpResult. The
 * Presenter starts each fetch with no arguments, and the View gets one callback per result plus a
 * shared error callback.
 */
package com.galsalia.qbh_mall.mvp.home.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.FindCategoryResult;
import com.galsalia.qbh_mall.entity.common.FindBannerResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;

import io.reactivex.Observable;

import java.util.List;

public class FindContract {

    public interface Model extends IModel {

        /**
         * 去发现
         */
        Observable<HttpResult<FindBannerResult>> discover();

        /**
         * 分类
         */
        Observable<HttpResult<List<FindCategoryResult>>> category();

        /**
         * 未读消息
         */
        Observable<HttpResult<CountMsgResult>> getCountMsg();
    }

    /**
     * Unlike the other result callbacks, the category callback has no Success suffix and shares
     * its name with the Presenter call.
     */
    public interface View extends IView {

        /**
         * 去发现成功
         */
        void getDiscoverSuccess(FindBannerResult data);

        /**
         * 分类
         */
        void category(List<FindCategoryResult> data);

        /**
         * 未读消息成功
         */
        void countMsgSuccess(CountMsgResult data);

        /**
         * 错误消息
         */
        void error(String msg);
    }

    public interface Presenter {

        /**
         * 去发现
         */
        void discover();

        /**
         * 分类
         */
        void category();

        /**
         * 未读消息
         */
        void getCountMsg();
    }
}
