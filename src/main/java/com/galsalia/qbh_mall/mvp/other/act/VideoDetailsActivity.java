/*
 * Plays a video full-screen from the position and play state passed in the launching Intent, then
 * returns the final position and play state as the activity result. initView reads the extras,
 * creates the volume observer and builds the MediaController around the player. initListener
 * depends on that controller already existing. Volume changes toggle the controller's mute state.
 * The return icon, the back key and the controller's scale button all leave through finishResult.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.utils.volume.VolumeChangeObserver;
import com.galsalia.qbh_mall.widget.videoview.MediaController;
import com.galsalia.qbh_mall.widget.videoview.VideoView;

/**
 * Desc:视频详情页
 */

public class VideoDetailsActivity extends BaseActivity implements VolumeChangeObserver.OnVolumeChangeListener {

    /**
     * Alias for the activity, passed both as the Context and as the volume listener.
     */
    private VideoDetailsActivity self = this;

    @BindView(R.id.vv_video_player)
    VideoView player;
    @BindView(R.id.rl_playerParent)
    RelativeLayout playerParent;

    private String videoUrl;

    private MediaController mediaController;
    private VolumeChangeObserver volumeChangeObserver;//监听音量的改变

    /**
     * Stays 0 when no extras arrive, so playback then starts from the beginning.
     */
    private int position;    //当前播放的位置参照毫秒
    private boolean isPlaying;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Without extras, position stays 0, isPlaying stays false and videoUrl stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position");
            isPlaying = bundle.getBoolean("is_playing");
            videoUrl = bundle.getString("video_url");
        }

        // Must be created before initVideoPlayer, which reads the current volume from it.
        volumeChangeObserver = new VolumeChangeObserver(self);
        volumeChangeObserver.setVolumeChangeListener(self);

        initVideoPlayer();
    }

    @Override
    public void initListener() {
        super.initListener();

        // mediaController is built inside initView, so this must run after initView or it is null
        // here.
        mediaController.setOnScaleClickListener(new MediaController.OnScaleClickListener() {
            @Override
            public void onScaleClick() {
                finishResult();  //旋转屏幕直接退出。。。
            }
        });
    }

    private void initVideoPlayer() {
        player.setVideoURI(Uri.parse(videoUrl));

        mediaController = new MediaController(self)
                .setPlayerParent(playerParent)
                .setPlayer(player)
                .build();

        mediaController.setMuted(volumeChangeObserver.getCurrentMusicVolume() == 0);//根据当前音量设置静音状态
        mediaController.setPlaying(player.isPlaying());
        mediaController.setPlaying(isPlaying);
        // Seeks before any start so playback resumes where the caller left off; for example, 15000
        // resumes at 15 seconds.
        player.seekTo(position);
        // When the caller was paused, the video stays paused at the sought position.
        if (isPlaying) player.start();
    }

    /**
     * 音量改变监听，控制静音图标显示
     *
     * @param cv
     */
    @Override
    public void onVolumeChanged(int cv) {
        if (mediaController != null) {
            // A volume of 0 shows the muted state; any other value clears it.
            mediaController.setMuted(cv == 0);
        }
    }

    @OnClick(R.id.iv_return)
    public void onReturn() {
        finishResult();
    }

    /**
     * Reads the player before finish so the caller gets where playback stopped; the keys match
     * those read in initView, so the caller can pass them straight back in.
     */
    private void finishResult() {
        Intent intent = new Intent();
        intent.putExtra("position", player.getCurrentPosition());
        intent.putExtra("is_playing", player.isPlaying());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The base method is not called; finishResult calls finish itself, so every back press also
     * sets the result.
     */
    @Override
    public void onBackPressed() {
        finishResult();
    }
}
