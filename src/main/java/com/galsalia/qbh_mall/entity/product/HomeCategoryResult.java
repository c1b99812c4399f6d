/*
 * Read-only model of one page of home-page category floors. The top-level list holds the floors,
 * and each floor carries its category id and name plus two product lists: an upper grid and a
 * lower horizontal strip. None of the classes has a constructor or setter, so every value comes
 * from whatever fills the private fields when a response is mapped. Upper items carry three prices
 * and lower items two, because the lower strip has no enterprise price.
 */
package com.galsalia.qbh_mall.entity.product;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页分类楼层（分页）
 */
public class HomeCategoryResult {

    /**
     * Has no initializer, so it stays null when the field is missing from the response; check it
     * before looping over floors.
     */
    private List<ProductListBean> productList;//分类楼层

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * 一个分类楼层：上方两列商品，下方横向商品
     */
    public static class ProductListBean {

        private long id;//分类id，查看更多用
        private String name;//分类名称
        private List<UptListBean> uptList;//上方商品
        private List<DownListBean> downList;//下方横向商品

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<UptListBean> getUptList() {
            return uptList;
        }

        public List<DownListBean> getDownList() {
            return downList;
        }
    }

    /**
     * Differs from DownListBean only by eprice, so code shared by both lists cannot read an
     * enterprise price from lower items.
     */
    public static class UptListBean {

        private long id;//商品id
        private String name;//商品名称
        private String realPicture;//商品图
        private BigDecimal markerPrice;//官方价
        private BigDecimal vipPrice;//内购价
        private BigDecimal eprice;//企业内购价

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
    }

    public static class DownListBean {

        private long id;//商品id
        private String name;//商品名称
        private String realPicture;//商品图
        private BigDecimal markerPrice;//官方价
        private BigDecimal vipPrice;//内购价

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
    }
}
