/*
 * Runs the first-launch introduction: three swipeable image pages with a dot indicator, plus a
 * non-cancelable dialog. The dialog links to the user agreement and privacy policy, and declining
 * it closes this screen. Swiping to the last page swaps the skip icon for a start button. Both
 * buttons initialise the SDKs and store the is_first_start_up flag that SplashActivity checks to
 * pass this screen by next time. They then route to LoginActivity when no token is saved, or to
 * MainActivity otherwise. Permission results go to EasyPermissions, which offers the settings
 * screen after a permanent denial.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.app.App;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.dialog.PersonInfoDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.other.frg.GuideFragment;
import com.white.easysp.EasySP;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class GuideActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String[] PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code matched in onPermissionsDenied to pick out this screen's request.
     */
    private static final int PERMISSION_REQUEST = 1;
    private ViewPager vpGuidePage;
    private CircleIndicator ciIndicator;
    private ImageView btnStartUp;
    private ImageView ivSkip;
    private GuideAdapter mGuideAdapter;
    private List<Fragment> fragments;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // ivSkip is only assigned inside initView(), so this must run before ImmersionBar is given
        // ivSkip as the view to push below the status bar.
        initView();

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBarMarginTop(ivSkip)
                .init();
    }


    private void initView() {
        vpGuidePage = findViewById(R.id.vp_guide_page);
        ciIndicator = findViewById(R.id.ci_indicator);
        btnStartUp = findViewById(R.id.btn_start_up);
        ivSkip = findViewById(R.id.iv_skip);

        fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(R.drawable.bg_guide_1));
        fragments.add(GuideFragment.newInstance(R.drawable.bg_guide_2));
        fragments.add(GuideFragment.newInstance(R.drawable.bg_guide_3));

        mGuideAdapter = new GuideAdapter(getSupportFragmentManager(), fragments);
        vpGuidePage.setAdapter(mGuideAdapter);
        // A limit of size minus one (2 for three pages) keeps every guide page alive instead of
        // recreating pages while swiping.
        vpGuidePage.setOffscreenPageLimit(fragments.size() - 1);
        ciIndicator.setViewPager(vpGuidePage);

        // Not cancelable, so back or outside taps cannot dismiss it and the user must choose;
        // declining finishes this activity, while the accept callback does nothing here.
        final PersonInfoDialog personInfoDialog = new PersonInfoDialog(this, this);
        personInfoDialog.setCancelable(false);
        personInfoDialog.setOnContentClickListener(new PersonInfoDialog.OnContentClickListener() {
            @Override
            public void onUserAgreement() {
                WebViewActivity.toThisActivity(GuideActivity.this, "用户协议", BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=RegProtocol");
            }

            @Override
            public void onPrivacyAgreement() {
                WebViewActivity.toThisActivity(GuideActivity.this, "隐私政策", BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=PrivacyPolicy");
            }
        });
        personInfoDialog.setOnOkClickListener(new PersonInfoDialog.OnOkClickListener() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onOkClick() {
            }
        });
        personInfoDialog.show();
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initListener() {
        super.initListener();
        vpGuidePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the last page (index 2 of 3) shows the start button; INVISIBLE on other
                // pages keeps its layout space. ViewPager does not fire this for the first page
                // shown, so the starting state comes from the layout.
                if (position == fragments.size() - 1) {
                    btnStartUp.setVisibility(View.VISIBLE);
                    ivSkip.setVisibility(View.GONE);
                } else {
                    btnStartUp.setVisibility(View.INVISIBLE);
                    ivSkip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Skip and start run the same exit: the flag is written before leaving, so the next launch
        // takes SplashActivity's timed route instead of coming back here.
        ivSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((App) getApplication()).initSdk();
                EasySP.init(GuideActivity.this).putBoolean("is_first_start_up", true);
                // An empty saved token means nobody is logged in, so login comes before the main
                // screen.
                if (TextUtils.isEmpty(UserSP.get().getToken())) {
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                }
                finish();
            }
        });
        btnStartUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((App) getApplication()).initSdk();
                EasySP.init(GuideActivity.this).putBoolean("is_first_start_up", true);
                if (TextUtils.isEmpty(UserSP.get().getToken())) {
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                }
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only when some permission was permanently denied, so the system prompt can no longer
        // appear, is the user offered the app settings screen with an explanation.
        if (requestCode == PERMISSION_REQUEST
                && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    /**
     * Serves the fragment list by position. It holds the same list object as the activity, so that
     * list's size drives both the page count and the last-page check.
     */
    private class GuideAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public GuideAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than a crash.
            return fragments == null ? 0 : fragments.size();
        }
    }

}
