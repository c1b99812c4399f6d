/*
 * Declares the contract for a paged article list. The model fetches one page of articles for a
 * category as an observable, the presenter starts that fetch, and the view gets the page through
 * success and then a separate complete callback.
 */
package com.galsalia.qbh_mall.mvp.find.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.FindArticleListResult;

import io.reactivex.Observable;

import java.util.List;

public class FindListContract {

    public interface Model extends IModel {
        Observable<HttpResult<List<FindArticleListResult>>> getArticleList(int categoryId, int pageNumber, int pageSize);
    }

    public interface View extends IView {
        void success(List<FindArticleListResult> listResults);

        void complete();
    }

    public interface Presenter {
        void getArticleList(int pageNumber,int categoryId,int pageSize);
    }
}
