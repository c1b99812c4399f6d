/*
 * Reports media-stream volume changes to a listener through a broadcast receiver registered for
 * the system volume-change action. registerReceiver and unregisterRecevicer bracket the listening
 * period on the Context given to the constructor. The receiver keeps only music-stream broadcasts
 * and reads the current level from AudioManager. The listener can be set before or after
 * registration, since it is checked for null on each broadcast.
 */
package com.galsalia.qbh_mall.common.utils.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 监听媒体（音乐）音量的变化：系统音量改变时发出 android.media.VOLUME_CHANGED_ACTION 广播
 */
public class VolumeChangeObserver {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private final Context mContext;
    private final AudioManager mAudioManager;
    private OnVolumeChangeListener mVolumeChangeListener;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;

    public VolumeChangeObserver(Context context) {
        mContext = context;
        // The AudioManager comes from the application Context, while the receiver is registered on
        // the Context passed in.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 当前媒体音量
     */
    public int getCurrentMusicVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolumeChangeListener(OnVolumeChangeListener listener) {
        mVolumeChangeListener = listener;
    }

    public void registerReceiver() {
        // Pair this with unregisterRecevicer on the same Context, or Android reports a leaked
        // receiver.
        mVolumeBroadcastReceiver = new VolumeBroadcastReceiver();
        mContext.registerReceiver(mVolumeBroadcastReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterRecevicer() {
        if (mVolumeBroadcastReceiver != null) {
            mContext.unregisterReceiver(mVolumeBroadcastReceiver);
            // Clearing the field makes a repeated unregister do nothing instead of throwing
            // IllegalArgumentException.
            mVolumeBroadcastReceiver = null;
        }
    }

    private class VolumeBroadcastReceiver extends BroadcastReceiver {
        /**
         * A missing stream-type extra gives -1, which never equals STREAM_MUSIC, so such
         * broadcasts are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 只关心媒体音量
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                    && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                    && mVolumeChangeListener != null) {
                // The level is read from AudioManager instead of the broadcast's extras, so it
                // shows the stream's state at the time the broadcast is handled.
                mVolumeChangeListener.onVolumeChanged(getCurrentMusicVolume());
            }
        }
    }

    public interface OnVolumeChangeListener {
        /**
         * @param volume 当前媒体音量，0 为静音
         */
        void onVolumeChanged(int volume);
    }
}
