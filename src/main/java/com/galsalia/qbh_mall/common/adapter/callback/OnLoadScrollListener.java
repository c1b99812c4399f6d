/*
 * Calls the subclass's onLoadMore from the scroll events of a RecyclerView whose layout manager is
 * a LinearLayoutManager, including GridLayoutManager, which extends it.
 */
package com.galsalia.qbh_mall.common.adapter.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载：向下滚动到最后一项可见时调用 onLoadMore。
 */
public abstract class OnLoadScrollListener extends RecyclerView.OnScrollListener implements OnLoadListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only downward scrolls count, so a list short enough to fit on screen never scrolls and
        // never loads more; other layout managers are ignored.
        if (dy > 0 && layoutManager instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // Fires on every downward scroll step while the last item stays visible; for example,
            // with 20 items it fires each time position 19 is the last visible row.
            if (lastVisible == layoutManager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }
}
