package com.galsalia.qbh_mall.common.adapter.callback;

import android.view.View;

/**
 * <pre>
 *   Item点击事件
 * </pre>
 */
public interface OnItemClickListener<T> {
    /**
     * 回到调用
     *
     * @param view     当前View
     * @param item     Item对象
     * @param position 位置
     */
    void onItemClick(View view, T item, int position);
}
