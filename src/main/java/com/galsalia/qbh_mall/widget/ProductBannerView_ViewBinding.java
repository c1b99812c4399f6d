/*
 * Binds ProductBannerView's indicator TextView from a source view and clears it again; unbind may
 * be called only once.
 */
package com.galsalia.qbh_mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class ProductBannerView_ViewBinding implements Unbinder {
  private ProductBannerView target;

  @UiThread
  public ProductBannerView_ViewBinding(ProductBannerView target, View source) {
    this.target = target;

    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBannerView target = this.target;
    // A second unbind throws, because target is nulled on the first. The local copy lets the field
    // be cleared before the view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndicator = null;
  }
}
