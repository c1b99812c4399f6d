package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK 4.x WeiboMultiMessage (text + image of a share), written for this
 * project.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
