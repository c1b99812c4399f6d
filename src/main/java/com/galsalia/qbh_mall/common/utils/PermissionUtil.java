/*
 * Checks and requests runtime permissions by handing them to EasyPermissions.
 */
package com.galsalia.qbh_mall.common.utils;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 运行时权限；申请结果回到 Activity 的 onRequestPermissionsResult（再交给 EasyPermissions）
 */
public class PermissionUtil {

    /**
     * 是否已拥有全部权限
     */
    public static boolean checkPermission(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermission(Activity activity, String rationale, int requestCode, String... perms) {
        // requestCode comes back to the Activity's result callback so it can tell requests apart.
        // rationale is the explanation EasyPermissions may show to the user.
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }
}
