/*
 * Butter Knife binding for EvaluationCenterActivity. The constructor finds the toolbar, tab
 * layout, view pager and status view under a root view and assigns them to the activity's
 * annotated fields. unbind clears those fields again.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class EvaluationCenterActivity_ViewBinding implements Unbinder {
  private EvaluationCenterActivity target;

  @UiThread
  public EvaluationCenterActivity_ViewBinding(EvaluationCenterActivity target) {
    // Defaults the root to the window's decor view, so the lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationCenterActivity_ViewBinding(EvaluationCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationCenterActivity target = this.target;
    // A second unbind call throws. The target is cleared first, so this binding cannot be used
    // again afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.msvStatusView = null;
  }
}
