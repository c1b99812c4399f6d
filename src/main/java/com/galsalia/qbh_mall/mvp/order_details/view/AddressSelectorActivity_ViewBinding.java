/*
 * Binds AddressSelectorActivity's layout views to its fields and routes its two close controls to
 * its onClick, then undoes all of this on unbind. The constructor looks up each view by id in the
 * source view, failing if any is missing, and keeps the two clickable views so their listeners can
 * be cleared later.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class AddressSelectorActivity_ViewBinding implements Unbinder {
  private AddressSelectorActivity target;

  private View llTopView;
  private View tvCancelView;

  @UiThread
  public AddressSelectorActivity_ViewBinding(AddressSelectorActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectorActivity_ViewBinding(final AddressSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view_address, "field 'recyclerViewAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'onClick'");
    llTopView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectorActivity target = this.target;
    // Because target is cleared first, a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.recyclerView = null;
    target.recyclerViewAddress = null;

    // The listeners are removed so these views no longer refer back to the activity.
    llTopView.setOnClickListener(null);
    llTopView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
