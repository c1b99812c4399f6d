package com.galsalia.qbh_mall.entity.event;

/**
 * 环信 接收消息的事件
 */
public class HxMessageReceiveEvent {

}
