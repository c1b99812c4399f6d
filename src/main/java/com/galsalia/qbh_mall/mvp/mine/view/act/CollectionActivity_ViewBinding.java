/*
 * Connects CollectionActivity's bound fields to the views in its layout and wires the
 * cancel-collection text to onCancelCollection. The constructor looks up each view by id under the
 * given root and fails if a view is missing or has the wrong type. unbind later clears every field
 * and removes the click listener, and it may run only once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.SkidRecyclerView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Kept so unbind can remove the click listener from the cancel view.
   */
  private View tvCancelCollectionView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // This form uses the window's decor view as the root, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_selected, "field 'cbAllSelect'", CheckBox.class);
    target.rvCollectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collection_recycler_view, "field 'rvCollectionRecyclerView'", SkidRecyclerView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_collection, "field 'tvCancelCollection' and method 'onCancelCollection'");
    target.tvCancelCollection = Utils.castView(view, R.id.tv_cancel_collection, "field 'tvCancelCollection'", TextView.class);
    tvCancelCollectionView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a burst of taps opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelCollection();
      }
    });
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the activity no longer needs them.
    target.cbAllSelect = null;
    target.rvCollectionRecyclerView = null;
    target.tlToolbar = null;
    target.rlBottomLayout = null;
    target.tvCancelCollection = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;

    tvCancelCollectionView.setOnClickListener(null);
    tvCancelCollectionView = null;
  }
}
