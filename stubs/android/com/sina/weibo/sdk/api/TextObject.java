package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK 4.x TextObject, written for this project.
 */
public class TextObject {
    public String title;
    public String text;
}
