/*
 * Plays one banner video over a cover image, switching between a cover state (image plus start
 * button) and a playing state (VideoView plus MediaController). newInstance stores the URLs and
 * picture list as arguments and keeps the ProductFragment reference. initView reads the arguments,
 * registers on the default EventBus, loads the cover and builds the controller, which initListener
 * and every playback method then drive. The start button, completion, errors, the return from
 * VideoDetailsActivity, visibility hints, onPause and EventBus events each move the player and the
 * controller's playing flag together. VolumeChangeObserver keeps the controller's mute flag
 * matched to the music volume.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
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
import com.galsalia.qbh_mall.entity.event.VideoPlayingEvent;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductBannerDetailsActivity;
import com.galsalia.qbh_mall.mvp.other.act.VideoDetailsActivity;
import com.galsalia.qbh_mall.widget.videoview.MediaController;
import com.galsalia.qbh_mall.widget.videoview.VideoView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ConstantConditions")
public class BannerVideoFragment extends BaseFragment implements View.OnClickListener,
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
     * Optional hook, told about a start-button click before playback begins.
     */
    private OnStartPlayListener onStartPlayListener;
    /**
     * Null until initVideoPlayer runs. Most callers below use it without a null check, so they
     * need initView to have run.
     */
    private MediaController mediaController;
    /**
     * Per instance. The ProductFragment passed to newInstance decides whose tv_indicator this
     * instance shows and hides.
     */
    private ProductFragment parent;
    private boolean isStartPlay = false;
    /**
     * Created in onCreate; its receiver is registered only between onResume and onPause.
     */
    private VolumeChangeObserver volumeChangeObserver;
    /**
     * Links the launch in onScaleClick to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    public static BannerVideoFragment newInstance(ProductFragment prdFrg, String videoUrl, String imageUrl, List<String> data) {
        BannerVideoFragment fragment = new BannerVideoFragment();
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
        // Built in onCreate so it already exists when initVideoPlayer reads the volume and when
        // onResume registers it.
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
        // Balanced by the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        GlideUtil.load(getContext(), imageUrl, ivImage);
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        // The URI is set here so the controller is built around a loaded player; startPlay sets it
        // again before each start.
        player.setVideoURI(Uri.parse(videoUrl));
        mediaController = new MediaController(this.getContext())
                .setPlayerParent(playerParent)
                .setPlayer(player)
                .build();
        // setMuted gets true exactly when the music volume is 0. onVolumeChanged keeps the same
        // mapping.
        mediaController.setMuted(volumeChangeObserver.getCurrentMusicVolume() == 0 ? true : false);
        mediaController.setPlaying(player.isPlaying());
    }

    @Override
    public void initListener() {
        // Calls mediaController.setOnScaleClickListener, so initVideoPlayer must already have
        // built the controller.
        super.initListener();
        ivStartPlayer.setOnClickListener(this);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //停止播放，隐藏控制条、VideoView,显示封面图片和开始播放按钮
                mediaController.setPlaying(false);
                // Besides the reset the comment above describes, this shows the parent's
                // tv_indicator again, which onClick hid when playback began. playComplete performs
                // the same steps.
                mediaController.hideController();
                ivImage.setVisibility(View.VISIBLE);
                ivStartPlayer.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                if (parent != null) {
                    parent.rootView.findViewById(R.id.tv_indicator).setVisibility(View.VISIBLE);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                //停止播放，隐藏控制条、VideoView,显示封面图片和开始播放按钮
                playComplete();
                // The reset is the same as on completion. Returning false tells the player the
                // error was not handled here.
                return false;
            }
        });
        mediaController.setOnScaleClickListener(new MediaController.OnScaleClickListener() {
            @Override
            public void onScaleClick() {
                // Hands the current position, the playing flag and the URL to
                // VideoDetailsActivity; onActivityResult reads position and is_playing back from
                // the result.
                Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                Bundle bundle;
                // On API 21 and up the bundle comes from a shared-element transition that pairs
                // the player view with the name VIDEO; older devices get a plain bundle. The same
                // bundle carries both the extras and the start options.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(getActivity(), player, "VIDEO");
                    bundle = optionsCompat.toBundle();
                } else {
                    bundle = new Bundle();
                }
                bundle.putInt("position", player.getCurrentPosition());
                bundle.putBoolean("is_playing", player.isPlaying());
                bundle.putString("video_url", videoUrl);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE, bundle);
                // Pausing after the launch stops this player while the full-screen screen takes
                // over.
                player.pause();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only iv_start_player is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.iv_start_player:
                if (parent != null) {
                    // INVISIBLE hides the indicator while the video plays but keeps its layout
                    // space.
                    parent.rootView.findViewById(R.id.tv_indicator).setVisibility(View.INVISIBLE);
                }
                //开始播放，设置封面图片和开始播放按钮不可见，设置视频可见
                ivImage.setVisibility(View.GONE);
                ivStartPlayer.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                if (onStartPlayListener != null) {
                    // The listener runs before startPlay, so it sees the click before playback
                    // starts.
                    onStartPlayListener.onStartClick(v);
                }
                startPlay();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for REQUEST_CODE is handled, and data is read without a null check in
        // that case.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int pos = bundle.getInt("position");
                boolean isPlaying = bundle.getBoolean("is_playing");
                if (player != null) {
                    // A position of 0, which is also what getInt returns when the key is absent,
                    // resets to the cover state instead of seeking.
                    if (pos == 0) {
                        playComplete();
                        return;
                    }
                    // For example, pos 12000 with is_playing true seeks to 12000 and resumes. With
                    // is_playing false it seeks to 12000 and stays paused.
                    player.seekTo(pos);
                    mediaController.setPlaying(isPlaying);
                    if (isPlaying) {
                        player.start();
                    }
                }
            }
        }
    }

    public void setOnStartPlayListener(OnStartPlayListener onStartPlayListener) {
        this.onStartPlayListener = onStartPlayListener;
    }

    private void startPlay() {
        if (player != null) {
            // The URI is set again before every start, including after completion or an error.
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
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view is bound, hence the null checks on player. On
        // becoming visible, only a player left VISIBLE by the start button resumes, and one
        // showing the cover stays idle. Becoming hidden always pauses.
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
        // Stops playback along with the view, so no player keeps running for a view that is gone.
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.stopPlayback();
        }

    }

    @Override
    public void onResume() {
        // Registered before super.onResume and dropped in onPause, so mute updates arrive only
        // while the fragment is resumed.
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
        // Every onPause pauses the player and clears the controller's playing flag to match.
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
            // For example, a volume of 3 unmutes and 0 mutes. The null check covers a change that
            // arrives before initVideoPlayer.
            mediaController.setMuted(volume == 0 ? true : false);
        }
    }

    /**
     * Shared by the error listener and onActivityResult. It uses mediaController and the bound
     * views without checks, so it needs initView to have run.
     */
    private void playComplete() {
        mediaController.setPlaying(false);
        mediaController.hideController();
        ivImage.setVisibility(View.VISIBLE);
        ivStartPlayer.setVisibility(View.VISIBLE);
        player.setVisibility(View.GONE);
        if (parent != null) {
            parent.rootView.findViewById(R.id.tv_indicator).setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onVidePlayStopEvent(VideoPlayStopEvent event) {
        // Any VideoPlayStopEvent pauses this player, whatever video the event concerns.
        if (player != null) {
            player.pause();
            mediaController.setPlaying(false);
        }
    }

    @Subscribe
    public void onEvent(VideoPlayingEvent event) {
        // Only an event reporting "not playing" pauses this player; a playing event is ignored.
        if (!event.isPlaying()) {
            if (player != null) {
                player.pause();
                mediaController.setPlaying(false);
            }
        }
    }

    public interface OnStartPlayListener {
        void onStartClick(View view);
    }

    @OnClick(R.id.iv_image)
    public void onGotoBannerDetailsView() {
        // Always opens the details with index 0 and the full picture list.
        ProductBannerDetailsActivity.toThisActivity(getActivity(), 0, picList);
    }
}
