/*
 * Binds OutlayDetailsActivity's toolbar, RecyclerView, status view and refresh layout by ID from a
 * source view, and clears them on unbind. No click listeners are attached, so unbind only nulls
 * fields. Calling unbind a second time throws IllegalStateException.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class OutlayDetailsActivity_ViewBinding implements Unbinder {
    private OutlayDetailsActivity target;

    @UiThread
    public OutlayDetailsActivity_ViewBinding(OutlayDetailsActivity target) {
        // The decor view is the search root, so the activity's layout must be set before binding,
        // or each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutlayDetailsActivity_ViewBinding(OutlayDetailsActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvOutlayDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvOutlayDetailsRecyclerView'", RecyclerView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutlayDetailsActivity target = this.target;
        // target is nulled before the fields, so a repeated call fails here instead of touching
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.rvOutlayDetailsRecyclerView = null;
        target.msvStatusView = null;
        target.srlRefreshLayout = null;
    }
}
