/*
 * Holds the API base address as a static field that is not final.
 */
package com.galsalia.qbh_mall.common.app;

public class BaseApi {

    public static String BASE_API = "https://shop.example/mall/api/";

}
