/*
 * Loads image URLs into ImageViews through Glide, tied to the given Context's lifecycle,
 * optionally at a fixed size or without the transition.
 */
package com.galsalia.qbh_mall.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按 width x height 像素加载
     */
    public static void loadSize(Context context, String url, int width, int height, ImageView imageView) {
        // override makes Glide decode at exactly width x height pixels instead of the view's
        // measured size, for example 200 x 200 for a thumbnail.
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    /**
     * 头像（CircleImageView 不支持 Glide 的过渡动画，所以 dontAnimate）
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }
}
