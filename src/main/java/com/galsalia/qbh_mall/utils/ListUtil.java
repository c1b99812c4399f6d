/*
 * Converts between picture beans and plain URL lists. Three methods read getRealPicture from
 * product, security-detail and evaluation picture beans, and toBannerList builds product picture
 * beans back from URLs. Each walks its list once, keeps the order and yields one entry per
 * element, so an empty input gives an empty list.
 */
package com.galsalia.qbh_mall.utils;

import com.galsalia.qbh_mall.entity.productcomment.LookEvaluationResult;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;
import com.galsalia.qbh_mall.entity.product.SecurityDetailsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表转换：图片对象列表 -> 图片地址列表（给轮播和大图浏览用）
 */
public class ListUtil {

    public static List<String> toStringList(List<ProductDetailsResult.ProductDetailBean.PicListBeanX> list) {
        List<String> result = new ArrayList<>();
        // The input list must not be null, since the for-each loop dereferences it. A null picture
        // value is copied into the result as null.
        for (ProductDetailsResult.ProductDetailBean.PicListBeanX bean : list) {
            result.add(bean.getRealPicture());
        }
        return result;
    }

    public static List<String> toStringList1(List<SecurityDetailsResult.PicListBean> list) {
        List<String> result = new ArrayList<>();
        for (SecurityDetailsResult.PicListBean bean : list) {
            result.add(bean.getRealPicture());
        }
        return result;
    }

    public static List<String> toStringList2(List<LookEvaluationResult.PicListBean> list) {
        List<String> result = new ArrayList<>();
        for (LookEvaluationResult.PicListBean bean : list) {
            result.add(bean.getRealPicture());
        }
        return result;
    }

    /**
     * 规格查询返回的轮播图地址 -> 轮播图对象（都是图片，没有视频）
     */
    public static List<ProductDetailsResult.ProductDetailBean.PicListBeanX> toBannerList(List<String> adList) {
        List<ProductDetailsResult.ProductDetailBean.PicListBeanX> result = new ArrayList<>();
        for (String url : adList) {
            // Each URL gets a fresh bean whose video path is set to empty text rather than left
            // unset.
            ProductDetailsResult.ProductDetailBean.PicListBeanX bean = new ProductDetailsResult.ProductDetailBean.PicListBeanX();
            bean.setRealPicture(url);
            bean.setVideoPath("");
            result.add(bean);
        }
        return result;
    }
}
