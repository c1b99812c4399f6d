/*
 * Fills the photo and delete-icon fields of FeedbackImageAdapter.ViewHolder from an item view and
 * clears them on unbind. Each lookup requires the view to exist with the given type. unbind nulls
 * the target first, so a second call throws IllegalStateException.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class FeedbackImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackImageAdapter.ViewHolder target;

  @UiThread
  public FeedbackImageAdapter$ViewHolder_ViewBinding(FeedbackImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackImageAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivDel = null;
  }
}
