/*
 * Launches the PictureSelector image picker in preset configurations: single or multiple gallery
 * selection, camera capture, and square or free cropping. It also offers full-screen preview and
 * removal of the picker's temporary files. Each launcher builds one chain from
 * PictureSelector.create, limits it to images, turns on compression and ends in forResult. The
 * chosen media arrive later in onActivityResult under the requestCode that was passed in.
 */
package com.galsalia.qbh_mall.common.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * 图片选择（PictureSelector 的封装）：相册、拍照、裁剪、预览、清缓存。
 * 选择结果回到调用方的 onActivityResult(requestCode)，用 PictureSelector.obtainMultipleResult 取出；
 * 图片都要压缩，调用方优先上传压缩后的文件。
 */
public class PictureUtils {

    /**
     * 相册选一张
     */
    public static void openAlbumOne(Activity activity, int requestCode) {
        // forResult comes last because it starts the picker; every option set earlier in the chain
        // applies to this one launch.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 相册多选，最多 maxNum 张
     */
    public static void openAlbumMore(Activity activity, int requestCode, int maxNum) {
        // maxSelectNum caps how many images can be ticked, so with maxNum 9 the user can pick at
        // most nine.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 相册多选，最多 maxNum 张，已有的图片预先选中
     */
    public static void openAlbumMore(Activity activity, List<LocalMedia> selected, int requestCode, int maxNum) {
        // selectionMedia starts the passed items ticked and they count toward maxNum, so with 3
        // passed in and maxNum 9 the user can add 6 more.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .selectionMedia(selected)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 拍照
     */
    public static void openCamera(Activity activity, int requestCode) {
        // Goes straight to the camera instead of the gallery; compression applies as in the
        // gallery flows.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 相册选一张并裁剪成正方形（头像等）
     */
    public static void openAlbumOneAndCrap(Activity activity, int requestCode) {
        // enableCrop sends the picked image through the crop screen before the result returns, and
        // withAspectRatio(1, 1) locks that frame to a square.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 拍照并裁剪成正方形
     */
    public static void openCameraAndCrap(Activity activity, int requestCode) {
        // Same square crop as the gallery version, applied to the captured photo.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 相册选一张并裁剪，不限比例（营业执照、凭证等证件照）
     */
    public static void openAlbumOneAndCrapLLB(Activity activity, int requestCode) {
        // With no withAspectRatio call the crop frame isn't locked to a ratio, which fits
        // documents of any shape.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 拍照并裁剪，不限比例（证件照）
     */
    public static void openCameraAndCrapLLB(Activity activity, int requestCode) {
        // Free-ratio crop applied to the captured photo.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 预览图片，从第 position 张开始
     */
    public static void photoPreview(Activity activity, int position, List<LocalMedia> medias) {
        // position is an index into medias, so it should lie between 0 and medias.size() - 1.
        PictureSelector.create(activity).openExternalPreview(position, medias);
    }

    /**
     * 清除选择器产生的缓存文件（拍照、裁剪、压缩的文件）
     */
    public static void clearCache(Context context) {
        // Goes through PictureFileUtils and is separate from CacheManager.clearAllCache.
        PictureFileUtils.deleteCacheDirFile(context);
    }
}
