/*
 * Formats playback positions in milliseconds as clock text.
 */
package com.galsalia.qbh_mall.widget.videoview.utils;

import java.util.Locale;

/**
 * 播放时间格式化
 */
public class MTimeUtils {

    /**
     * 毫秒转为 "mm:ss"，满一小时为 "HH:mm:ss"；负数（时长未知）按 0 处理
     */
    public static String formatTime(int millis) {
        // Example: 3725000 ms is 3725 s, that is 1 h, 2 min and 5 s, giving "01:02:05"; 65000 ms
        // gives "01:05".
        int totalSeconds = Math.max(millis, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
