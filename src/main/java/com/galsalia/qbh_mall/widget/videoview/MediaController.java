/*
 * Lays a playback bar (play/pause, mute, seek bar, time labels, fullscreen button) over a
 * VideoView and wires it to the player. Callers construct it, call setPlayer and setPlayerParent,
 * then build(), which attaches the listeners and adds the hidden bar to the parent. A tap on the
 * video toggles the bar, and a delayed message on mHandler hides it after 4 seconds. Dragging the
 * seek bar cancels that timer and restarts it on release.
 */
package com.galsalia.qbh_mall.widget.videoview;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.widget.videoview.utils.MTimeUtils;

public class MediaController {

    private VideoView player;
    private ImageView ivScale;
    //标题栏
    private View titleBar;

    private final Context context;
    private RelativeLayout playerParent;
    //播放栏
    private View controllerView;
    private CheckBox cbStopPlay;
    private CheckBox cbVoiceSwitch;
    private SeekBar sbProgress;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;

    public MediaController(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so its root layout attributes are dropped;
        // build() gives it its own RelativeLayout params before adding it.
        controllerView = LayoutInflater.from(context).inflate(R.layout.view_video_player_controller, null, false);
        cbStopPlay = controllerView.findViewById(R.id.cb_play);
        cbVoiceSwitch = controllerView.findViewById(R.id.cb_music);
        sbProgress = controllerView.findViewById(R.id.sb_progress);
        tvCurrentTime = controllerView.findViewById(R.id.tv_current_progress);
        tvTotalTime = controllerView.findViewById(R.id.tv_total_progress);
        ivScale = controllerView.findViewById(R.id.iv_scale);
    }

    public MediaController setTitleBar(View titleBar) {
        this.titleBar = titleBar;
        return this;
    }

    public MediaController setPlayer(VideoView player) {
        this.player = player;
        return this;
    }

    private View contentView;

    public MediaController setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public MediaController setPlayerParent(RelativeLayout playerParent) {
        this.playerParent = playerParent;
        return this;
    }

    /**
     * Needs setPlayer and setPlayerParent first, because initListener and addView dereference
     * both. Call it only once, since adding a view that already has a parent throws.
     */
    public MediaController build() {
        initListener();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        controllerView.setLayoutParams(params);
        playerParent.addView(controllerView);
        // The bar starts hidden, and the first single tap on the video shows it.
        controllerView.setVisibility(View.GONE);
        return this;
    }

    private OnScaleClickListener onScaleClickListener;

    public interface OnScaleClickListener {
        void onScaleClick();
    }

    public void setOnScaleClickListener(OnScaleClickListener onScaleClickListener) {
        this.onScaleClickListener = onScaleClickListener;
    }

    private void initListener() {
        //播放状态按钮点击监听
        cbStopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when onClick runs, so its checked state
                // is reset from the player's real state.
                if (player.isPlaying()) {
                    player.pause();
                    cbStopPlay.setChecked(false);
                } else {
                    player.start();
                    cbStopPlay.setChecked(true);
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });

        //全屏切换按钮监听
        ivScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onScaleClickListener != null)
                    onScaleClickListener.onScaleClick();
            }
        });

        //静音按钮开关
        cbVoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // This changes the device's music stream, not just this player: checked sets
                // volume 0, and unchecked sets the fixed level 5 instead of restoring the previous
                // volume.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, b ? 0 : 5, 0);
            }
        });

        //进度条滚动监听
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // True only while a drag is in progress, so the progress that onPlaying or setProgress
            // sets never triggers a seek.
            boolean isTouch = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                if (isTouch) {
                    int duration = player.getDuration();
                    // The bar runs from 0 to 100; with a 200000 ms duration, progress 25 seeks to
                    // 200000 * 25 / 100 = 50000 ms.
                    int current = duration * seekBar.getProgress() / 100;
                    player.seekTo(current);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels the pending auto-hide so the bar stays up during the drag.
                mHandler.removeMessages(0);
                isTouch = true;
                player.pause();
                cbStopPlay.setChecked(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The hide timer is restarted only while the bar is showing; a hidden bar needs
                // none.
                if (controllerView.getVisibility() == View.VISIBLE) {
                    if (mHandler != null) {
                        //如果母控制器可见的情况下，再发一个延时信息
                        mHandler.sendEmptyMessageDelayed(0, 4000);
                    }
                }
                isTouch = false;
                player.start();
                cbStopPlay.setChecked(true);
            }
        });
        //视频播放监听
        player.setOnPlayingListener(new VideoView.OnPlayingListener() {
            @Override
            public void onPlaying() {
                int current = player.getCurrentPosition();
                int total = player.getDuration();
                tvCurrentTime.setText(MTimeUtils.formatTime(current));
                tvTotalTime.setText(MTimeUtils.formatTime(total));
                // The position is turned into the same 0 to 100 scale: 30000 of 120000 ms sets
                // progress 25.
                sbProgress.setProgress(100 * current / total);
            }
        });
        //视频播放完成监听
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Unchecks the play box and rewinds, so the next play click starts from zero.
                setPlaying(false);
                player.seekTo(0);
            }
        });
        //点击显示或隐藏控制栏
        player.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGesde.onTouchEvent(motionEvent);
                // Returning true consumes every touch on the player, so the detector sees the full
                // down/up sequence it needs to confirm a single tap.
                return true;
            }
        });
    }


    private class MSimpleGestureDectListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (controllerView.getVisibility() == View.VISIBLE) {
                controllerView.setVisibility(View.GONE);
            } else {
                controllerView.setVisibility(View.VISIBLE);
            }
            if (controllerView.getVisibility() == View.VISIBLE) {
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                    // Any earlier hide message is removed first, so repeated taps leave exactly
                    // one pending 4 second hide.
                    mHandler.sendEmptyMessageDelayed(0, 4000);
                }
            }
            return true;
        }
    }

    private GestureDetector mGesde = new GestureDetector(new MSimpleGestureDectListener());

    /**
     * The handler binds to the constructing thread's Looper, so the controller must be created on
     * a thread that has one, normally the main thread, since the message touches views. Every
     * message hides the bar, and only what 0 is ever sent.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            controllerView.setVisibility(View.GONE);
        }
    };

    public void setTvCurrentTime(String text) {
        if (tvCurrentTime != null) {
            tvCurrentTime.setText(text);
        }
    }

    /**
     * Does not seek: isTouch is false outside a drag, so the seek bar listener ignores this
     * change.
     */
    public void setProgress(int progress) {
        if (sbProgress != null)
            sbProgress.setProgress(progress);
    }


    public void hideController() {
        if (controllerView != null)
            controllerView.setVisibility(View.GONE);
    }

    public void setPlaying(boolean isPlaying) {
        if (cbStopPlay != null)
            cbStopPlay.setChecked(isPlaying);
    }

    /**
     * setChecked fires the mute listener when the state changes, so this also sets the music
     * stream volume.
     */
    public void setMuted(boolean muted) {
        if (cbVoiceSwitch != null) {
            cbVoiceSwitch.setChecked(muted);
        }
    }

}
