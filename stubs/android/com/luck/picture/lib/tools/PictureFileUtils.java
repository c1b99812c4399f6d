package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Stand-in for PictureSelector 2.x's PictureFileUtils, written for this project. The stand-in
 * picker takes and crops no pictures, so it has no cache files to delete.
 */
public class PictureFileUtils {

    /**
     * 清除选择器的缓存文件（替身没有缓存，不做事）
     */
    public static void deleteCacheDirFile(Context context) {
    }
}
