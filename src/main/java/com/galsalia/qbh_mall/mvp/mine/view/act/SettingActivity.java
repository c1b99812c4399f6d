/*
 * Builds the settings screen, which shows the app version, cache size, customer-service phone and
 * two article titles, and routes each settings row to its screen or action. initData asks the
 * presenter for the phone number and article list, and the presenter answers through the
 * SettingContract.View callbacks further down. Storage work runs on RxJava io threads and reports
 * back on the main thread. Checking for updates needs the two storage permissions first:
 * EasyPermissions callbacks resume the check, and a newer server version leads to an update
 * dialog, a download and an install. Logout and account removal both finish every activity and
 * reopen LoginActivity once the presenter reports success.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.hyphenate.helpdesk.callback.Callback;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.app.App;
import com.galsalia.qbh_mall.app.Constants;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.dialog.ProgressDialog;
import com.galsalia.qbh_mall.common.dialog.PromptDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.AppManager;
import com.galsalia.qbh_mall.common.utils.CacheManager;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.common.utils.download.DownloadUtil;
import com.galsalia.qbh_mall.common.utils.download.OnDownloadProgressListener;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.dialog.VersionUpdateDialog;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;
import com.galsalia.qbh_mall.entity.user.CustomerPhoneResult;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.mine.contract.act.SettingContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.SettingPresenter;
import com.galsalia.qbh_mall.mvp.other.act.SpaceWebViewActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.galsalia.qbh_mall.pusher.JPushUtil;
import com.galsalia.qbh_mall.utils.ToolUtils;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View,EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_customer_phone_number)
    TextView tvCustomerPhoneNumber;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_info_use)
    TextView tvInfoUse;
    @BindView(R.id.tv_info_share)
    TextView tvInfoShare;
    @BindView(R.id.tv_icp_no)
    TextView tvIcpNo;
    /**
     * Lets anonymous listeners and lambdas refer to the activity, where a bare this would mean the
     * inner class.
     */
    private SettingActivity self = this;
    /**
     * Passed to PermissionUtil.requestPermission and matched again in onPermissionsGranted to
     * resume the version check.
     */
    private static final int REQUEST_UPDATE_CODE = 1;
    private static final int REQUEST_CACHE_CODE = 2;

    /**
     * Both storage permissions are checked and requested together; the update flow goes on only
     * when all of them are held.
     */
    private static final String[] prems = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Kept as a field so the permission callbacks can dismiss the explanation shown in
     * onCheckUpdate.
     */
    private PermissionTipDialog tipDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvVersion.setText("V" + App.getVersionName());
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests complete later, in getCustomerPhoneSuccess and
        // getProtectArticleListSuccess, so the labels keep their layout text until then.
        mPresenter.customerPhone();
        mPresenter.protectArticleList();
        getCacheSize();
    }

    @SuppressLint("CheckResult")
    private void getCacheSize() {
        // Works out the cache size off the main thread and sets the label on the main thread. It
        // emits one string and completes. onError is empty, so a failure leaves the label
        // unchanged. It also runs after clearing the cache to refresh the figure.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            emitter.onNext(CacheManager.getTotalCacheSize(self));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String cache) {
                tvCacheSize.setText(cache);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.ll_user_info_layout)
    public void onGotoUserInfoView() {
        startActivity(UserInfoActivity.class);
    }

    @OnClick(R.id.rl_about_layout)
    public void onGotoAboutWeView() {
        startActivity(AboutWeActivity.class);
    }

    @OnClick(R.id.rl_push1_layout)
    public void gotoNotiSetting() {
        startActivity(NotificationSettingActivity.class);
    }

    @OnClick(R.id.rl_privance_layout)
    public void gotoPrivance() {
        // Opens the privacy article, id 6, from the API base URL.
        WebViewActivity.toThisActivity(self, "隐私政策", BaseApi.BASE_API + "article/viewArticle.jhtml?id=6");
    }

    @OnClick(R.id.rl_icp_layout)
    public void gotoIcpWebview() {
        SpaceWebViewActivity.toThisActivity(this,"ICP备案管理系统","http://beian.miit.gov.cn");
    }

    @OnLongClick(R.id.rl_icp_layout)
    public boolean copyIcp(){
        ((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("",tvIcpNo.getText().toString()));
        toast("已复制");
        return true;
    }

    @OnClick(R.id.rl_check_update_layout)
    public void onCheckUpdate() {
        // Without the permissions, the tip dialog explains why they are needed and the request
        // goes out, then this returns. The check itself runs later from onPermissionsGranted. With
        // the permissions, the presenter checks the current version name at once.
        if (!PermissionUtil.checkPermission(self, prems)) {
            tipDialog = new PermissionTipDialog(self);
            tipDialog.setRightText("我们需要申请存储权限来为您提供程序更新服务，您是否同意？");
            tipDialog.show();
            PermissionUtil.requestPermission(self, "版本更新需要申请读写权限，您是否同意?", REQUEST_UPDATE_CODE, prems);
            return;
        }
        mPresenter.versionUpdate(App.getVersionName());
    }

    @OnClick(R.id.rl_info_share_layout)
    public void onInfoShareClick() {
        // Uses the label text as the page title. getProtectArticleListSuccess fills that label
        // from article 11, the same id loaded here.
        WebViewActivity.toThisActivity(self, tvInfoShare.getText().toString(), BaseApi.BASE_API + "article/viewArticle.jhtml?id=11");
    }

    @OnClick(R.id.rl_info_use_layout)
    public void onInfoUseClick() {
        // Pairs with article id 10, whose title getProtectArticleListSuccess puts into tvInfoUse.
        WebViewActivity.toThisActivity(self, tvInfoUse.getText().toString(), BaseApi.BASE_API + "article/viewArticle.jhtml?id=10");
    }

    private void showDownloadingDialog(String url) {
        // The dialog cannot be cancelled, so the user waits until the download finishes or fails.
        ProgressDialog downloadDialog = new ProgressDialog(self);
        downloadDialog.isCancel(false);
        // Saves the package as qbh.apk under Constants.APP_DOWNLOAD. The listener is attached
        // before the dialog is shown.
        DownloadUtil.get().download(url, Constants.APP_DOWNLOAD + File.separator + "qbh.apk")
                .setDownloadListener(new OnDownloadProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                        // For example, progress 42 gives the title 下载中...42%, and the bar is set
                        // to 42.
                        downloadDialog.setTitle(String.format("下载中...%s", progress + "%"));
                        downloadDialog.setProgress(progress);
                    }

                    @Override
                    public void onFinish(String path) {
                        downloadDialog.dismiss();
                        toast("下载完成");
                        // Installs from the path the downloader reports, not from the path built
                        // above.
                        App.installApk(self, path);
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        downloadDialog.dismiss();
                        toast("下载失败");
                    }
                });
        downloadDialog.show();
    }

    @OnClick(R.id.rl_clear_cache_layout)
    public void onClearCache() {
        PromptDialog cacheDialog = new PromptDialog(self);
        cacheDialog.setTitle("确认清除缓存吗?");
        cacheDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                cacheDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                // Clearing runs on an io thread. Only onComplete does anything, and it recomputes
                // the size so the label shows the cache after clearing. The dialog is dismissed
                // right away and does not wait for the clear to finish.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        CacheManager.clearAllCache(self);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        getCacheSize();
                    }
                });
                cacheDialog.dismiss();
            }
        });
        cacheDialog.show();
    }

    @OnClick(R.id.btn_logout)
    public void onLogout() {
        PromptDialog logoutDialog = new PromptDialog(self);
        logoutDialog.setTitle("是否确定退出该账号?");
        logoutDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                logoutDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                // Only the presenter's logout leads to logoutSuccess, which clears the token and
                // navigates. Stopping push and the IM logout start right away, whatever the server
                // replies. The IM callback ignores every outcome.
                mPresenter.logout();
                JPushUtil.stopPush(getApplicationContext());
                HXIMUtil.logout(false, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    @OnClick(R.id.rl_call_layout)
    public void onCallService() {
        // Dials whatever the label holds, either the layout text or the number from
        // getCustomerPhoneSuccess.
        callPhone(tvCustomerPhoneNumber.getText().toString());
    }

    @OnClick(R.id.rl_help_center_layout)
    public void onGotoHelpCenterView() {
        startActivity(HelpCenterActivity.class);
    }

    @OnClick(R.id.rl_destroy_account)
    public void onDestroyAccount() {
        PromptDialog cacheDialog = new PromptDialog(self);
        cacheDialog.setTitle("确认注销账号吗？");
        cacheDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                cacheDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                cacheDialog.dismiss();
                // Account removal goes through the presenter's unsubscribe. On success it comes
                // back as unsubscribeSuccess.
                mPresenter.unsubscribe();
            }
        });
        cacheDialog.show();
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void failure(String message) {
        // Every presenter failure ends here and is shown as a toast with the server or error
        // message.
        toast(message);
    }

    @Override
    public void switchPusherSuccess(boolean isPusher) {

    }

    @Override
    public void hasNewVersion(final VersionUpdateResult result) {
        // The server version string with its dots removed is compared against the local version code
        int version;
        try {
            // Removes the dots before parsing, so 1.2.3 becomes 123. A version that is null, empty
            // or not numeric, such as 1.2a, throws, and the exception is caught and reported as no
            // update.
            version = Integer.valueOf(result.getVersion().replaceAll("[.]", ""));
        } catch (Exception ex) {
            toast("暂无更新");
            return;
        }
        // With a local version code of 123, a server value of 123 or lower stops here. 124 or
        // higher goes on to the dialog.
        if (version <= App.getVersionCode()) {
            toast("暂无更新");
            return;
        }
        VersionUpdateDialog updateDialog = new VersionUpdateDialog(self);
        updateDialog.setVersion("版本号:" + result.getVersion());
        updateDialog.setMessage(result.getContent());
        // The server's force flag decides how the dialog presents its buttons.
        updateDialog.setShowSingle(result.isForce());
        updateDialog.setOnPromptListener(new VersionUpdateDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                updateDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                updateDialog.dismiss();
                // The download URL comes from the same server result that passed the version
                // check.
                showDownloadingDialog(result.getUrl());
            }
        });
        updateDialog.show();
        // The width is set after show(), on the window now displayed: 280dp converted to pixels,
        // with the height wrapping the content.
        updateDialog.getWindow().setLayout(ToolUtils.dip2px(self, 280), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void logoutSuccess() {
        toast("退出登录成功");
        // Clears the token, then finishes every activity in the stack before opening login, so
        // back navigation cannot return to signed-in screens.
        UserSP.get().setToken("");
        AppManager.get().finishAll();
        startActivity(LoginActivity.class);
    }

    @Override
    public void getCustomerPhoneSuccess(CustomerPhoneResult customerPhoneResult) {
        // A null result leaves the layout's default phone text in place.
        if (customerPhoneResult != null) {
            tvCustomerPhoneNumber.setText(customerPhoneResult.getPhone());
        }
    }

    @Override
    public void getProtectArticleListSuccess(List<AboutWeArticleListResult> aboutWeArticleListResults) {
        // Only ids 10 and 11 are used, and other entries are skipped. If an id appears twice, the
        // last title wins. An empty list leaves both labels as they are.
        for (AboutWeArticleListResult a :
                aboutWeArticleListResults) {
            if (a.getId() == 10) {
                tvInfoUse.setText(a.getTitle());
                continue;
            }
            if (a.getId() == 11) {
                tvInfoShare.setText(a.getTitle());
            }
        }
    }

    @Override
    public void unsubscribeSuccess() {
        toast("注销成功");
        UserSP.get().setToken("");
        AppManager.get().finishAll();
        startActivity(LoginActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (tipDialog != null) tipDialog.dismiss();
        // Only the update request resumes work here. Any other granted request code only dismisses
        // the tip.
        if (requestCode == REQUEST_UPDATE_CODE) {
            mPresenter.versionUpdate(App.getVersionName());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (tipDialog != null) tipDialog.dismiss();
        // If any permission was denied with do-not-ask-again, only system settings can grant it,
        // so the settings dialog points the user there. Otherwise nothing happens, and tapping the
        // row again asks once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作").setTitle("必需权限").build().show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls release on the shared downloader that showDownloadingDialog started.
        DownloadUtil.get().release();
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // An empty number gives a bare tel: URI.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
