/*
 * Event object holding one playing flag; its only constructor requires the value, so there is no
 * default state.
 */
package com.galsalia.qbh_mall.entity.event;

/**
 * 视频播放时候发出的事件
 */
public class VideoPlayingEvent {

    private boolean isPlaying;

    public VideoPlayingEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

}
