/*
 * Describes one entry of a reward detail list: an id, two picture strings and a name for the
 * invitee, the order's completion time and status, a status description and a BigDecimal profit.
 * Only plain getters and setters exist, so nothing is parsed, formatted or checked here.
 */
package com.galsalia.qbh_mall.entity.profit;

import java.math.BigDecimal;

public class RewardDetailsListResult {

    /**
     * Primitive int, so an unset id reads as 0.
     */
    private int id;
    private String inviatePicture;
    /**
     * A second picture string alongside inviatePicture; the class does not derive one from the
     * other.
     */
    private String realInviatePicture;
    private String inviteName;
    /**
     * The time is kept as text, so no date parsing happens here.
     */
    private String orderCompleteTime;//审核通过时间
    private String orderStatus;//未审核/已审核
    private String orderStatusDesc;
    private BigDecimal profit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInviatePicture() {
        return inviatePicture;
    }

    public void setInviatePicture(String inviatePicture) {
        this.inviatePicture = inviatePicture;
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getOrderCompleteTime() {
        return orderCompleteTime;
    }

    public void setOrderCompleteTime(String orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public String getRealInviatePicture() {
        return realInviatePicture;
    }

    public void setRealInviatePicture(String realInviatePicture) {
        this.realInviatePicture = realInviatePicture;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }
}
