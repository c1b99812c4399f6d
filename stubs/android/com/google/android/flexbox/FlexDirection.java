package com.google.android.flexbox;

/**
 * Stand-in for flexbox-layout's FlexDirection constants, written for this project.
 */
public final class FlexDirection {
    /** 主轴水平，从左到右 */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
