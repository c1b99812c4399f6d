/*
 * Event object signalling the product video to stop; it carries one play flag set in the
 * constructor.
 */
package com.galsalia.qbh_mall.entity.event;

/**
 * 停止播放商品视频的事件
 */
public class VideoPlayStopEvent {

    // 播放状态
    private boolean play;

    public VideoPlayStopEvent(boolean play) {
        this.play = play;
    }
}
