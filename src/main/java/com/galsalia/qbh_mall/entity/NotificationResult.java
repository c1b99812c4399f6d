/*
 * Describes where a push message leads, using detailType plus detailId, orderStatus or afterType.
 * detailId is a primitive long, so it reads 0 when no value was set.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 推送消息的目标，与消息中心的跳转字段相同，由 JPushUtil.openActivity 打开
 */
public class NotificationResult {

    // 消息id
    private long id;
    // 标题
    private String title;
    // 跳转类型 Detail/Order/After/Profit/VipAuth/HomePage/Special/ProductDetail
    private String detailType;
    // 目标id（订单、售后单、专题或商品）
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
