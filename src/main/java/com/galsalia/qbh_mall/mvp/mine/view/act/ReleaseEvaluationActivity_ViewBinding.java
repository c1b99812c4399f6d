/*
 * Binds ReleaseEvaluationActivity's three views in ButterKnife's binder style. The constructors
 * look up the toolbar, recycler view and status view by resource ID and assign them to the
 * activity's fields. unbind clears them and drops the target.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

/**
 * @Description: 发表评价页面
 */
public class ReleaseEvaluationActivity_ViewBinding implements Unbinder {
    private ReleaseEvaluationActivity target;

    @UiThread
    public ReleaseEvaluationActivity_ViewBinding(ReleaseEvaluationActivity target) {
        // With no root view given, the lookup searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseEvaluationActivity_ViewBinding(ReleaseEvaluationActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvEvaluationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_recycler_view, "field 'rvEvaluationRecyclerView'", RecyclerView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseEvaluationActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.rvEvaluationRecyclerView = null;
        target.msvStatusView = null;
    }
}
