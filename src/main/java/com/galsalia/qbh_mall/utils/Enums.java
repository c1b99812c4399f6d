/*
 * Groups enums that pair each constant with its own code. After-sale edit mode and after-sale type
 * use integer codes, and order status uses strings.
 */
package com.galsalia.qbh_mall.utils;

/**
 * 相关枚举
 */

public class Enums {

    /**
     * 售后订单的表示
     */
    public enum AfterEdit {

        /**
         * Codes are read through getEdit, not ordinal, although both match here.
         */
        APPLICATION(0),//申请售后
        MODIFY(1);//修改售后

        private int edit;

        AfterEdit(int edit) {
            this.edit = edit;
        }

        public int getEdit() {
            return edit;
        }
    }

    /**
     * 售后的类型
     */
    public enum AfterSaleType {

        ONLY_REFUND(0),//仅退款
        RETURN_OF_GOODS(1),//退货退款
        EXCHANGE(2),//换货
        ALL(3);//全部

        private int type;

        AfterSaleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum OrderStatus {

        /**
         * getStatus returns these exact strings, casing included, so comparisons against them must
         * match case.
         */
        WAIT_PAY("WaitPay"),
        WAIT_LOGISTICS("WaitLogistics"),
        WAIT_CONFIRM("WaitConfirm"),
        WAIT_COMMENT("WaitComment"),
        COMPLETE("Complete"),
        CANCEL("Cancel");

        private String status;

        OrderStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

}
