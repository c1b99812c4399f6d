/*
 * Works like the hour-based countdown but splits the remaining time into days, hours, minutes and
 * seconds. start stores the deadline and callback and runs tick immediately. Each tick re-reads
 * the clock and reposts itself one second later until onFinish fires, after which nothing is
 * reposted.
 */
package com.galsalia.qbh_mall.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时到某个时间点（毫秒时间戳），在主线程每秒回调剩余的天、时、分、秒
 */
public class CountDownUtil1 {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private OnCountDownCallBack callBack;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - System.currentTimeMillis();
            if (left <= 0) {
                callBack.onFinish();
                return;
            }
            // For example, 90061 s left gives 1 day (86400 s), then 3661 s remains for 1 hour,
            // then 61 s gives 1 min and 1 s.
            long seconds = left / 1000;
            callBack.onProcess((int) (seconds / 86400), (int) (seconds % 86400 / 3600),
                    (int) (seconds % 3600 / 60), (int) (seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * @param endTime  截止时间（毫秒时间戳）
     * @param callBack 立即回调一次，之后每秒一次，到点回调 onFinish；再次 start 会替换上一次
     */
    public void start(long endTime, OnCountDownCallBack callBack) {
        this.endTime = endTime;
        this.callBack = callBack;
        // Clearing the queue before the immediate run leaves a single repeating chain when start
        // is called again.
        handler.removeCallbacks(tick);
        tick.run();
    }

    /**
     * 停止倒计时，之后不再回调
     */
    public void onDestroy() {
        handler.removeCallbacks(tick);
    }

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }
}
