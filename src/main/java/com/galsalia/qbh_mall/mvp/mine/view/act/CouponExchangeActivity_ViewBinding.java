/*
 * Connects CouponExchangeActivity to its layout: it looks up the toolbar, the code field and the
 * exchange button under a root view, and it clears them again on unbind. findRequiredView and
 * findRequiredViewAsType throw if an id is missing or has the wrong type. The button's clicks are
 * routed to onViewClicked.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class CouponExchangeActivity_ViewBinding implements Unbinder {
  private CouponExchangeActivity target;

  /**
   * Holds the exchange button so that unbind can detach its listener.
   */
  private View view2131296376;

  @UiThread
  public CouponExchangeActivity_ViewBinding(CouponExchangeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponExchangeActivity_ViewBinding(final CouponExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", Toolbar.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    view2131296376 = view;
    // The debouncing listener ignores clicks that arrive before it resets, so a quick double tap
    // triggers one exchange instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExchangeActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlToolbar = null;
    target.mEtCard = null;

    // Removing the listener drops the anonymous class that holds the activity, so the button no
    // longer keeps the activity alive.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
