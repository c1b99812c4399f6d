/*
 * One product of an order that can be reviewed. It pairs data from the server with the rating,
 * text and uploaded images the user enters on the review page. Unlike the other beans it has
 * setters, so the page can store its input in this same object.
 */
package com.galsalia.qbh_mall.entity.productcomment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中可评价的商品。评分、内容和图片是发布评价页本地填写的，不来自接口
 */
public class CanCommentOrderResult {

    private long id;//订单商品id
    private String productPicture;//商品图
    private String realProductPicture;//商品图地址
    /**
     * transient keeps these three out of Java serialization, and out of JSON mappers that skip
     * transient fields by default, such as Gson.
     */
    private transient float rating;//评分
    private transient String evaluationContent;//评价内容
    /**
     * Created with the object and exposed only as the live list, with no setter, so pictures are
     * added and removed through getEvaluationImages().
     */
    private transient List<LocalMedia> evaluationImages = new ArrayList<>();//已上传的评价图片，path 为上传后的 key

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getRealProductPicture() {
        return realProductPicture;
    }

    public void setRealProductPicture(String realProductPicture) {
        this.realProductPicture = realProductPicture;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public List<LocalMedia> getEvaluationImages() {
        return evaluationImages;
    }
}
