/*
 * One page of search or category results: the signed-in user's member type, and the products with
 * market, member and enterprise prices and a sales count. A card's price depends on both parts,
 * and appUser is null for guests.
 */
package com.galsalia.qbh_mall.entity.product;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品搜索 / 分类商品列表（分页）
 */
public class ProductSearchListResult {

    /**
     * Null for guests; reading vipType without a check throws NullPointerException.
     */
    private AppUserBean appUser;//当前用户，未登录时为null
    private List<ProductSearchListBean> productList;//商品

    public AppUserBean getAppUser() {
        return appUser;
    }

    public List<ProductSearchListBean> getProductList() {
        return productList;
    }

    public static class AppUserBean {

        private String vipType;//会员类型：Common 普通 / Enterprise 企业 ...

        public String getVipType() {
            return vipType;
        }
    }

    public static class ProductSearchListBean {

        private long id;//商品id
        private String name;//商品名称
        private String realPicture;//商品图
        private BigDecimal markerPrice;//官方价
        private BigDecimal vipPrice;//内购价
        private BigDecimal eprice;//企业内购价
        /**
         * A primitive int, so a missing sales count shows as 0 rather than null.
         */
        private int saleAmount;//销量

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRealPicture() {
            return realPicture;
        }

        public BigDecimal getMarkerPrice() {
            return markerPrice;
        }

        public BigDecimal getVipPrice() {
            return vipPrice;
        }

        public BigDecimal getEprice() {
            return eprice;
        }

        public int getSaleAmount() {
            return saleAmount;
        }
    }
}
