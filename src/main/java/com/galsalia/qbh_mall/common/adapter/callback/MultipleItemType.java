package com.galsalia.qbh_mall.common.adapter.callback;

/**
 * Returns the layout resource to inflate for this item and its view type.
 */
public interface MultipleItemType<T> {
    /**
     * Item 类型
     *
     * @param item item
     * @return 类型 返回类型和ViewType一致
     */
    int getLayoutId(T item, int viewType);
}
