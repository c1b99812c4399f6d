/*
 * Binds VoucherActivity's toolbar and balance view by id and attaches a debounced click handler to
 * the reward details button. unbind() clears those fields and the listener, and it throws if
 * called twice.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  /**
   * The button has no field on the activity; this reference exists only so unbind() can remove its
   * listener.
   */
  private View btnRewardDetailsView;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Throws, naming the handler method, if the layout lacks btn_reward_details.
    view = Utils.findRequiredView(source, R.id.btn_reward_details, "method 'onGotoRewardDetailsView'");
    btnRewardDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoRewardDetailsView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    // Clearing target before the rest makes a repeated unbind() fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvBalance = null;

    // Detaching the listener drops its hold on the activity through target.
    btnRewardDetailsView.setOnClickListener(null);
    btnRewardDetailsView = null;
  }
}
