/*
 * Connects a CategoryFragment to its inflated layout. The constructor fills the fragment's two
 * RecyclerView fields, its search layout and its two status views from the source view. Debounced
 * clicks on the search layout are routed to onGotoSearchView. unbind may run only once: it clears
 * those five fields and removes the click listener, so the fragment keeps no view references after
 * its view is gone.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Held separately because unbind detaches the click listener after the fragment's own field
     * has already been nulled.
     */
    private View llSearchLayoutClickView;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        View view;
        target.rvLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_left_recycler_view, "field 'rvLeftRecyclerView'", RecyclerView.class);
        target.rvRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_right_recycler_view, "field 'rvRightRecyclerView'", RecyclerView.class);
        // Looked up as a plain View first, so the same reference can serve both as the field value
        // and as the click target.
        view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'rlSearchLayout' and method 'onGotoSearchView'");
        target.rlSearchLayout = Utils.castView(view, R.id.ll_search_layout, "field 'rlSearchLayout'", LinearLayout.class);
        llSearchLayoutClickView = view;
        // Debounced, so rapid repeated taps on the search bar trigger onGotoSearchView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoSearchView();
            }
        });
        target.msvLeftStatusView = Utils.findRequiredViewAsType(source, R.id.msv_left_status_view, "field 'msvLeftStatusView'", MultiStatusView.class);
        target.msvRightStatusView = Utils.findRequiredViewAsType(source, R.id.msv_right_status_view, "field 'msvRightStatusView'", MultiStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeftRecyclerView = null;
        target.rvRightRecyclerView = null;
        target.rlSearchLayout = null;
        target.msvLeftStatusView = null;
        target.msvRightStatusView = null;

        llSearchLayoutClickView.setOnClickListener(null);
        llSearchLayoutClickView = null;
    }
}
