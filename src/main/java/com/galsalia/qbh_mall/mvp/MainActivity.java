/*
 * Main screen of the app: it hosts five tab fragments in one container, switches them from a
 * bottom tab bar, and runs startup checks through MainPresenter. initData asks for a version
 * check. hasNewVersion or noVersion then requests the home popup ad, so in this class getHomeAd
 * runs only after the update prompt is declined or no newer version is found. onResume passes any
 * pending command text to shareDisc and refreshes the unread message count, whose result shows or
 * clears the dot on the mine tab. Storage permission requests go through EasyPermissions, and the
 * update download resumes in onPermissionsGranted.
 */
package com.galsalia.qbh_mall.mvp;

import android.Manifest;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.app.App;
import com.galsalia.qbh_mall.common.dialog.ProgressDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.download.DownloadUtil;
import com.galsalia.qbh_mall.common.utils.download.OnDownloadProgressListener;
import com.galsalia.qbh_mall.dialog.MainAdDialog;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.dialog.ShareEarnDialog;
import com.galsalia.qbh_mall.dialog.VersionUpdateDialog;
import com.galsalia.qbh_mall.entity.PopupAdEntity;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;
import com.galsalia.qbh_mall.entity.product.ShareDiscResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.cart.view.frg.CartFragment;
import com.galsalia.qbh_mall.mvp.category.view.frg.CategoryFragment;
import com.galsalia.qbh_mall.mvp.home.view.frg.FindFragment;
import com.galsalia.qbh_mall.mvp.home.view.frg.HomeFragment;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MineFragment;
import com.galsalia.qbh_mall.mvp.other.contract.MainContract;
import com.galsalia.qbh_mall.mvp.other.presenter.MainPresenter;
import com.galsalia.qbh_mall.pusher.UnreadMsgReceiver;
import com.galsalia.qbh_mall.utils.CommandUtil;
import com.galsalia.qbh_mall.utils.LocalReceiver;
import com.galsalia.qbh_mall.utils.StringUtil;
import com.galsalia.qbh_mall.utils.ToolUtils;
import com.white.easysp.EasySP;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yinglan.alphatabs.OnTabChangedListner;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, EasyPermissions.PermissionCallbacks {

    private static final String[] PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,};

    /**
     * Filled in by MainActivity_ViewBinding; the mine tab view is kept on its own so its unread
     * dot can be shown or cleared.
     */
    @BindView(R.id.tab_bottom_nav)
    AlphaTabsIndicator tabBottomNav;
    @BindView(R.id.atv_mine_tab)
    AlphaTabView atvMineTab;

    private MainActivity self = this;
    /**
     * The five tab fragments are created lazily by setIndexSelected and restored by tag in
     * initView after recreation; null means that tab has not been opened yet.
     */
    private HomeFragment homeFragment;
    private CategoryFragment categoryFragment;
    private FindFragment findFragment;
    private CartFragment cartFragment;
    private MineFragment mineFragment;
    private static LocalReceiver localReceiver;
    /**
     * Created in registerUnreadMsg; initListener attaches its count listener only if it already
     * exists at that point.
     */
    private UnreadMsgReceiver unreadMsgReceiver;
    /**
     * Set in registerUnreadMsg and used by onDestroy to unregister both receivers;
     * LocalBroadcastManager.getInstance hands out one shared instance per application, so this is
     * the same manager registerLocalReceiver registered with.
     */
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // After recreation the FragmentManager has already restored the added fragments, so they
        // are found again by the tags setIndexSelected gives them; without this, new instances
        // would be added on top of the restored ones.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
            categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag("category");
            findFragment = (FindFragment) fragmentManager.findFragmentByTag("find");
            cartFragment = (CartFragment) fragmentManager.findFragmentByTag("cart");
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
        }
        // The home tab is always selected first, also after recreation.
        setIndexSelected(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tab positions map straight to the setIndexSelected indices 0 to 4.
        tabBottomNav.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                setIndexSelected(position);
            }
        });

        if (unreadMsgReceiver != null) {
            unreadMsgReceiver.setOnUnreadMsgCountListener(new UnreadMsgReceiver.OnUnreadMsgCountListener() {
                @Override
                public void onUnreadMsgCount(String count) {
                    // A count above zero shows the dot; this listener never clears it, that
                    // happens in getUnreadMsgSuccess.
                    if (Integer.parseInt(count) > 0) atvMineTab.showPoint();
                }
            });
        }
    }

    /**
     * Shows the share dialog for a shareDisc result and passes it the command text together with
     * the result.
     */
    private void showShareEarnDialog(String content, ShareDiscResult shareDiscResult) {
        ShareEarnDialog dialog = new ShareEarnDialog(self);
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
        dialog.setData(content, shareDiscResult);
    }

    /**
     * Listens for unread message count broadcasts; the receiver reports counts to the listener set
     * in initListener.
     */
    private void registerUnreadMsg() {
        localBroadcastManager = LocalBroadcastManager.getInstance(self);
        IntentFilter intentFilter = new IntentFilter();
        unreadMsgReceiver = new UnreadMsgReceiver();
        intentFilter.addAction("com.galsalia.qbh_mall.unread.msg.count");
        localBroadcastManager.registerReceiver(unreadMsgReceiver, intentFilter);
    }

    /**
     * Builds one transaction that hides every fragment created so far, then either adds the chosen
     * one on first use, under the tag initView looks up, or shows it, and sets the status bar.
     * Tabs 0 to 3 get a white bar with dark icons, tab 4 uses color_primary. An index outside 0 to
     * 4 only hides everything. Example: opening tab 3 the first time creates CartFragment and adds
     * it as "cart"; later visits only call show.
     */
    private void setIndexSelected(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added fragments stay attached, so hiding them all first leaves only the selected one
        // visible in fl_container.
        hideFragmentAll(fragmentTransaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_container, homeFragment, "home");
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;

            case 1:
                if (categoryFragment == null) {
                    categoryFragment = CategoryFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_container, categoryFragment, "category");
                } else {
                    fragmentTransaction.show(categoryFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;

            case 2:
                if (findFragment == null) {
                    findFragment = FindFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_container, findFragment, "find");
                } else {
                    fragmentTransaction.show(findFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;

            case 3:
                if (cartFragment == null) {
                    cartFragment = CartFragment.newInstance(2);
                    fragmentTransaction.add(R.id.fl_container, cartFragment, "cart");
                } else {
                    fragmentTransaction.show(cartFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;

            case 4:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_container, mineFragment, "mine");
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.color_primary)
                        .init();
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragmentAll(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (categoryFragment != null) {
            fragmentTransaction.hide(categoryFragment);
        }
        if (findFragment != null) {
            fragmentTransaction.hide(findFragment);
        }
        if (cartFragment != null) {
            fragmentTransaction.hide(cartFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty command string is sent to shareDisc, and the clipboard is then cleared so
        // the same text is not sent again on the next resume.
        String content = CommandUtil.getCommand(self);
        if (!TextUtils.isEmpty(content)) {
            mPresenter.shareDisc(content);
            CommandUtil.clearClipboard(self);
        }
        // Rechecked on every resume so the mine tab dot reflects the current count whenever the
        // screen comes back.
        mPresenter.unreadMsgCount();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the version check; both of its callbacks lead on to the popup ad request.
        mPresenter.versionUpdate(App.getVersionName());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both receivers are registered here and unregistered in onDestroy.
        registerLocalReceiver();
        registerUnreadMsg();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    //注册局部广播
    public void registerLocalReceiver() {
        // Kept in a static field so onDestroy can unregister it; it listens for the action "1001"
        // and for the product details action.
        localReceiver = new LocalReceiver();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(self);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("1001");
        intentFilter.addAction("com.galsalia.qbh_mall.product_details");
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        // Each receiver is unregistered only if it was created.
        if (unreadMsgReceiver != null) {
            localBroadcastManager.unregisterReceiver(unreadMsgReceiver);
        }
        if (localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }

        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it, since the current time minus 0 is far above 2000.
     */
    private long mPressedTime = 0;

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();
        // Two presses within two seconds exit. Example: a press at 10000 ms shows the toast and
        // stores 10000; a press at 11500 ms gives 1500, which is not above 2000, so finish runs; a
        // press at 12500 ms instead would show the toast again.
        if ((mNowTime - mPressedTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {
            finish();
        }
    }

    @Override
    public void failure(String failure) {
        toast(failure);
    }

    @Override
    public void getUnreadMsgSuccess(CountMsgResult data) {
        // The system and logistics counts are added: 0 + 3 shows the dot, while 0 + 0 or a null
        // result clears it.
        if (data != null) {
            if (data.getSystem() + data.getLogistics() > 0) {
                atvMineTab.showPoint();
            } else {
                atvMineTab.removeShow();
            }
        } else {
            atvMineTab.removeShow();
        }
    }

    @Override
    public void shareDiscSuccess(String extract, ShareDiscResult data) {
        // A null result shows no dialog.
        if (data != null) {
            showShareEarnDialog(extract, data);
        }
    }

    private static final int REQUEST_UPDATE_CODE = 1; //版本更新

    @Override
    public void hasNewVersion(VersionUpdateResult data) {
        int version = 0;
        try {
            // Dots are removed and the remaining digits are read as one integer, e.g. "1.2.10"
            // becomes 1210, which is then compared directly with App.getVersionCode(). If data or
            // its version is null, or the digits do not parse, the method returns here without
            // requesting the home ad.
            String v = data.getVersion().replaceAll("[.]", "");
            version = Integer.valueOf(v);
        } catch (Exception e) {
            return;
        }
        int currentVersion = App.getVersionCode();
        if (version > currentVersion) {
            VersionUpdateDialog updateDialog = new VersionUpdateDialog(self);
            updateDialog.setVersion("版本号:" + data.getVersion());
            updateDialog.setMessage(data.getContent());
            updateDialog.setShowSingle(data.isForce());
            updateDialog.setOnPromptListener(new VersionUpdateDialog.OnPromptListener() {
                @Override
                public void onLeftClick(View view) {
                    // Declining the update still moves on to the popup ad.
                    updateDialog.dismiss();
                    mPresenter.getHomeAd();
                }

                @Override
                public void onRightClick(View view) {
                    updateDialog.dismiss();
                    // Without both storage permissions it records showStorageDialog as true, shows
                    // the tip dialog, stores the url in versionUrl for onPermissionsGranted, and
                    // requests the permissions under REQUEST_UPDATE_CODE. With them, the download
                    // starts at once.
                    if (!PermissionUtil.checkPermission(self, prems)) {
                        EasySP.init(self).putBoolean("showStorageDialog", true);
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请读写权限来进行版本更新检测，您是否同意？如您拒绝，我们将不再进行此提醒");
                        tipDialog.show();
                        versionUrl = data.getUrl();
                        PermissionUtil.requestPermission(self, "我们需要申请读写权限来进行版本更新检测，您是否同意？如您拒绝，我们将不再进行此提醒"
                                , REQUEST_UPDATE_CODE, prems);
                    } else {
                        showDownloadingDialog(data.getUrl());
                    }
                }
            });
            updateDialog.show();
            // The width is fixed at 280dp converted to pixels, and the height wraps the content.
            updateDialog.getWindow().setLayout(ToolUtils.dip2px(self, 280), WindowManager.LayoutParams.WRAP_CONTENT);
            // Returning here holds back the ad while the prompt is open; of the two buttons, only
            // the left one requests it.
            return;
        }
        // A version equal to or lower than the installed one goes straight to the ad.
        mPresenter.getHomeAd();
    }

    @Override
    public void noVersion(String msg) {
        mPresenter.getHomeAd();
    }

    /**
     * The last ad dialog shown; it is checked so a second result does not stack another dialog
     * while one is still showing.
     */
    private MainAdDialog adDialog = null;

    @Override
    public void getHomeAdSuccess(PopupAdEntity data) {
        if (adDialog != null && adDialog.isShowing()) return;
        if(data != null) {
            adDialog = new MainAdDialog(self);
            adDialog.setData(data);
            adDialog.setOnDetailListener(new MainAdDialog.OnDetailListener() {
                @Override
                public void onClick(View view) {
                    // Only type 1 ads with a non-empty detail id act on a click, passing the
                    // detail id and ad id to batchGetDis; for other ads the click does nothing.
                    if(data.getType() == 1 && StringUtil.isNotNullAndEmpty(data.getDetailId())) {
                        mPresenter.batchGetDis(data.getDetailId(), data.getId());
                    }
                }
            });
            adDialog.show();
            WindowManager.LayoutParams layoutParams = adDialog.getWindow().getAttributes();
            // The window is centred after show, using its current attributes.
            layoutParams.gravity = Gravity.CENTER;
            adDialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void batchGetDis(String data) {
        Toast.makeText(self, "优惠券已发放到您的账户", Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads the url to qbh.apk in the app-specific external Downloads directory behind a
     * dialog that cannot be cancelled. Each progress value updates the bar and the title, e.g. 42
     * gives the downloading text followed by "42%". On finish the dialog closes and the file at
     * destPath is installed; on failure the dialog closes and only a toast is shown.
     */
    private void showDownloadingDialog(String url) {
        ProgressDialog downloadDialog = new ProgressDialog(self);
        downloadDialog.isCancel(false);
        DownloadUtil.get().download(url, getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "qbh.apk").setDownloadListener(new OnDownloadProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                downloadDialog.setTitle(String.format("下载中...%s", progress + "%"));
                downloadDialog.setProgress(progress);
            }

            @Override
            public void onFinish(String destPath) {
                downloadDialog.dismiss();
                toast("下载完成");
                App.installApk(self, destPath);
            }

            @Override
            public void onFail(String errorInfo) {
                downloadDialog.dismiss();
                toast("下载失败");
            }
        });
        downloadDialog.show();
    }

    private static final int REQUEST_CACHE_CODE = 2;  //缓存
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Storage permissions checked and requested before the update download.
     */
    private static final String[] prems = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private PermissionTipDialog tipDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which reports back through onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }


    /**
     * Update url saved while the permission request is pending and read in onPermissionsGranted.
     */
    private String versionUrl;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // Only the update request resumes a download, and an empty or missing versionUrl skips it.
        if (requestCode == REQUEST_UPDATE_CODE) {
            if (StringUtil.isNotNullAndEmpty(versionUrl))
                showDownloadingDialog(versionUrl);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
        // The tip dialog is closed whether or not the permissions were granted.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
