/*
 * Binds AddressManagerActivity's five view fields by id and wires the add-address image to
 * onGotoAddAddressView through a debounced click listener. unbind may run only once. It nulls the
 * fields and detaches that one listener. Listeners the activity sets itself, such as the toolbar,
 * refresh and status-view handlers, are not touched here.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View view2131231078;

    @UiThread
    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        // Binding searches the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;

        View view;
        target.rvAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_address_recycler_view, "field 'rvAddressRecyclerView'", RecyclerView.class);
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        // The add image is both a field and a click source, so it is looked up once, cast for the
        // field, and stored.
        view = Utils.findRequiredView(source, R.id.iv_add_address, "field 'ivAddAddress' and method 'onGotoAddAddressView'");
        target.ivAddAddress = Utils.castView(view, R.id.iv_add_address, "field 'ivAddAddress'", ImageView.class);
        view2131231078 = view;
        // The debounced listener ignores a quick second tap, so one tap opens one add screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoAddAddressView();
            }
        });
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManagerActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddressRecyclerView = null;
        target.tlToolbar = null;
        target.ivAddAddress = null;
        target.msvStatusView = null;
        target.srlRefreshLayout = null;

        // Removing the listener drops the view's reference to the activity.
        view2131231078.setOnClickListener(null);
        view2131231078 = null;
    }
}
