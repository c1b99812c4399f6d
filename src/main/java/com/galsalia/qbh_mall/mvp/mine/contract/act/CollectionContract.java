/*
 * Manages the favourites list. getCollection loads a page of entries, and cancelCollection removes
 * entries by a list of ids, so several can go in one model call. Removal reports success or a
 * failure message separately.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.MyCollectionResult;

import io.reactivex.Observable;

import java.util.List;

public class CollectionContract {

    public interface Model extends IModel {
        Observable<HttpResult<List<MyCollectionResult>>> getCollection(int page, int pageSize);

        Observable<HttpResult> cancelCollection(List<String> ids);
    }

    public interface View extends IView {
        void complete();

        void getCollectionListSuccess(List<MyCollectionResult> list);

        void cancelCollectionSuccess(int position);

        void cancelCollectionFailed(String errMsg);
    }

    public interface Presenter {
        void getCollection(int page, int pageSize);

        /**
         * position is not sent to the model; the presenter carries it through to
         * cancelCollectionSuccess so the view can remove that row.
         */
        void cancelCollection(List<String> ids, int position);
    }
}
