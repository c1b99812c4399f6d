/*
 * Connects SearchResultActivity's annotated fields and click methods to the views of its layout.
 * The constructor finds each required view by id under the root, casts it to the field type and
 * stores it on the activity. It then attaches debouncing click listeners to the back and search
 * layouts that call onFinish and onGotoSearchView. unbind clears the activity reference and each
 * bound field and detaches those two listeners; calling it twice throws.
 */
package com.galsalia.qbh_mall.mvp.home.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.MyRadioGroup;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept so unbind can detach the back-layout click listener.
   */
  private View view2131231179;

  /**
   * Kept so unbind can detach the search-layout click listener.
   */
  private View view2131231238;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Binds against the window's decor view, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.rvSearchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_result_recycler_view, "field 'rvSearchResultRecyclerView'", RecyclerView.class);
    target.mrgSortRadioGroup = Utils.findRequiredViewAsType(source, R.id.mrg_sort_radio_group, "field 'mrgSortRadioGroup'", MyRadioGroup.class);
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    // These two views are bound only for clicks and have no field on the activity, so each is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onFinish'");
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "method 'onGotoSearchView'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoSearchView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrowDown = null;
    target.ivArrowUp = null;
    target.rvSearchResultRecyclerView = null;
    target.mrgSortRadioGroup = null;
    target.rbPrice = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;

    // Removing the listeners drops their captured reference to the activity, so the detached views
    // no longer keep it reachable.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
  }
}
