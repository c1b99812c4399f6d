/*
 * Binds ModifyPhoneActivity's annotated view fields to views in its layout and routes clicks on
 * the two code buttons to onSendCodeOriginal and onSendCodeNew. Every lookup is required and
 * throws when an id is missing or has the wrong type, so the layout must already be set. unbind
 * reverses all of this once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared on unbind. A null here marks the bindings as already released.
	 */
	private ModifyPhoneActivity target;
	/**
	 * The two clickable views are kept so that unbind can remove their listeners after the
	 * activity fields are nulled.
	 */
	private View originalCodeView;
	private View newCodeView;

	@UiThread
	public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
		// Uses the window's decor view as the lookup root, which covers the whole activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
		this.target = target;

		View view;
		target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
		target.llOriginalLayout = Utils.findRequiredViewAsType(source, R.id.ll_original_layout, "field 'llOriginalLayout'", LinearLayout.class);
		target.llNewLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_layout, "field 'llNewLayout'", LinearLayout.class);
		target.etOriginalPhone = Utils.findRequiredViewAsType(source, R.id.et_original_phone, "field 'etOriginalPhone'", EditText.class);
		target.etOriginalCode = Utils.findRequiredViewAsType(source, R.id.et_original_code, "field 'etOriginalCode'", EditText.class);
		target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
		target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
		// The same view is stored in cdtvOriginalCode and also given the click listener, so it is
		// found once and then cast.
		view = Utils.findRequiredView(source, R.id.cdtv_original_code, "field 'cdtvOriginalCode' and method 'onSendCodeOriginal'");
		target.cdtvOriginalCode = Utils.castView(view, R.id.cdtv_original_code, "field 'cdtvOriginalCode'", CountDownTextView.class);
		originalCodeView = view;
		// DebouncingOnClickListener drops a second click that arrives before the main thread has
		// handled the first, which limits duplicate code requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSendCodeOriginal();
			}
		});
		view = Utils.findRequiredView(source, R.id.cdtv_new_code, "field 'cdtvNewCode' and method 'onSendCodeNew'");
		target.cdtvNewCode = Utils.castView(view, R.id.cdtv_new_code, "field 'cdtvNewCode'", CountDownTextView.class);
		newCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSendCodeNew();
			}
		});
		target.llBindingSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_binding_success_layout, "field 'llBindingSuccessLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ModifyPhoneActivity target = this.target;
		// A second unbind throws instead of passing silently, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tlToolbar = null;
		target.llOriginalLayout = null;
		target.llNewLayout = null;
		target.etOriginalPhone = null;
		target.etOriginalCode = null;
		target.etNewPhone = null;
		target.etNewCode = null;
		target.cdtvOriginalCode = null;
		target.cdtvNewCode = null;
		target.llBindingSuccessLayout = null;

		// Removes the listeners so the views no longer hold the anonymous listeners that reference
		// the activity.
		originalCodeView.setOnClickListener(null);
		originalCodeView = null;
		newCodeView.setOnClickListener(null);
		newCodeView = null;
	}
}
