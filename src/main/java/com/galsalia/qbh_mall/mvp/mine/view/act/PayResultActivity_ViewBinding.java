/*
 * Binds PayResultActivity's fields and button handlers to views under a root view, and releases
 * them in unbind. Every lookup uses the required variants, which throw when the id is missing from
 * the layout, and each clickable view gets a DebouncingOnClickListener that forwards to one
 * handler. btn_view_order is both a field and a click target; btn_retry_pay and btn_return_home
 * are kept only so unbind can detach their listeners.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private PayResultActivity target;

  private View view2131230823;

  private View view2131230834;

  private View view2131230824;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Binds against the activity window's decor view, so any view in the content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.llPayFailedLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_failed, "field 'llPayFailedLayout'", LinearLayout.class);
    target.llPaySuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccessLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_view_order, "field 'btnViewOrder' and method 'onGotoOrderView'");
    target.btnViewOrder = Utils.castView(view, R.id.btn_view_order, "field 'btnViewOrder'", Button.class);
    view2131230834 = view;
    // Debouncing keeps a quick double tap from calling onGotoOrderView twice and opening two
    // detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoOrderView();
      }
    });
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry_pay, "method 'onRetryPay'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_home, "method 'onGotoHomeView'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoHomeView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPayFailedLayout = null;
    target.llPaySuccessLayout = null;
    target.btnViewOrder = null;
    target.tlToolbar = null;
    target.tvWaitCheck = null;

    // Detaching the listeners drops the views' references back to the activity, together with the
    // nulled fields above.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
