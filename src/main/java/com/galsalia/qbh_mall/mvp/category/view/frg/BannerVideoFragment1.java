/*
 * Plays one banner video over a cover image for a SecurityDetailsActivity, switching between a
 * cover state and a playing state. newInstance stores the URLs and picture list as arguments and
 * keeps the activity reference. initView reads the arguments, registers on the default EventBus,
 * loads the cover and builds the MediaController, which initListener and the playback methods then
 * drive. The start button, completion, errors, visibility hints, onPause and VideoPlayStopEvent
 * keep the player and the controller's playing flag in step. VolumeChangeObserver maps the music
 * volume onto the controller's mute flag.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseFragment;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.utils.volume.VolumeChangeObserver;
import com.galsalia.qbh_mall.entity.event.VideoPlayStopEvent;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductBannerDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.SecurityDetailsActivity;
import com.galsalia.qbh_mall.widget.videoview.MediaController;
import com.galsalia.qbh_mall.widget.videoview.VideoView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ConstantConditions")
public class BannerVideoFragment1 extends BaseFragment implements View.OnClickListener,
        VolumeChangeObserver.OnVolumeChangeListener {

    @BindView(R.id.vv_video_player)
    VideoView player;
    @BindView(R.id.iv_start_player)
    ImageView ivStartPlayer;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rl_playerParent)
    RelativeLayout playerParent;

    private static final String FLAG_VIDEO_URL = "video_url";
    private static final String FLAG_IMAGE_URL = "image_url";
    private static final String FLAG_DATA = "data";
    private String videoUrl;
    private String imageUrl;
    private List<String> picList;

    /**
     * Optional hook, called on a start-button click before playback starts.
     */
    private OnStartPlayListener onStartPlayListener;
    /**
     * Built in initVideoPlayer; most methods below call it unchecked and so depend on initView
     * having run.
     */
    private MediaController mediaController;
    /**
     * Per instance. The SecurityDetailsActivity passed to newInstance decides whose tv_indicator
     * this instance toggles.
     */
    private SecurityDetailsActivity parent;
    /**
     * Created in onCreate; it listens only between onResume and onPause.
     */
    private VolumeChangeObserver volumeChangeObserver;

    public static BannerVideoFragment1 newInstance(SecurityDetailsActivity prdFrg, String videoUrl, String imageUrl, List<String> data) {
        BannerVideoFragment1 fragment = new BannerVideoFragment1();
        // This sets parent for the new instance only.
        fragment.parent = prdFrg;
        Bundle bundle = new Bundle();
        bundle.putString(FLAG_VIDEO_URL, videoUrl);
        bundle.putString(FLAG_IMAGE_URL, imageUrl);
        bundle.putSerializable(FLAG_DATA, (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_banner_video;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so initVideoPlayer can read the current volume and onResume can register
        // the observer.
        volumeChangeObserver = new VolumeChangeObserver(getContext());
        volumeChangeObserver.setVolumeChangeListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            imageUrl = arguments.getString(FLAG_IMAGE_URL);
            videoUrl = arguments.getString(FLAG_VIDEO_URL);
            picList = (List<String>) arguments.getSerializable(FLAG_DATA);
        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        GlideUtil.load(getContext(), imageUrl, ivImage);
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        // Set once here for the controller, and set again in startPlay before each start.
        player.setVideoURI(Uri.parse(videoUrl));
        mediaController = new MediaController(this.getContext())
                .setPlayerParent(playerParent)
                .setPlayer(player)
                .build();
        // setMuted gets true exactly when the music volume is 0, as in onVolumeChanged.
        mediaController.setMuted(volumeChangeObserver.getCurrentMusicVolume() == 0 ? true : false);
        mediaController.setPlaying(player.isPlaying());
    }

    @Override
    public void initListener() {
        // Uses mediaController, player and the bound views, so initView must come first.
        super.initListener();
        ivStartPlayer.setOnClickListener(this);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //停止播放，隐藏控制条、VideoView,显示封面图片和开始播放按钮
                mediaController.setPlaying(false);
                // This also shows the activity's tv_indicator again, undoing the hide done in
                // onClick.
                mediaController.hideController();
                ivImage.setVisibility(View.VISIBLE);
                ivStartPlayer.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                if (parent != null) {
                    parent.findViewById(R.id.tv_indicator).setVisibility(View.VISIBLE);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                //停止播放，隐藏控制条、VideoView,显示封面图片和开始播放按钮
                mediaController.setPlaying(false);
                // Resets to the cover state exactly as on completion. Returning false reports the
                // error as not handled here.
                mediaController.hideController();
                ivImage.setVisibility(View.VISIBLE);
                ivStartPlayer.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                if (parent != null) {
                    parent.findViewById(R.id.tv_indicator).setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks from any id other than iv_start_player are ignored.
        switch (v.getId()) {
            case R.id.iv_start_player:
                if (parent != null) {
                    // INVISIBLE hides the indicator during playback but keeps its layout space.
                    parent.findViewById(R.id.tv_indicator).setVisibility(View.INVISIBLE);
                }
                //开始播放，设置封面图片和开始播放按钮不可见，设置视频可见
                ivImage.setVisibility(View.GONE);
                ivStartPlayer.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                if (onStartPlayListener != null) {
                    // The hook is told before startPlay begins playback.
                    onStartPlayListener.onStartClick(v);
                }
                startPlay();
                break;
        }
    }

    public void setOnStartPlayListener(OnStartPlayListener onStartPlayListener) {
        this.onStartPlayListener = onStartPlayListener;
    }

    private void startPlay() {
        if (player != null) {
            // The URI is reloaded before every start, so a start after completion or an error
            // reopens the same URL.
            player.setVideoURI(Uri.parse(videoUrl));
            player.start();
            mediaController.setPlaying(true);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This may run before views are bound, hence the player null checks. Becoming visible
        // resumes only a player the start button left VISIBLE, and becoming hidden always pauses.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (player != null && player.getVisibility() == View.VISIBLE) {
                player.start();
                mediaController.setPlaying(true);
            }
        } else {
            if (player != null) {
                player.pause();
                mediaController.setPlaying(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the EventBus register from initView and stops the player with its view.
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.stopPlayback();
        }

    }

    @Override
    public void onResume() {
        // Registered before super.onResume and removed in onPause, so volume callbacks come only
        // while resumed.
        if (volumeChangeObserver != null) {
            volumeChangeObserver.registerReceiver();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (volumeChangeObserver != null) {
            volumeChangeObserver.unregisterRecevicer();
        }
        super.onPause();
        // Each pause also clears the controller's playing flag to match.
        if (player != null) {
            player.pause();
            mediaController.setPlaying(false);
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onVolumeChanged(int volume) {
        if (mediaController != null) {
            // For example, a volume of 0 sets muted and 5 clears it. The null check covers calls
            // made before initVideoPlayer.
            mediaController.setMuted(volume == 0 ? true : false);
        }
    }

    @Subscribe
    public void onVidePlayStopEvent(VideoPlayStopEvent event) {
        // Every VideoPlayStopEvent pauses this player.
        if (player != null) {
            player.pause();
            mediaController.setPlaying(false);
        }
    }

    public interface OnStartPlayListener {
        void onStartClick(View view);
    }

    @OnClick(R.id.iv_image)
    public void onGotoBannerDetailsView() {
        // Always opens the details at index 0 with the full picture list.
        ProductBannerDetailsActivity.toThisActivity(getActivity(), 0, picList);
    }
}
