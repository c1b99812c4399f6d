/*
 * Binds RebateActivity's five views and its more-info click handler, and clears them in unbind.
 * The required lookups fail at bind time if an id is missing from the layout or the view has
 * another type. The clickable view is kept in a field only so unbind can detach its listener.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class RebateActivity_ViewBinding implements Unbinder {
	private RebateActivity target;
	
	private View view2131231123;
	
	@UiThread
	public RebateActivity_ViewBinding(RebateActivity target) {
		// Uses the decor view, so the activity's layout must already be set.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public RebateActivity_ViewBinding(final RebateActivity target, View source) {
		this.target = target;
		
		View view;
		target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
		target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
		target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
		target.tv_usable_rebate = Utils.findRequiredViewAsType(source, R.id.tv_usable_rebate, "field 'tv_usable_rebate'", TextView.class);
		target.tv_total_rebate = Utils.findRequiredViewAsType(source, R.id.tv_total_rebate, "field 'tv_total_rebate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_more, "method 'showMore'");
		view2131231123 = view;
		// The debouncing listener ignores repeated taps until the current click has been handled,
		// then forwards to showMore.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showMore();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		RebateActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tlToolbar = null;
		target.tlTabLayout = null;
		target.vpViewPager = null;
		target.tv_usable_rebate = null;
		target.tv_total_rebate = null;
		
		// Detaching the listener drops the view's reference to the activity.
		view2131231123.setOnClickListener(null);
		view2131231123 = null;
	}
}
