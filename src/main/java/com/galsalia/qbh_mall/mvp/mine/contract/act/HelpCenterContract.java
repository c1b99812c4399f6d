/*
 * Loads a paged help article list with the same shape as the about list. It uses the same article
 * result type, the same page number and size arguments, and success and complete callbacks on the
 * view.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;

import io.reactivex.Observable;

import java.util.List;

public class HelpCenterContract {
    public interface View extends IView {
        void complete();

        void success(List<AboutWeArticleListResult> dataList);
    }

    public interface Presenter {
        void helpCenterList(int pageCurrent, int pageSize);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<AboutWeArticleListResult>>> helpCenterList(int pageCurrent, int pageSize);
    }
}
