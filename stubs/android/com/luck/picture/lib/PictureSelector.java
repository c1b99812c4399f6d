package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), written for this project. It does not
 * do the real service: the camera, the album and the image preview are a device and its screens,
 * so nothing is opened. obtainMultipleResult really reads a selection from a result Intent, under
 * PictureConfig.EXTRA_RESULT_SELECTION, so a test can hand one in.
 */
public final class PictureSelector {

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    /** 相册（mimeType 见 PictureMimeType） */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    /** 拍照 */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel();
    }

    /**
     * The real library opens its full-screen preview of the images from position. The stand-in
     * opens nothing.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    /**
     * 取出选择结果：result Intent 里 EXTRA_RESULT_SELECTION 下的 LocalMedia 列表；没有时为空列表
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            ArrayList<LocalMedia> result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (result != null) {
                return result;
            }
        }
        return new ArrayList<>();
    }
}
