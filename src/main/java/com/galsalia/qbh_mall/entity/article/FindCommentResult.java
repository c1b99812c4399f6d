/*
 * Holds one article comment; an empty reply hides the reply block.
 */
package com.galsalia.qbh_mall.entity.article;

/**
 * 文章评论
 */
public class FindCommentResult {

    // 昵称
    private String nickname;
    // 头像
    private String realPhoto;
    // 时间
    private String createTime;
    // 评论内容
    private String content;
    // 回复，空则不显示
    private String reply;

    public String getNickname() {
        return nickname;
    }

    public String getRealPhoto() {
        return realPhoto;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }
}
