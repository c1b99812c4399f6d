/*
 * Adds SDK start-up, version lookup and APK installation to the base application. The version
 * getters share one package-info lookup, which returns null when the package is not found; the
 * getters turn that into an empty string or 0. installApk builds a view intent for the file at the
 * given path and chooses a content URI or a file URI according to the platform level.
 */
package com.galsalia.qbh_mall.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.galsalia.qbh_mall.common.app.BaseApp;
import com.galsalia.qbh_mall.pusher.JPushUtil;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.utils.qq.QQUtil;
import com.galsalia.qbh_mall.utils.sina.SinaUtil;

import java.io.File;

/**
 * 应用入口。第三方 SDK 不在 onCreate 初始化，而是在闪屏/引导结束（用户同意隐私政策）后由 initSdk 初始化。
 */
public class App extends BaseApp {

    /**
     * 初始化推送、客服和分享 SDK；闪屏结束和引导页离开时都会调用，可重复调用。
     */
    public void initSdk() {
        // Initialization runs in this order: push, customer service chat, then the QQ and Sina
        // utilities, each receiving the application instance.
        JPushUtil.init(this);
        HXIMUtil.init(this);
        QQUtil.create(this);
        SinaUtil.init(this);
    }

    /**
     * 当前版本名，如 "1.0.0"；读取失败返回 ""。
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionName : "";
    }

    /**
     * 当前版本号（versionCode）；读取失败返回 0。
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getPackageInfo() {
        Context context = getContext();
        try {
            // Flags 0 asks for no extra package data, since versionName and versionCode are part
            // of the basic info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 打开系统安装界面安装下载好的 apk。7.0 起通过 FileProvider（authority 为 包名.fileprovider）共享文件。
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the call start an activity from a non-Activity context, such as the
        // application itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The installer reads the package through the content URI, so it needs this temporary
            // read grant to open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
