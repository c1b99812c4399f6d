package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's PictureConfig constants, written for this project.
 */
public final class PictureConfig {

    /**
     * Key of the result Intent's extra: an ArrayList of LocalMedia (Parcelable), the selection.
     * PictureSelector.obtainMultipleResult reads it; whoever hands a result in (a test) puts it.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    /** 单选 */
    public static final int SINGLE = 1;
    /** 多选 */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
