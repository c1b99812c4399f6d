/*
 * Declares the three MVP roles for a screen with two paged comment lists. The Model returns an
 * HttpResult-wrapped EvaluationCenterResult stream for each list. The View has one success
 * callback per list, taking EvaluationCenterResult.ListBean items, plus complete(). The Presenter
 * uses the same paging parameters as the Model.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterResult;

import io.reactivex.Observable;

import java.util.List;

public class EvaluationCenterFragmentContract {

    public interface Model extends IModel {

        Observable<HttpResult<EvaluationCenterResult>> alreadyComment(int currentPage, int pageSize);

        Observable<HttpResult<EvaluationCenterResult>> waitComment(int currentPage, int pageSize);
    }

    public interface View extends IView {

        /**
         * Receives the ListBean items of an alreadyComment page rather than the whole
         * EvaluationCenterResult.
         */
        void alreadyCommentSuccess(List<EvaluationCenterResult.ListBean> list);

        void waitCommentSuccess(List<EvaluationCenterResult.ListBean> list);

        void complete();
    }

    public interface Presenter {

        void alreadyComment(int currentPage, int pageSize);

        void waitComment(int currentPage, int pageSize);
    }
}
