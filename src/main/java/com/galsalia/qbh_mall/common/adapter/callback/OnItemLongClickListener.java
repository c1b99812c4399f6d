/*
 * Callback for a long press on a list item, given its view, item and position.
 */
package com.galsalia.qbh_mall.common.adapter.callback;

import android.view.View;

/**
 * <pre>
 *   Item长按
 * </pre>
 */
public interface OnItemLongClickListener<T> {

    boolean onItemLongClick(View view, T data, int position);

}
