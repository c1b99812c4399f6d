/*
 * Read-only order details tree. It holds order-level status, receiver, money breakdown, timestamps
 * and a payment deadline, then a list of OrderProductListBean items, each with nested lists of
 * SecurityListBean services and GiftListBean gifts. Money is held as BigDecimal, and times are
 * unparsed strings except timeout, which is in milliseconds. Nothing in these classes assigns the
 * fields, so each keeps its Java default until filled from outside; lists and BigDecimals can
 * therefore be null.
 */
package com.galsalia.qbh_mall.entity.order;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsResult {

    private String orderNo;//订单号
    private String statusDesc;//状态文字
    private int orderType;//订单类型，2 对公转账
    private String receiveName;//收货人
    private String receivePhone;//收货电话
    private String addressDetail;//收货地址
    private String buyerRemark;//买家备注
    private BigDecimal productPrice;//商品总价
    private BigDecimal postage;//运费
    private BigDecimal discountAmount;//优惠
    private BigDecimal useRebate;//返利抵扣
    private BigDecimal orderAmount;//实付金额
    private String orderTime;//下单时间
    private String payTime;//付款时间
    private String sendTime;//发货时间
    private String receiveTime;//收货时间
    private String logisticsInfo;//最新物流信息
    private String logisticsTime;//最新物流时间
    private long timeout;//待付款截止时间戳（毫秒）
    private List<OrderProductListBean> orderProductList;//订单商品

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * Value 2 marks a company bank-transfer order; because the field is a primitive int, a missing
     * value reads as 0.
     */
    public int getOrderType() {
        return orderType;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public BigDecimal getPostage() {
        return postage;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public BigDecimal getUseRebate() {
        return useRebate;
    }

    /**
     * Read exactly as given and not recomputed from productPrice, postage, discountAmount and
     * useRebate. Combine these values with BigDecimal add and subtract rather than converting
     * through double.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public String getLogisticsTime() {
        return logisticsTime;
    }

    /**
     * Milliseconds, so the time left to pay is timeout minus System.currentTimeMillis(): for
     * example, 1,000,000 minus 940,000 leaves 60,000 ms, one minute. A missing value reads as 0.
     */
    public long getTimeout() {
        return timeout;
    }

    public List<OrderProductListBean> getOrderProductList() {
        return orderProductList;
    }

    /**
     * Product line of the order details. Unlike the order-list version it carries id and
     * productId, and its nested classes are separate types from those in OrderListResult even
     * though they share names.
     */
    public static class OrderProductListBean {

        private long id;//订单商品id，申请售后用
        private String productId;//商品id
        private String name;//商品名称
        private String specification;//规格
        private BigDecimal unitPrice;//单价
        private int amount;//数量
        private String realPicture;//商品图
        private List<SecurityListBean> securityList;//保障服务
        private List<GiftListBean> giftList;//赠品

        /**
         * Per-item id for after-sales requests; it is a long, distinct from productId, which is a
         * String.
         */
        public long getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getSpecification() {
            return specification;
        }

        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        /**
         * To show a line cost, multiply with unitPrice.multiply(BigDecimal.valueOf(amount)): for
         * example, 25.50 × 3 = 76.50, keeping two decimal places.
         */
        public int getAmount() {
            return amount;
        }

        public String getRealPicture() {
            return realPicture;
        }

        /**
         * This list and giftList are null unless filled from outside, so check both before
         * iterating.
         */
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

            private String security;//服务名称
            private String securitySpecification;//服务规格，如年限
            private BigDecimal price;//服务价格

            public String getSecurity() {
                return security;
            }

            public String getSecuritySpecification() {
                return securitySpecification;
            }

            public BigDecimal getPrice() {
                return price;
            }
        }

        /**
         * 赠品
         */
        public static class GiftListBean {

            private String name;//赠品名称
            private String realPicture;//赠品图
            private int amount;//数量

            public String getName() {
                return name;
            }

            public String getRealPicture() {
                return realPicture;
            }

            /**
             * Gift count held as its own int, separate from the parent item's amount; it reads 0
             * when absent.
             */
            public int getAmount() {
                return amount;
            }
        }
    }
}
