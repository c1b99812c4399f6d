/*
 * Fixed set of client-side failure kinds, each pairing a string code with a message for display.
 */
package com.galsalia.qbh_mall.common.net.error;

/**
 * 网络请求的本地错误码
 */
public enum ErrorStatus {

    /**
     * Codes run from "-1" to "-7" and are strings, like HttpResult.code, so both kinds can be
     * handled with the same string comparisons.
     */
    NETWORK_ERROR("-1", "网络错误"),
    NETWORK_CONNECT_TIMEOUT("-2", "网络连接超时"),
    NETWORK_CONNECT_ERROR("-3", "网络连接失败"),
    DATA_ANALYSIS_ERROR("-4", "数据解析错误"),
    UNKNOWN_HOST_ERROR("-5", "无法连接到服务器"),
    PARAMETER_ERROR("-6", "参数错误"),
    UNKNOWN_ERROR("-7", "未知错误");

    private final String code;
    private final String msg;

    ErrorStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
