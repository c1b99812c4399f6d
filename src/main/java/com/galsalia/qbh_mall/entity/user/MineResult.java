/*
 * Data for the Mine page in three parts: the user's profile and membership state, order counts per
 * stage, and coupons the user can claim. Membership expiry and certification state are strings
 * holding fixed codes from their notes, so they are compared by string equality.
 */
package com.galsalia.qbh_mall.entity.user;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的
 */
public class MineResult {

    // 用户
    private UserBean user;
    // 订单数量
    private OrderBean order;
    // 可领取的优惠券
    private List<DiscountsBean> discounts;

    public UserBean getUser() {
        return user;
    }

    public OrderBean getOrder() {
        return order;
    }

    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public static class UserBean {

        // 昵称
        private String nickname;
        // 头像
        private String realPhoto;
        // 会员类型 Common/Temp/Enterprise...
        private String vipType;
        // 会员标识文字
        private String flag;
        // 会员到期状态 0、1=有效 2=已到期
        private String isExpires;
        // 到期日期 yyyy-MM-dd
        private String expiresDate;
        // 认证状态 No/Wait/Success/Fail
        private String authStatus;
        // 认证状态描述
        private String authStatusDesc;
        // 认证失败原因
        private String reason;
        // 1=开启通知
        private Integer notificationEnabled;
        // 企业认证
        private EnterpriseBean enterprise;

        public String getNickname() {
            return nickname;
        }

        public String getRealPhoto() {
            return realPhoto;
        }

        public String getVipType() {
            return vipType;
        }

        public String getFlag() {
            return flag;
        }

        /**
         * Returns the code as a String, so test "2".equals(getIsExpires()) for expired; both 0 and
         * 1 count as valid, and comparing with an Integer never matches.
         */
        public String getIsExpires() {
            return isExpires;
        }

        /**
         * Fixed yyyy-MM-dd text, so two such strings sort in the same order as the dates they
         * name.
         */
        public String getExpiresDate() {
            return expiresDate;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public String getAuthStatusDesc() {
            return authStatusDesc;
        }

        /**
         * Goes with authStatus Fail, the state whose cause this text explains.
         */
        public String getReason() {
            return reason;
        }

        /**
         * A boxed Integer that can be null: getNotificationEnabled() == 1 unboxes and throws
         * NullPointerException when the field is absent, while Integer.valueOf(1).equals(...) does
         * not.
         */
        public Integer getNotificationEnabled() {
            return notificationEnabled;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public static class EnterpriseBean {

            // 申请类型
            private int applyType;

            public int getApplyType() {
                return applyType;
            }
        }
    }

    /**
     * Each count defaults to 0 when absent, so a missing stage and an empty one look the same.
     */
    public static class OrderBean {

        // 待付款
        private int waitPay;
        // 待审核
        private int waitAudit;
        // 待发货
        private int waitLogistics;
        // 待收货
        private int waitConfirm;
        // 待评价
        private int waitComment;
        // 售后
        private int after;

        public int getWaitPay() {
            return waitPay;
        }

        public int getWaitAudit() {
            return waitAudit;
        }

        public int getWaitLogistics() {
            return waitLogistics;
        }

        public int getWaitConfirm() {
            return waitConfirm;
        }

        public int getWaitComment() {
            return waitComment;
        }

        public int getAfter() {
            return after;
        }
    }

    public static class DiscountsBean {

        // 优惠券id
        private long id;
        // 名称
        private String name;
        // 类型 Product=指定商品 其他=满减
        private String type;
        // 优惠金额
        private BigDecimal discountAmount;
        // 满减额度
        private BigDecimal limitAmount;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Only Product has its own meaning; any other type string is a threshold discount, so a
         * limit of 100 with a discount of 10 means 10 off once the order reaches 100.
         */
        public String getType() {
            return type;
        }

        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }

        public BigDecimal getLimitAmount() {
            return limitAmount;
        }
    }
}
