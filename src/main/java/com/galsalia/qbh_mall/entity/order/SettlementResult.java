/*
 * Checkout data for the cart or buy-now: a temporary order number for pricing and submission, the
 * default address, products with nested service and gift names, two kinds of usable coupons,
 * optional voucher and rebate amounts, and the price totals. The nested types are read-only like
 * the outer class, and nothing assigns their fields, so each keeps its Java default until filled
 * from outside. Amounts are BigDecimal, and profit, rebate and address can be null.
 */
package com.galsalia.qbh_mall.entity.order;

import java.math.BigDecimal;
import java.util.List;

/**
 * 结算页信息（购物车结算或立即购买）
 */
public class SettlementResult {

    private String tempOrderNo;//临时订单号，算价和提交用
    private int isActivity;//1 活动订单
    private AddressBean address;//默认收货地址，没有时为null
    private List<ProductListBean> productList;//结算商品
    private List<DiscountsBean> discounts;//可用优惠券
    private List<SpecifalDiscountsBean> specifalDiscounts;//可用专享优惠券
    private BigDecimal profit;//可用代金券，可为null
    private BigDecimal rebate;//可用返利，可为null
    private BigDecimal productTotalPrice;//商品合计
    private BigDecimal postage;//运费
    private BigDecimal total;//合计

    public String getTempOrderNo() {
        return tempOrderNo;
    }

    /**
     * An int flag compared against 1 rather than a boolean; a missing value reads as 0.
     */
    public int getIsActivity() {
        return isActivity;
    }

    /**
     * Null when the user has no default address, so check it before reading name or phone.
     */
    public AddressBean getAddress() {
        return address;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public List<SpecifalDiscountsBean> getSpecifalDiscounts() {
        return specifalDiscounts;
    }

    /**
     * profit and rebate can be null; test for null before calling compareTo or add on them, since
     * calling a method on a null reference throws NullPointerException.
     */
    public BigDecimal getProfit() {
        return profit;
    }

    public BigDecimal getRebate() {
        return rebate;
    }

    public BigDecimal getProductTotalPrice() {
        return productTotalPrice;
    }

    public BigDecimal getPostage() {
        return postage;
    }

    /**
     * Read exactly as sent; this class does not recompute it from productTotalPrice and postage.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public static class AddressBean {

        private long id;//地址id
        private String name;//收货人
        private String phone;//电话
        private String detailAddress;//详细地址

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }

    /**
     * Checkout product line; unlike the order views, its service and gift entries hold only names
     * and, for gifts, a picture, with no price or quantity.
     */
    public static class ProductListBean {

        private String name;//商品名称
        private String specification;//规格
        private BigDecimal price;//单价
        private int amount;//数量
        private String realPicture;//商品图
        private List<SecurityListBean> securityList;//保障服务
        private List<GiftListBean> giftList;//赠品

        public String getName() {
            return name;
        }

        public String getSpecification() {
            return specification;
        }

        /**
         * Unit price; a line cost is price.multiply(BigDecimal.valueOf(amount)): for example,
         * 19.90 × 2 = 39.80.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        public String getRealPicture() {
            return realPicture;
        }

        public List<SecurityListBean> getSecurityList() {
            return securityList;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        /**
         * 保障服务
         */
        public static class SecurityListBean {

            private String productName;//服务名称

            public String getProductName() {
                return productName;
            }
        }

        /**
         * 赠品
         */
        public static class GiftListBean {

            private String productName;//赠品名称
            private String realProductPicture;//赠品图

            public String getProductName() {
                return productName;
            }

            public String getRealProductPicture() {
                return realProductPicture;
            }
        }
    }

    /**
     * 优惠券
     */
    public static class DiscountsBean {

        private long userDiscountsId;//用户优惠券id
        private String name;//名称
        private String type;//Product 商品券 / LimitDiscount 满减券
        private BigDecimal limitAmount;//满多少可用
        private BigDecimal discountAmount;//减多少
        private String startTime;//开始时间
        private String endTime;//结束时间

        /**
         * Key of this coupon entry; because it is a primitive long, a missing value reads as 0.
         */
        public long getUserDiscountsId() {
            return userDiscountsId;
        }

        public String getName() {
            return name;
        }

        /**
         * Match Product and LimitDiscount as exact strings.
         */
        public String getType() {
            return type;
        }

        /**
         * Usable once the qualifying amount reaches this limit: for example, a limit of 200 with a
         * discount of 30 against 250 leaves 220. Use compareTo for the check, since BigDecimal
         * equals also compares scale.
         */
        public BigDecimal getLimitAmount() {
            return limitAmount;
        }

        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * 专享优惠券
     */
    public static class SpecifalDiscountsBean {

        private long id;//专享优惠券id
        private String overlap;//"0" 不可与优惠券叠加
        private BigDecimal limitAmount;//满多少可用，0 无门槛
        private BigDecimal discountAmount;//减多少

        public long getId() {
            return id;
        }

        /**
         * A String; only the exact text "0" marks the coupon as not stackable with ordinary
         * coupons, so "0".equals(overlap) both tests it and copes with null.
         */
        public String getOverlap() {
            return overlap;
        }

        /**
         * Zero means no threshold; check with signum() == 0 or compareTo(BigDecimal.ZERO) == 0,
         * since equals treats 0 and 0.00 as different.
         */
        public BigDecimal getLimitAmount() {
            return limitAmount;
        }

        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }
    }
}
