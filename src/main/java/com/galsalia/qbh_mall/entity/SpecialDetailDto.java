/*
 * Groups a topic page's data: topic header, coupons, products and the current user's member type.
 * Nested beans keep almost every value, numbers included, as strings, so callers parse them before
 * computing.
 */
package com.galsalia.qbh_mall.entity;

import java.util.List;

/**
 * 专题详情
 */
public class SpecialDetailDto {

    // 专题
    private SpecialBean special;
    // 专题优惠券
    private List<SpicialDiscountsBean> spicialDiscounts;
    // 专题商品
    private List<GoodsBean> goods;
    // 当前用户
    private AppUserBean appUser;

    public SpecialBean getSpecial() {
        return special;
    }

    public List<SpicialDiscountsBean> getSpicialDiscounts() {
        return spicialDiscounts;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public AppUserBean getAppUser() {
        return appUser;
    }

    /**
     * The header's bgColor is a color string such as #FFFFFF, ready for color parsing.
     */
    public static class SpecialBean {

        // 标题
        private String title;
        // 专题图片
        private String picture;
        // 背景色，如 #FFFFFF
        private String bgColor;

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getBgColor() {
            return bgColor;
        }
    }

    /**
     * Every field is a String, so type is compared as text: "1" means free to claim, and any other
     * value, null included, means code redemption.
     */
    public static class SpicialDiscountsBean {

        // 优惠券id
        private String id;
        // 名称
        private String name;
        // 1=免费领取 其他=卡密兑换
        private String type;
        // 优惠金额
        private String discountAmount;
        // 满减额度
        private String limitAmount;
        // 总数量
        private String amount;
        // 已领数量
        private String amountGet;

        /**
         * Kept as a string id, unlike the long ids used elsewhere.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmountGet() {
            return amountGet;
        }
    }

    /**
     * Prices and the sales count are strings; markerPrice, vipPrice and eprice are the three price
     * tiers, and a caller picks one by member type.
     */
    public static class GoodsBean {

        // 商品id
        private String id;
        // 商品名称
        private String name;
        // 商品图片
        private String picture;
        // 市场价
        private String markerPrice;
        // 内购价
        private String vipPrice;
        // 企业内购价
        private String eprice;
        // 销量
        private String saleAmount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getMarkerPrice() {
            return markerPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getEprice() {
            return eprice;
        }

        public String getSaleAmount() {
            return saleAmount;
        }
    }

    /**
     * Only the member type is carried; callers compare it as a string to pick the price tier.
     */
    public static class AppUserBean {

        // 会员类型 Common/Temp/Enterprise...
        private String vipType;

        public String getVipType() {
            return vipType;
        }
    }
}
