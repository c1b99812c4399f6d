/*
 * Fills a DownViewHolder's four view fields from a source view and clears them again on unbind.
 * The constructor looks up each view by id as a required view of the expected type. unbind can run
 * only once, because a second call finds the target already null and throws IllegalStateException.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class DownViewHolder_ViewBinding implements Unbinder {
  private DownViewHolder target;

  @UiThread
  public DownViewHolder_ViewBinding(DownViewHolder target, View source) {
    this.target = target;

    // The "field '...'" text names the field in the error raised when the id is missing or the
    // view has another type.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which lets a repeated unbind be detected by the
    // null check above.
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
  }
}
