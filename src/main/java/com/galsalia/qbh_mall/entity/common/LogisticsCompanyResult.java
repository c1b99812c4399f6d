/*
 * Pairs a logistics company code with its display name. Both fields are read-only here and stay
 * null until filled from outside.
 */
package com.galsalia.qbh_mall.entity.common;

/**
 * 物流公司
 */
public class LogisticsCompanyResult {

    // 编码
    private String code;
    // 名称
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
