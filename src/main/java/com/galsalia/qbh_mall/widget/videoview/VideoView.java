/*
 * Extends the platform VideoView with a repeating main-thread task that calls OnPlayingListener
 * about every 500 ms. start posts the task, pause, stopPlayback and detaching cancel it, and the
 * task posts itself again on each run.
 */
package com.galsalia.qbh_mall.widget.videoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 在系统 VideoView 上增加播放进度回调：播放期间每 500 毫秒调用一次 OnPlayingListener。
 */
public class VideoView extends android.widget.VideoView {

    public interface OnPlayingListener {
        void onPlaying();
    }

    private static final long PLAYING_INTERVAL = 500;

    private OnPlayingListener onPlayingListener;

    private final Runnable playingTask = new Runnable() {
        @Override
        public void run() {
            // While not playing, for example after playback completes, the listener is skipped but
            // the task still schedules its next run.
            if (isPlaying() && onPlayingListener != null) {
                onPlayingListener.onPlaying();
            }
            postDelayed(this, PLAYING_INTERVAL);
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPlayingListener(OnPlayingListener onPlayingListener) {
        this.onPlayingListener = onPlayingListener;
    }

    @Override
    public void start() {
        super.start();
        // Removing first leaves at most one pending task, so calling start twice does not double
        // the callback rate.
        removeCallbacks(playingTask);
        post(playingTask);
    }

    @Override
    public void pause() {
        super.pause();
        removeCallbacks(playingTask);
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        removeCallbacks(playingTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playingTask);
        super.onDetachedFromWindow();
    }
}
