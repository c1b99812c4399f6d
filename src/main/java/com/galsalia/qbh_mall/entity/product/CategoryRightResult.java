/*
 * Second-level category block for the category page: a name, an optional AdBean and a list of
 * ProductListBean entries. All three types expose only getters, so values come from outside and
 * unset fields stay 0 or null.
 */
package com.galsalia.qbh_mall.entity.product;

import java.util.List;

/**
 * 分类页右侧二级分类：名称、广告图和商品
 */
public class CategoryRightResult {

    private String name;//分类名称
    private AdBean ad;//分类广告，没有时为null
    private List<ProductListBean> productList;//分类下的商品

    public String getName() {
        return name;
    }

    /**
     * Null when the category has no ad, so check it before reading its fields.
     */
    public AdBean getAd() {
        return ad;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * 分类广告
     */
    public static class AdBean {

        private long id;//广告id，详情页用
        private String type;//Link 外链 / Detail 详情 / Product 商品
        private String title;//标题
        private String linkUrl;//外链地址
        private long productId;//商品id
        private String realPicture;//广告图

        public long getId() {
            return id;
        }

        /**
         * Exact-string match that picks the target: Link goes with linkUrl, Detail with id and
         * Product with productId.
         */
        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public long getProductId() {
            return productId;
        }

        public String getRealPicture() {
            return realPicture;
        }
    }

    public static class ProductListBean {

        /**
         * Numeric product id, while the order and buy-now types carry productId as a String, so
         * convert when passing it between them.
         */
        private long id;//商品id
        private String name;//商品名称
        private String realPicture;//商品图

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRealPicture() {
            return realPicture;
        }
    }
}
