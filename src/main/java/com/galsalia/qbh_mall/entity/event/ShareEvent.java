package com.galsalia.qbh_mall.entity.event;

/**
 * 分享事件
 */
public class ShareEvent {


}
