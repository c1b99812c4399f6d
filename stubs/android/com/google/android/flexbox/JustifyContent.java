package com.google.android.flexbox;

/**
 * Stand-in for flexbox-layout's JustifyContent constants, written for this project.
 */
public final class JustifyContent {
    /** 每行靠起始端排列 */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
