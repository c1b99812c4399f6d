package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's PictureMimeType, written for this project.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    /** 只选图片 */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    private PictureMimeType() {
    }
}
