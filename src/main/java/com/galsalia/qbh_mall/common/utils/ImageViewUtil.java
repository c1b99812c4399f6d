/*
 * Tints a drawable resource and shows it in an ImageView.
 */
package com.galsalia.qbh_mall.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

/**
 * ImageView 工具
 */
public class ImageViewUtil {

    /**
     * 把 drawableId 着色为 color 后设给 imageView（mutate，不影响其他地方用到的同一图片）
     */
    public static void forceTint(Context context, ImageView imageView, int drawableId, int color) {
        // mutate gives this drawable its own state, so the tint doesn't spread to other uses of
        // the same resource. wrap lets DrawableCompat apply the tint on older platform versions.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId).mutate());
        DrawableCompat.setTint(drawable, color);
        imageView.setImageDrawable(drawable);
    }
}
