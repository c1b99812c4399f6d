package com.galsalia.qbh_mall.common.utils;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * json 为 null 时返回 null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * 把已解析的对象（如 Gson 的 Map）转成 cls
     */
    public static <T> T fromObject(Object object, Class<T> cls) {
        return GSON.fromJson(GSON.toJsonTree(object), cls);
    }
}
