/*
 * One submitted review shown read-only: product picture, stars with their wording, text and
 * pictures.
 */
package com.galsalia.qbh_mall.entity.productcomment;

import java.util.List;

/**
 * 查看评价
 */
public class LookEvaluationResult {

    private String realProductPicture;//商品图
    private int star;//星级
    /**
     * Sent with star, so the label need not be derived from the star count locally.
     */
    private String starDesc;//星级文字
    private String content;//评价内容
    private List<PicListBean> picList;//评价图片

    public String getRealProductPicture() {
        return realProductPicture;
    }

    public int getStar() {
        return star;
    }

    public String getStarDesc() {
        return starDesc;
    }

    public String getContent() {
        return content;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public static class PicListBean {

        private String realPicture;//图片地址

        public String getRealPicture() {
            return realPicture;
        }
    }
}
