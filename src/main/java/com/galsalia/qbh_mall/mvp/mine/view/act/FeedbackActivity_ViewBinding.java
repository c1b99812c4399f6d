/*
 * Binds the four @BindView fields of FeedbackActivity to views found by ID under a root view, and
 * clears them again on unbind. Every lookup is required, so a missing or wrongly typed view fails
 * at bind time instead of leaving a null field to fail later.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or has the
    // wrong type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvFeedbackTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feedback_type_recycler_view, "field 'rvFeedbackTypeRecyclerView'", RecyclerView.class);
    target.rvFeedbackImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feedback_image_recycler_view, "field 'rvFeedbackImageRecyclerView'", RecyclerView.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A binding can be cleared only once; nulling target first makes any second unbind call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and any later access to them in the activity hits
    // null.
    target.tlToolbar = null;
    target.rvFeedbackTypeRecyclerView = null;
    target.rvFeedbackImageRecyclerView = null;
    target.etFeedbackContent = null;
  }
}
