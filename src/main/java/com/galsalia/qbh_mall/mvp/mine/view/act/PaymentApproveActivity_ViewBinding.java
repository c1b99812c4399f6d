/*
 * Binds PaymentApproveActivity's views and click handlers by resource id and releases them in
 * unbind. The constructor looks up five fields and three clickable views. It keeps the clickable
 * views in fields so unbind can detach their listeners. The required lookups fail at bind time if
 * an id is missing or the view has another type.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class PaymentApproveActivity_ViewBinding implements Unbinder {
	private PaymentApproveActivity target;
	
	private View view2131231470;
	private View view2131231404;
	private View view2131230813;
	
	@UiThread
	public PaymentApproveActivity_ViewBinding(PaymentApproveActivity target) {
		// Binds against the window's decor view, so the layout must already be set on the
		// activity.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public PaymentApproveActivity_ViewBinding(final PaymentApproveActivity target, View source) {
		this.target = target;
		
		View view;
		target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
		target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
		target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tvPaymentPrice'", TextView.class);
		target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", CheckBox.class);
		target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onWxPay'");
		view2131231470 = view;
		// The debouncing listener ignores further clicks until the current one has been handled,
		// so a rapid double tap on the pay button does not call onGotoPayView twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onWxPay();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onAliPay'");
		view2131231404 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAliPay();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_open, "method 'onGotoPayView'");
		view2131230813 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGotoPayView();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		PaymentApproveActivity target = this.target;
		// Calling unbind a second time throws, because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tlToolbar = null;
		target.msvStatusView = null;
		target.tvPaymentPrice = null;
		target.cbWxCheck = null;
		target.cbAliCheck = null;
		
		// Removing the listeners drops the last references from these views to the activity.
		view2131231470.setOnClickListener(null);
		view2131231470 = null;
		view2131231404.setOnClickListener(null);
		view2131231404 = null;
		view2131230813.setOnClickListener(null);
		view2131230813 = null;
	}
}
