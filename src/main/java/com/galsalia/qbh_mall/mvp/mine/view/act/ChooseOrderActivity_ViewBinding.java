/*
 * Looks up six views of the choose-order screen, stores them in the activity's fields, and sends
 * taps on the select-all image and the next-step button to the activity's onViewClicked. Unbind
 * nulls those fields and removes both listeners, and it may be called only once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ChooseOrderActivity_ViewBinding implements Unbinder {
  private ChooseOrderActivity target;

  /**
   * These two fields keep the tappable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131231085;

  private View view2131230811;

  @UiThread
  public ChooseOrderActivity_ViewBinding(ChooseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOrderActivity_ViewBinding(final ChooseOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'ivChooseAll' and method 'onViewClicked'");
    target.ivChooseAll = Utils.castView(view, R.id.iv_choose_all, "field 'ivChooseAll'", ImageView.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The next-step button has no field in the activity. It is looked up only to attach the
    // listener, so the description names just the handler.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    view2131230811 = view;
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
    ChooseOrderActivity target = this.target;
    // A second unbind throws here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.ivChooseAll = null;
    target.tvTotalPrice = null;

    // Removing the listeners drops the anonymous objects that point back to the activity.
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
