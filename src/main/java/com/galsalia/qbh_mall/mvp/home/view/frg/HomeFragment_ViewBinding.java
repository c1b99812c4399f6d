/*
 * Binds the home fragment's views and click handlers to an inflated layout. The constructor looks
 * up each required view by resource id, casts it, stores it in the fragment's field, and attaches
 * debounced click listeners that forward to the fragment's search, message-center and onKefuView
 * handlers. unbind() undoes this: it nulls the fragment fields and detaches the three listeners.
 * The three stored click views are kept only so unbind can reach them. Construct on the UI thread
 * after inflation, and call unbind at most once.
 */
package com.galsalia.qbh_mall.mvp.home.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.yyydjk.library.BannerLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and a later unbind call uses that
   * null to detect a repeat.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can still remove the listener after the fragment's own field for this view has
   * been cleared.
   */
  private View searchLayoutView;

  private View msgCenterLayoutView;

  private View kefuLayoutView;

  /**
   * Every lookup here is required. If source lacks one of these ids or a view has the wrong type,
   * Utils throws with the quoted field or method text, so the layout and this list must stay in
   * step.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because the same view serves both as a typed field and as a
    // click source. The description names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'llSearchLayout' and method 'onGotoSearchView'");
    target.llSearchLayout = Utils.castView(view, R.id.ll_search_layout, "field 'llSearchLayout'", LinearLayout.class);
    searchLayoutView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap calls onGotoSearchView once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoSearchView();
      }
    });
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvSpikeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_spike_recycler_view, "field 'rvSpikeRecyclerView'", RecyclerView.class);
    target.tvCountDownHours = Utils.findRequiredViewAsType(source, R.id.tv_count_down_hours, "field 'tvCountDownHours'", TextView.class);
    target.tvCountDownMinute = Utils.findRequiredViewAsType(source, R.id.tv_count_down_minute, "field 'tvCountDownMinute'", TextView.class);
    target.tvCountDownSecond = Utils.findRequiredViewAsType(source, R.id.tv_count_down_second, "field 'tvCountDownSecond'", TextView.class);
    // The message-center layout follows the same pattern as the search layout: a typed field plus
    // a click that forwards to onGotoMsgCenter.
    view = Utils.findRequiredView(source, R.id.rl_msg_center_layout, "field 'rlMsgCenterLayout' and method 'onGotoMsgCenter'");
    target.rlMsgCenterLayout = Utils.castView(view, R.id.rl_msg_center_layout, "field 'rlMsgCenterLayout'", RelativeLayout.class);
    msgCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoMsgCenter();
      }
    });
    target.imgThematic = Utils.findRequiredViewAsType(source, R.id.img_thematic, "field 'imgThematic'", ImageView.class);
    target.rcyThematic = Utils.findRequiredViewAsType(source, R.id.rcy_thematic, "field 'rcyThematic'", RecyclerView.class);
    target.cvThematic = Utils.findRequiredViewAsType(source, R.id.cv_thematic, "field 'cvThematic'", CardView.class);
    target.llHomeTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'llHomeTopLayout'", LinearLayout.class);
    // The banner is bound from id banner1, whose name differs from the field name, so renaming
    // either side means updating this line.
    target.blBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'blBannerLayout'", BannerLayout.class);
    target.rvNewProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_product_recycler_view, "field 'rvNewProductRecyclerView'", RecyclerView.class);
    target.rvCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_category_recycler_view, "field 'rvCategoryRecyclerView'", RecyclerView.class);
    target.tvCountMsg = Utils.findRequiredViewAsType(source, R.id.tv_count_msg, "field 'tvCountMsg'", TextView.class);
    target.tv_kefu_count = Utils.findRequiredViewAsType(source, R.id.tv_kefu_count, "field 'tv_kefu_count'", TextView.class);
    // layout_kefu is only a click source: no fragment field receives it, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_kefu, "method 'onKefuView'");
    kefuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKefuView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without holding on to
    // those views.
    target.llSearchLayout = null;
    target.srlRefreshLayout = null;
    target.rvSpikeRecyclerView = null;
    target.tvCountDownHours = null;
    target.tvCountDownMinute = null;
    target.tvCountDownSecond = null;
    target.rlMsgCenterLayout = null;
    target.imgThematic = null;
    target.rcyThematic = null;
    target.cvThematic = null;
    target.llHomeTopLayout = null;
    target.blBannerLayout = null;
    target.rvNewProductRecyclerView = null;
    target.rvCategoryRecyclerView = null;
    target.tvCountMsg = null;
    target.tv_kefu_count = null;

    // Listeners are removed so the detached views stop referencing the fragment through the
    // anonymous click classes.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    msgCenterLayoutView.setOnClickListener(null);
    msgCenterLayoutView = null;
    kefuLayoutView.setOnClickListener(null);
    kefuLayoutView = null;
  }
}
