/*
 * Read-only record of one invoice request. way and status are boxed Integers that can be null,
 * while type is a primitive int that reads 0 when absent.
 */
package com.galsalia.qbh_mall.entity.invoice;

/**
 * 发票申请记录
 */
public class InvoiceResult {

    private long id;//发票id
    private long orderId;//订单id
    private String createTime;//申请时间
    private float totalPrice;//开票金额
    private Integer way;//1 电子发票，其他纸质
    private int type;//发票类型
    private Integer status;//1 待审核 / 2 已开具 / 3 不通过
    private String refuseReason;//不通过原因
    private String email;//接收邮箱
    private String address;//邮寄地址

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * Unboxing a null way throws NullPointerException, so test it with
     * Integer.valueOf(1).equals(way) or check for null first.
     */
    public Integer getWay() {
        return way;
    }

    public int getType() {
        return type;
    }

    /**
     * Also nullable; check for null before unboxing or switching on it, and read refuseReason
     * together with the rejected value 3.
     */
    public Integer getStatus() {
        return status;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
