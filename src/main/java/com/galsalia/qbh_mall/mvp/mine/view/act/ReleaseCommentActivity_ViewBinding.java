/*
 * Binds the activity's seven view fields by looking up each id in the given view, which defaults
 * to the window's decor view, and clears them again on unbind. Each lookup uses
 * findRequiredViewAsType, so a missing id or a view of the wrong type fails at bind time with a
 * message naming the field.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ReleaseCommentActivity_ViewBinding implements Unbinder {
  private ReleaseCommentActivity target;

  @UiThread
  public ReleaseCommentActivity_ViewBinding(ReleaseCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCommentActivity_ViewBinding(ReleaseCommentActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.etInputEvaluation = Utils.findRequiredViewAsType(source, R.id.et_input_evaluation, "field 'etInputEvaluation'", EditText.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.rvImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_recycler_view, "field 'rvImageRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCommentActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds them after unbinding.
    target.tlToolbar = null;
    target.ivProductImage = null;
    target.rbStar = null;
    target.tvLevel = null;
    target.etInputEvaluation = null;
    target.tvCurrentNumber = null;
    target.rvImageRecyclerView = null;
  }
}
