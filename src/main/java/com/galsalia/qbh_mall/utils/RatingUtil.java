/*
 * Maps a whole-number rating from 1 to 5 to its label; any other value, such as 4.5 or 0, gives an
 * empty string.
 */
package com.galsalia.qbh_mall.utils;

public class RatingUtil {
    public static String getRatingLevel(float rating) {
        String level = "";
        if (rating == 1.0) {
            level = "非常差";
        } else if (rating == 2.0) {
            level = "差";
        } else if (rating == 3.0) {
            level = "一般";
        } else if (rating == 4.0) {
            level = "好";
        } else if (rating == 5.0) {
            level = "非常好";
        }
        return level;
    }
}
