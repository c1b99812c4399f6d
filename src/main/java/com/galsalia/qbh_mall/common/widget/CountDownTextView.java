/*
 * Verification-code button: start disables it and runs a self-posting tick that counts 60 seconds
 * down in its text, then re-enables it with the retry label.
 */
package com.galsalia.qbh_mall.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：start() 后倒数 60 秒，期间不可点击，结束后显示“重新获取”。
 */
public class CountDownTextView extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 60;

    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count is shown before it drops, so the text runs from 60s to 1s over 60 runs and
            // the 61st run restores the retry label.
            if (seconds > 0) {
                setText(String.format("重新获取(%ss)", seconds));
                seconds--;
                // The view's postDelayed runs on the UI thread, and the same tick is removed by
                // start and release.
                postDelayed(this, 1000);
            } else {
                setText("重新获取");
                setEnabled(true);
            }
        }
    };

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text given in the layout is kept; only an empty view gets the default label.
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
    }

    /**
     * 开始倒数
     */
    public void start() {
        // Removing first stops a running countdown, so a restart doesn't tick twice per second.
        removeCallbacks(tick);
        seconds = TOTAL_SECONDS;
        setEnabled(false);
        tick.run();
    }

    /**
     * 停止倒数（页面销毁时调用）
     */
    public void release() {
        removeCallbacks(tick);
    }
}
