/*
 * Binds RewardDetailsActivity's five views: the view pager, toolbar, tab layout and two profit
 * text views. The constructors look each one up by resource ID from the given root, or from the
 * window's decor view, and assign them to the activity's fields. unbind nulls each of those fields
 * and drops the target, so later view access on the activity sees null.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

/**
 * @Description: 返利明细
 */
public class RewardDetailsActivity_ViewBinding implements Unbinder {
    private RewardDetailsActivity target;

    @UiThread
    public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target) {
        // Searches the whole window, so the layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target, View source) {
        this.target = target;

        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
        target.tvWaitProfit = Utils.findRequiredViewAsType(source, R.id.tv_wait_profit, "field 'tvWaitProfit'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardDetailsActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpViewPager = null;
        target.tlToolbar = null;
        target.tlTabLayout = null;
        target.tvWaitProfit = null;
        target.tvProfit = null;
    }
}
