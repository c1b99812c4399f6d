/*
 * Holds one review's form state: product image, a float score, text, and the chosen images as the
 * picture library's LocalMedia items.
 */
package com.galsalia.qbh_mall.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 评价
 */
public class EvaluationEntity {

    // 商品图片
    private String image;
    // 评分 1-5
    private float rating;
    // 评价内容
    private String evaluationContent;
    // 评价图片
    private List<LocalMedia> evaluationImages;

    public String getImage() {
        return image;
    }

    public float getRating() {
        return rating;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public List<LocalMedia> getEvaluationImages() {
        return evaluationImages;
    }
}
