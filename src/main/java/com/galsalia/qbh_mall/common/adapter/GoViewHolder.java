/*
 * Holds one RecyclerView row and gives typed, chainable access to its child views. getView looks a
 * child up by id and caches it in a SparseArray, so later calls for the same id reuse the cached
 * view. Each setter casts that view to the type it needs, so passing an id whose view is of
 * another type fails with ClassCastException.
 */
package com.galsalia.qbh_mall.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * GoAdapter 的 ViewHolder：按 id 缓存子 View，setter 返回自身以便链式调用。
 */
public class GoViewHolder extends RecyclerView.ViewHolder {

    /**
     * 由调用方加载图片（如 Glide）
     */
    public interface ImageLoader {
        /**
         * Called synchronously by setImageLoader with the row's ImageView; the implementation
         * decides how the image is loaded.
         */
        void loadImage(ImageView imageView);
    }

    private final SparseArray<View> mViews = new SparseArray<>();

    public GoViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null from findViewById is stored too, but the cache also returns null for unknown
        // keys, so a missing id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: T is inferred from the assignment target at the call site, for example
        // TextView in setText.
        return (T) view;
    }

    public GoViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public GoViewHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public GoViewHolder setImageResouce(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public GoViewHolder setImageLoader(int viewId, ImageLoader imageLoader) {
        ImageView imageView = getView(viewId);
        imageLoader.loadImage(imageView);
        return this;
    }

    public GoViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public GoViewHolder setChildClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
