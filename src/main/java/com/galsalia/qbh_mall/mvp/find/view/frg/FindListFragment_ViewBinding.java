/*
 * Butter Knife binding for FindListFragment. The constructor finds the recycler view and the
 * refresh layout in the given root view by id and stores them in the fragment's fields, and unbind
 * clears them.
 */
package com.galsalia.qbh_mall.mvp.find.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;

public class FindListFragment_ViewBinding implements Unbinder {
    private FindListFragment target;

    @UiThread
    public FindListFragment_ViewBinding(FindListFragment target, View source) {
        this.target = target;

        // Throws if either view is missing or has the wrong type; the quoted field name goes into
        // that error.
        target.rvFindListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvFindListRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call throw above.
        this.target = null;

        target.rvFindListRecyclerView = null;
        target.srlRefreshLayout = null;
    }
}
