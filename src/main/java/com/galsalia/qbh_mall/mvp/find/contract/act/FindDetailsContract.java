/*
 * Declares the three roles for the article details screen. The model returns observables that post
 * a comment and fetch a page of comments. The presenter exposes matching calls, and the view
 * receives the outcome through success, failure and completion callbacks.
 */
package com.galsalia.qbh_mall.mvp.find.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.FindCommentResult;

import io.reactivex.Observable;

import java.util.List;

public class FindDetailsContract {

    public interface Model extends IModel {
        Observable<HttpResult>comment(String articleId,String content);

        Observable<HttpResult<List<FindCommentResult>>>replayList(String articleId,int pageNumber,int pageSize);
    }

    public interface View extends IView {
        void commentSuccess();

        void replayFailed(String msg);

        void replaySuccess(List<FindCommentResult> data);

        void complete();

    }

    public interface Presenter {
        void replayList(String articleId,int pageNumber,int pageSize);

        void comment(String articleId,String content);

    }
}
