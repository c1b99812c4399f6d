/*
 * Read-only summary of one order for the order list: id, status code and text, type, item count,
 * amount, payment deadline and a product list. The product list has the same nested service and
 * gift shape as the details view but no per-item ids. Fields keep Java defaults until filled from
 * outside, since nothing here assigns them.
 */
package com.galsalia.qbh_mall.entity.order;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListResult {

    private long id;//订单id
    private String orderNo;//订单号
    private String status;//WaitPay / WaitLogistics / WaitConfirm / WaitComment / Complete / WaitAudit ...
    private String statusDesc;//状态文字
    private int orderType;//订单类型，2 对公转账
    private int productAmount;//商品件数
    private BigDecimal orderAmount;//订单金额
    private long timeout;//待付款截止时间戳（毫秒）
    private List<OrderProductListBean> orderProductList;//订单商品

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Raw String such as WaitPay or Complete; compare it exactly, and expect codes beyond the
     * known ones, since that set is open-ended.
     */
    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Sent as its own count rather than summed from orderProductList in this class.
     */
    public int getProductAmount() {
        return productAmount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * Millisecond payment deadline; it reads 0 when absent because it is a primitive long.
     */
    public long getTimeout() {
        return timeout;
    }

    public List<OrderProductListBean> getOrderProductList() {
        return orderProductList;
    }

    /**
     * Separate from OrderDetailsResult.OrderProductListBean: it lacks id and productId, so a list
     * row cannot start an after-sales request from this type alone.
     */
    public static class OrderProductListBean {

        private String name;//商品名称
        private String specification;//规格
        private BigDecimal unitPrice;//单价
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

        public BigDecimal getUnitPrice() {
            return unitPrice;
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

            public int getAmount() {
                return amount;
            }
        }
    }
}
