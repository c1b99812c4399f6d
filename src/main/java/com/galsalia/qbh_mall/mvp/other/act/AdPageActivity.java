/*
 * Shows a full-screen start-up ad with a five-second skip countdown and then hands over to
 * MainActivity. initView asks AdPagePresenter for the ad. getAdInfoSuccess stores it and loads its
 * picture, while a result with no type, or a failure, leaves for MainActivity at once. Tapping the
 * picture opens a web link, a product page or an ad detail page according to the ad type, and sets
 * isAdClicked. That flag stops the countdown from leaving and makes onResume go to MainActivity
 * when the user comes back.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.CountDownTimer;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.CAdInfoResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.other.contract.AdPageContract;
import com.galsalia.qbh_mall.mvp.other.presenter.AdPagePresenter;

public class AdPageActivity
        extends BaseMvpActivity<AdPagePresenter> implements AdPageContract.View {
    @BindView(R.id.iv_ad_image)
    ImageView ivAdImage;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Kept so anonymous callbacks can pass the activity as a Context to Intents and helpers
     * without writing AdPageActivity.this.
     */
    private AdPageActivity self = this;
    /**
     * Non-null only after getAdInfoSuccess accepted a result with a non-empty type, so gotoWebView
     * can switch on getType() without a null check; taps before then do nothing.
     */
    private CAdInfoResult cAdInfoResult = null;
    private CountDownTimer countDownTimer;
    /**
     * Set when a tap actually opens an ad target; it stops the countdown from jumping to
     * MainActivity and makes onResume go there once the user returns.
     */
    private boolean isAdClicked;
    private String adUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ad_page;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBarMarginTop(tvSkip)
                .init();
        mPresenter.getAdInfo();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Counts down five seconds in one-second steps; the integer division in onTick shows 4300
        // ms left as "跳过 4".
        countDownTimer = new CountDownTimer(5000, 1000) {
            @SuppressLint({"StringFormatMatches", "DefaultLocale"})
            @Override
            public void onTick(long millisUntilFinished) {
                tvSkip.setText(String.format("跳过 %1$s", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvSkip.setText(String.format("跳过 %1$s", "0"));
                if (isAdClicked) {
                    return;
                }
                startActivity(new Intent(self, MainActivity.class));
                finish();
            }
        };
        countDownTimer.start();

        // Skipping goes straight to MainActivity without waiting for the countdown; onDestroy then
        // cancels the timer.
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(self, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public AdPagePresenter createPresenter() {
        return new AdPagePresenter();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from starting MainActivity after this page has gone, for
        // example after a skip or a failure.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void failure(String msg) {
        // Any presenter failure falls through to MainActivity, so a missing ad never holds up
        // start-up.
        dismissLoading();
        startActivity(new Intent(self, MainActivity.class));
        finish();
    }

    @OnClick(R.id.iv_ad_image)
    public void gotoWebView() {
        if (cAdInfoResult != null) {
            //类型  Link=跳转链接  Product=跳转具体商品  Detail=跳转详情页
            adUrl = cAdInfoResult.getLinkUrl();

            switch (cAdInfoResult.getType()) {
                case "Link":
                    //跳转链接
                    if (!TextUtils.isEmpty(adUrl)) {
                        isAdClicked = true;
                        WebViewActivity.toThisActivity(self, "", adUrl);
                    }
                    break;
                case "Product":
                    //跳转具体商品
                    isAdClicked = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", cAdInfoResult.getProductId());
                    startActivity(ProductDetailsActivity.class, bundle);
                    break;
                case "Detail":
                    //跳转详情
                    isAdClicked = true;
                    // Detail ads open a server page built from the ad id, e.g. id 12 gives
                    // BASE_API + "common/viewAdPage.jhtml?id=12".
                    String url = BaseApi.BASE_API + "common/viewAdPage.jhtml?id=" + cAdInfoResult.getId();
                    WebViewActivity.toThisActivity(self, "", url);
                    break;
            }
        }
    }

    @Override
    public void getAdInfoSuccess(CAdInfoResult dto) {
        // A result without a type counts as no ad and goes straight to MainActivity.
        if (dto == null || TextUtils.isEmpty(dto.getType())) {
            startActivity(new Intent(self, MainActivity.class));
            finish();
            return;
        }
        cAdInfoResult = dto;
        GlideUtil.load(self, cAdInfoResult.getPictrue(), ivAdImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume happens with the flag still false; only a return from an opened ad
        // target passes this check and moves on to MainActivity.
        if (isAdClicked) {
            startActivity(new Intent(self, MainActivity.class));
            finish();
        }

    }
}
