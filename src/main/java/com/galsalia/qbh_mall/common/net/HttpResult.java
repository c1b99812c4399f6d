/*
 * Holder that Gson fills by field name from the response body: code and message as strings, and
 * object as the typed payload.
 */
package com.galsalia.qbh_mall.common.net;

/**
 * 接口返回的统一格式：code 为 "1" 时成功，object 为数据
 */
public class HttpResult<T> {

    /**
     * Kept as a String, so checks use equals, as RxUtil does against Constants.HTTP_TOKEN_EXPIRED.
     */
    private String code;
    private String message;
    private T object;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
