package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.entity.article.FindArticleListResult;
import com.galsalia.qbh_mall.entity.article.FindCategoryResult;
import com.galsalia.qbh_mall.entity.article.FindCommentResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * 发现相关
 */
public interface ArticleApi {
    /**
     * 发现列表
     */
    @POST("article/discoverCategory.json")
    Observable<HttpResult<List<FindCategoryResult>>> findCategory();

    /**
     * 获取发现文章列表
     */
    @POST("article/articleList.json")
    Observable<HttpResult<List<FindArticleListResult>>> articleList(@Query("categoryId") int id, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 文章评论
     */
    @POST("article/commentsList.json")
    Observable<HttpResult<List<FindCommentResult>>> articleComments(@Query("id") String id, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 评论文章
     */
    @POST("article/comment.json")
    Observable<HttpResult> comment(@Query("id") String id, @Query("content") String content);

    /**
     * 获取系统文章标题
     */
    @POST("article/systemArticleTitle.json")
    Observable<HttpResult> systemArticleTitle(@Query("articleType") String type);

    /**
     * 关于我们列表
     */
    @POST("article/usArticleList.json")
    Observable<HttpResult<List<AboutWeArticleListResult>>> aboutWeArticleList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 安全保障内容列表
     */
    @POST("article/protectArticleList.json")
    Observable<HttpResult<List<AboutWeArticleListResult>>> protectArticleList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 帮助中心列表
     */
    @POST("article/helpArticleList.json")
    Observable<HttpResult<List<AboutWeArticleListResult>>> helpCenterArticleList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);
}
