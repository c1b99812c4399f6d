/*
 * Binds ShipActivity's four view fields to their views by id and wires the select-logistics row to
 * onShowSelectPop; unbind undoes both. A missing or wrongly typed view makes binding fail at once
 * instead of leaving a field null.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ShipActivity_ViewBinding implements Unbinder {
  private ShipActivity target;

  private View rlSelectLayout;

  @UiThread
  public ShipActivity_ViewBinding(ShipActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipActivity_ViewBinding(final ShipActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvSelectLogistics = Utils.findRequiredViewAsType(source, R.id.tv_select_logistics, "field 'tvSelectLogistics'", TextView.class);
    target.etLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics_number, "field 'etLogisticsNumber'", EditText.class);
    target.etRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'etRefundDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_select_layout, "method 'onShowSelectPop'");
    rlSelectLayout = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not request the
    // company list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSelectPop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvSelectLogistics = null;
    target.etLogisticsNumber = null;
    target.etRefundDesc = null;

    // Removing the listener drops the row's reference to the activity held by the anonymous
    // listener.
    rlSelectLayout.setOnClickListener(null);
    rlSelectLayout = null;
  }
}
