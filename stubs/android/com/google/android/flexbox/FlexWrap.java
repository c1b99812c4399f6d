package com.google.android.flexbox;

/**
 * Stand-in for flexbox-layout's FlexWrap constants, written for this project.
 */
public final class FlexWrap {
    /** 放不下时换行 */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
