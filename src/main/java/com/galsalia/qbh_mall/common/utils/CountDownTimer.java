/*
 * Subclasses the platform countdown timer unchanged: subclasses implement onTick and onFinish, and
 * the constructor passes both durations through.
 */
package com.galsalia.qbh_mall.common.utils;

/**
 * 倒计时：在主线程回调 onTick（每 countDownInterval 毫秒，参数为剩余毫秒）和 onFinish
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
