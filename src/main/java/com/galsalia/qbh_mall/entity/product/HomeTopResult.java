/*
 * Read-only model of the home-page header: one flash-sale activity with its end time and products,
 * plus a list of new-product banners that carry only an id and an image. With no setters, values
 * arrive only through the private fields.
 */
package com.galsalia.qbh_mall.entity.product;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页顶部：秒杀活动和新品
 */
public class HomeTopResult {

    private ActivityBean activity;//秒杀活动
    private List<HotListBean> hotList;//新品

    public ActivityBean getActivity() {
        return activity;
    }

    public List<HotListBean> getHotList() {
        return hotList;
    }

    /**
     * 秒杀活动
     */
    public static class ActivityBean {

        /**
         * Remaining time is endTimestamp minus the current epoch milliseconds: 1,060,000 minus
         * 1,000,000 gives 60,000 ms, one minute. A result at or below zero, including the default
         * 0 when the field is absent, leaves nothing to count down.
         */
        private long endTimestamp;//活动结束时间戳（毫秒），倒计时用
        private List<ProductListBean> productList;//秒杀商品

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            private long id;//商品id
            private String name;//商品名称
            private String realPicture;//商品图
            private BigDecimal activityPrice;//活动价，可为null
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

            public BigDecimal getActivityPrice() {
                return activityPrice;
            }

            public BigDecimal getVipPrice() {
                return vipPrice;
            }
        }
    }

    /**
     * 新品
     */
    public static class HotListBean {

        private long id;//商品id
        private String realHomepage;//首页展示图

        public long getId() {
            return id;
        }

        public String getRealHomepage() {
            return realHomepage;
        }
    }
}
