/*
 * Connects SearchActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view by id under a root view, casts it to the field's type
 * and stores it on the activity. It also wraps clicks on the delete icon and the cancel text in
 * debouncing listeners that call onDelHistory and onCancel. unbind reverses this: it drops the
 * activity reference, nulls each bound field and detaches the two click listeners.
 */
package com.galsalia.qbh_mall.mvp.home.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held so unbind can remove the click listener from the delete-history icon.
   */
  private View view2131231095;

  /**
   * Held so unbind can remove the click listener from the cancel text, which has no field of its
   * own on the activity.
   */
  private View view2131231666;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.rvHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history_recycler_view, "field 'rvHistoryRecyclerView'", RecyclerView.class);
    target.rvHotSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_recycler_view, "field 'rvHotSearchRecyclerView'", RecyclerView.class);
    // One lookup serves both the ivDelHistory field and the click binding, so the view is found
    // first and cast separately.
    view = Utils.findRequiredView(source, R.id.iv_del_history, "field 'ivDelHistory' and method 'onDelHistory'");
    target.ivDelHistory = Utils.castView(view, R.id.iv_del_history, "field 'ivDelHistory'", ImageView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelHistory();
      }
    });
    target.llHistorySearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_search_layout, "field 'llHistorySearchLayout'", LinearLayout.class);
    target.llHotSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_hot_search_layout, "field 'llHotSearchLayout'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view2131231666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running on
    // already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryRecyclerView = null;
    target.rvHotSearchRecyclerView = null;
    target.ivDelHistory = null;
    target.llHistorySearchLayout = null;
    target.llHotSearchLayout = null;
    target.etSearch = null;

    // Detaching the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its views.
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231666.setOnClickListener(null);
    view2131231666 = null;
  }
}
