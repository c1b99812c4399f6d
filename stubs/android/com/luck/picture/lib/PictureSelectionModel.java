package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's PictureSelectionModel (the option chain), written for this
 * project. The camera and the album are a device: this plain stand-in accepts the options and
 * opens nothing. A selection can be handed in as the result Intent of the request code (see
 * PictureSelector.obtainMultipleResult).
 */
public class PictureSelectionModel {

    PictureSelectionModel() {
    }

    /** PictureConfig.SINGLE / MULTIPLE */
    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        return this;
    }

    /** 已选中的图片 */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    /** 裁剪框宽高比 */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    /**
     * The real library starts its picker / camera screen here. The stand-in starts nothing, so no
     * onActivityResult follows unless a test delivers one.
     */
    public void forResult(int requestCode) {
    }
}
