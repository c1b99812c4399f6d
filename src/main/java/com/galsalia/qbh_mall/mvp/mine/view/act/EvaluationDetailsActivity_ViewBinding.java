/*
 * Butter Knife binding for EvaluationDetailsActivity. The constructor finds the toolbar, status
 * view, product image, rating text, content text, rating bar, picture grid and counter under a
 * root view, and assigns each to the activity's annotated field. unbind sets the same eight fields
 * back to null.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class EvaluationDetailsActivity_ViewBinding implements Unbinder {
  private EvaluationDetailsActivity target;

  @UiThread
  public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message. So the activity's layout must contain all eight ids.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvInputEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_input_evaluation, "field 'tvInputEvaluation'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.rvDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_details_recycler_view, "field 'rvDetailsRecyclerView'", RecyclerView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDetailsActivity target = this.target;
    // Calling unbind twice throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references set in the constructor, so the activity no longer holds views
    // after unbinding.
    target.tlToolbar = null;
    target.msvStatusView = null;
    target.ivProductImage = null;
    target.tvLevel = null;
    target.tvInputEvaluation = null;
    target.rbStar = null;
    target.rvDetailsRecyclerView = null;
    target.tvCurrentNumber = null;
  }
}
