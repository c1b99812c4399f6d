/*
 * One entry in the message centre: text and time, a read flag, and a jump target given by
 * detailType and detailId. orderStatus and afterType add detail for order and after-sales jumps.
 */
package com.galsalia.qbh_mall.entity.user;

/**
 * 消息中心
 */
public class MsgCenterListResult {

    // 消息id
    private long id;
    // 标题
    private String title;
    // 内容
    private String content;
    // 时间
    private String createTime;
    // 0=未读
    private int isRead;
    // 跳转类型 Detail/Order/After/Profit/VipAuth/HomePage/Special/ProductDetail
    private String detailType;
    // 目标id
    private long detailId;
    // 订单状态
    private String orderStatus;
    // 售后类型 Refund/SaleReturn
    private String afterType;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * 0 means unread; because this is an int, an absent field also reads 0 and shows as unread.
     */
    public int getIsRead() {
        return isRead;
    }

    public String getDetailType() {
        return detailType;
    }

    public long getDetailId() {
        return detailId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getAfterType() {
        return afterType;
    }
}
