package com.galsalia.qbh_mall.entity.event;

/**
 * 发表评价成功事件
 */
public class PublishCommentSuccessEvent {


}
