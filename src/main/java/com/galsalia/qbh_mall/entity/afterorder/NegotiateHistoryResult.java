/*
 * Wraps the negotiation history as a list of entries; the list may be null when none were sent.
 */
package com.galsalia.qbh_mall.entity.afterorder;

import java.util.List;

/**
 * 协商历史
 */
public class NegotiateHistoryResult {

    // 协商记录
    private List<ProListBean> proList;

    public List<ProListBean> getProList() {
        return proList;
    }

    /**
     * One negotiation step with author name, avatar, time, step label and content, all plain
     * strings.
     */
    public static class ProListBean {

        // 昵称
        private String nickname;
        // 头像
        private String realPhoto;
        // 时间
        private String createTime;
        // 步骤
        private String step;
        // 内容
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getRealPhoto() {
            return realPhoto;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStep() {
            return step;
        }

        public String getContent() {
            return content;
        }
    }
}
