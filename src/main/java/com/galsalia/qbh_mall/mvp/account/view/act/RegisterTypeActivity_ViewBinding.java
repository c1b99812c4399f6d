/*
 * Binds RegisterTypeActivity's toolbar and its two registration rows from a root view, routes
 * clicks on both rows to the same onViewClicked method, and unbind reverses the bindings. The two
 * row views are also kept privately so their listeners can be removed on unbind.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class RegisterTypeActivity_ViewBinding implements Unbinder {
    private RegisterTypeActivity target;

    private View view2131231200;

    private View view2131231229;

    @UiThread
    public RegisterTypeActivity_ViewBinding(RegisterTypeActivity target) {
        // The one-argument form starts lookups at the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterTypeActivity_ViewBinding(final RegisterTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_geren, "field 'llGeren' and method 'onViewClicked'");
        target.llGeren = Utils.castView(view, R.id.ll_geren, "field 'llGeren'", LinearLayout.class);
        view2131231200 = view;
        // The clicked view is passed through as p0, which lets onViewClicked tell the rows apart
        // by id. The debouncing listener drops repeat clicks that come before its reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qiye, "field 'llQiye' and method 'onViewClicked'");
        target.llQiye = Utils.castView(view, R.id.ll_qiye, "field 'llQiye'", LinearLayout.class);
        view2131231229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterTypeActivity target = this.target;
        // Calling unbind twice throws rather than touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.llGeren = null;
        target.llQiye = null;

        // Detaching the listeners stops the row views from keeping the activity reachable.
        view2131231200.setOnClickListener(null);
        view2131231200 = null;
        view2131231229.setOnClickListener(null);
        view2131231229 = null;
    }
}
