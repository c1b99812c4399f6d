/*
 * Shared string keys; INTENT_CODE_IMG_SELECTED_KEY and SP_AVATAR hold the same value, "avatar".
 */
package com.galsalia.qbh_mall.common.app;

public class Constants {
    public static final String HX_SERVICE_JUMP_PRODUCT_DETAILS = "com.galsalia.qbh_mall.product_details";
    /**
     * avatar
     */
    public static final String INTENT_CODE_IMG_SELECTED_KEY = "avatar";

    public static final String SP_AVATAR = "avatar";
}
