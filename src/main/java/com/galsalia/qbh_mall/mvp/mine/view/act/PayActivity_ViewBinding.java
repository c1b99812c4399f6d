/*
 * Connects PayActivity's annotated fields and click handlers to views under a root view, and
 * undoes that in unbind. The constructor looks up each id, assigns the field, and for each
 * clickable view keeps the view in a private field and attaches a DebouncingOnClickListener that
 * calls the matching handler. unbind clears every field it set, removes those listeners, and may
 * run only once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PayActivity target;

  /**
   * Clickable views, kept only so that unbind can remove their listeners.
   */
  private View view2131231470;

  private View view2131231404;

  private View view2131231405;

  private View view2131231419;

  private View view2131230797;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The one-argument form binds against the activity window's decor view, so any view in the
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // btn_determine is both a field and a click target, so it is looked up once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onDetermine'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", Button.class);
    view2131230797 = view;
    // DebouncingOnClickListener ignores clicks that come too close after an accepted one, so a
    // quick double tap does not call onDetermine twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetermine();
      }
    });
    // The required lookups throw when the id is missing from the layout, so every bound id must
    // exist in activity_pay.
    target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", CheckBox.class);
    target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", CheckBox.class);
    target.cbCommonCheck = Utils.findRequiredViewAsType(source, R.id.cb_common_check, "field 'cbCommonCheck'", CheckBox.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.cbAliHuabeiCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_huabei_check, "field 'cbAliHuabeiCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onWxPay'");
    view2131231470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onAliPay'");
    view2131231404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay_huabei, "method 'onAliPayHuabei'");
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayHuabei();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_pay, "method 'onCommonPay'");
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.btnDetermine = null;
    target.cbWxCheck = null;
    target.cbAliCheck = null;
    target.cbCommonCheck = null;
    target.tvPayPrice = null;
    target.cbAliHuabeiCheck = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold a reference back
    // to the activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
    view2131231404.setOnClickListener(null);
    view2131231404 = null;
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
  }
}
