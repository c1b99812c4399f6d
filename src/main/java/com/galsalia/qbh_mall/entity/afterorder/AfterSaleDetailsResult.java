/*
 * Holds one after-sale case. status names the stage as a string, and the desc and tips fields are
 * display text.
 */
package com.galsalia.qbh_mall.entity.afterorder;

import java.math.BigDecimal;

/**
 * 售后详情
 */
public class AfterSaleDetailsResult {

    // 商品id
    private long productId;
    // 售后状态 WaitBusinessHandle/WaitBuyerReturn/WaitBusinessRefund/WaitBuyerHandle/RefundSuccess/RefundClose
    private String status;
    // 状态描述
    private String statusDesc;
    // 售后类型描述
    private String typeDesc;
    // 提示
    private String tips;
    // 自动关闭时间（时间戳，毫秒）
    private long timeout;
    // 商品图片
    private String realProductPicture;
    // 商品名称
    private String productTitle;
    // 规格
    private String specification;
    // 原因
    private String reason;
    // 退款金额
    private BigDecimal afterPrice;
    // 数量
    private int amount;
    // 售后编号
    private String orderNo;
    // 申请时间
    private String applyTime;
    // 退回方式
    private String payWayDesc;
    // 商家退货地址
    private ReturnAddressBean returnAddress;

    public long getProductId() {
        return productId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getTips() {
        return tips;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getRealProductPicture() {
        return realProductPicture;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getSpecification() {
        return specification;
    }

    public String getReason() {
        return reason;
    }

    public BigDecimal getAfterPrice() {
        return afterPrice;
    }

    public int getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    public ReturnAddressBean getReturnAddress() {
        return returnAddress;
    }

    /**
     * Return address; address and address_detail are shown together.
     */
    public static class ReturnAddressBean {

        // 收货人
        private String name;
        // 电话
        private String phone;
        // 地址
        private String address;
        // 详细地址
        private String address_detail;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_detail() {
            return address_detail;
        }
    }
}
