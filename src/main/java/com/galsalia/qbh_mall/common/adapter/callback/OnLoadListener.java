/*
 * Package-private callback, visible only inside this package, for loading more items.
 */
package com.galsalia.qbh_mall.common.adapter.callback;

interface OnLoadListener {

    void onLoadMore();
}
