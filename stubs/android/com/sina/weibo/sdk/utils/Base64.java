package com.sina.weibo.sdk.utils;

/**
 * Stand-in for the Weibo SDK's Base64 helper, written for this project. It really encodes and
 * decodes standard Base64 (android.util.Base64, no line breaks).
 */
public class Base64 {

    public char[] encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP).toCharArray();
    }

    public byte[] decode(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
