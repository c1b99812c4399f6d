/*
 * Ties a paged article list together. The presenter's aboutWeList takes a page number and size.
 * The model returns an Observable of the wrapped article list. The view gets success with the
 * list, and complete when loading ends.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;

import io.reactivex.Observable;

import java.util.List;

public class AboutWeContract {
    public interface View extends IView {
        void complete();

        void success(List<AboutWeArticleListResult> dataList);
    }

    public interface Presenter {
        void aboutWeList(int pageCurrent,int pageSize);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<AboutWeArticleListResult>>> aboutWeList(int pageCurrent,int pageSize);
    }
}
