/*
 * Decides where the app goes at launch. onCreate reads a push notification payload from the
 * launching Intent. initView sends first-time users to GuideActivity; otherwise it starts a
 * two-second timer while SplashPresenter loads the boot picture and checks for an ad. When the
 * timer fires, it initialises the SDKs and opens LoginActivity when there is no token. With a
 * token, it opens the notification target, then AdPageActivity if an ad was found, then
 * MainActivity, in that order of preference. onDestroy removes the handler's messages so a closed
 * splash cannot navigate.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.app.App;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.entity.BootPageDto;
import com.galsalia.qbh_mall.entity.CAdInfoResult;
import com.galsalia.qbh_mall.entity.NofiticationEntity;
import com.galsalia.qbh_mall.entity.NotificationResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.other.contract.SplashContract;
import com.galsalia.qbh_mall.mvp.other.presenter.SplashPresenter;
import com.galsalia.qbh_mall.pusher.JPushUtil;
import com.white.easysp.EasySP;

public class SplashActivity
        extends BaseMvpActivity<SplashPresenter> implements SplashContract.View {
    @BindView(R.id.iv_ad_image)
    ImageView ivAdImage;

    private SplashActivity self = this;
    private NotificationResult notificationResult;
    private CAdInfoResult cAdInfoResult = null;
    /**
     * Created on the UI thread, so the delayed runnable runs there and can start activities
     * directly.
     */
    private final Handler handler = new Handler();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Log.d("SplashActivity", "initView");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Only GuideActivity writes this flag as true, so false means the guide has not been
        // finished yet.
        boolean isFirstStartUp = EasySP.init(self).getBoolean("is_first_start_up");
        if (isFirstStartUp) {
            Log.d("SplashActivity", "startHandler");
            startHandler();
        } else {
            Log.d("SplashActivity", "GuideActivity");
            startActivity(new Intent(self, GuideActivity.class));
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.bootPage();
        mPresenter.getAdInfo();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void failure(String msg) {
        // On a presenter failure the bundled splash picture is shown instead.
        ivAdImage.setImageResource(R.drawable.bg_splash_new);
    }

    @Override
    public void bootPageSuccess(BootPageDto dto) {
        if (dto != null) {
            // If the picture fails to load, Glide falls back to the bundled splash picture.
            Glide.with(self)
                    .load(dto.getPicture())
                    .apply(new RequestOptions()
                            .error(R.drawable.bg_splash_new))
                    .into(ivAdImage);
        } else {
            ivAdImage.setImageResource(R.drawable.bg_splash_new);
        }

    }

    @Override
    public void getAdInfoSuccess(CAdInfoResult dto) {
        // A result without a type is treated as no ad, so the timer sends the user to
        // MainActivity.
        if (dto == null || TextUtils.isEmpty(dto.getType())) {
            cAdInfoResult = null;
            return;
        }
        cAdInfoResult = dto;
    }

    @Override
    public void getAdInfoFail(String msg) {
        cAdInfoResult = null;
    }

    @Override
    protected void onDestroy() {
        // Removing every callback stops the pending two-second runnable from starting activities
        // after this screen has gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startHandler() {
        // Only ad info that arrived within the 2000 ms delay counts; a later reply finds the
        // runnable already run. AdPageActivity fetches the ad again itself, so only its presence
        // is used here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((App) getApplication()).initSdk();
                if (TextUtils.isEmpty(UserSP.get().getToken())) {
                    startActivity(new Intent(self, LoginActivity.class));
                } else {
                    // A notification outranks the ad: MainActivity is started, and then
                    // JPushUtil.openActivity is given the notification data.
                    if (notificationResult != null) {
                        //推送消息
                        startActivity(new Intent(self, MainActivity.class));
                        JPushUtil.openActivity(self, notificationResult);
                    } else {
                        if (cAdInfoResult != null) {
                            //有广告信息
                            startActivity(new Intent(self, AdPageActivity.class));
                        } else {
                            //没有广告信息，进入主页
                            startActivity(new Intent(self, MainActivity.class));
                        }
                    }

                }
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        String data;
        Log.d("devtag", "用户点击打开了通知");
        // The payload comes from the Intent's data URI when present, otherwise from the
        // "JMessageExtra" extra, and is parsed as JSON into NofiticationEntity.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        } else {
            data = null;
        }
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        if (null != data && data.length() > 0) {
            NofiticationEntity jPushExtra = new Gson().fromJson(data, NofiticationEntity.class);
            if (jPushExtra != null) {
                // This runs on the main thread before the posted timer can fire, so the runnable
                // always sees the notification set here.
                notificationResult = jPushExtra.getN_extras();
            }
        }
    }
}
