/*
 * Connects CompanyRegActivity's annotated fields to views found in its layout and routes clicks on
 * the upload and submit buttons to onViewClicked. The constructor fills the fields and installs
 * click listeners, keeping each button view so unbind can detach it. unbind then clears every
 * field and both listeners, and may run only once.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class CompanyRegActivity_ViewBinding implements Unbinder {
	private CompanyRegActivity target;

	private View viewUploadLicense;
	private View viewSubmit;

	@UiThread
	public CompanyRegActivity_ViewBinding(CompanyRegActivity target) {
		// When no source view is given, views are looked up under the activity window's decor
		// view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CompanyRegActivity_ViewBinding(final CompanyRegActivity target, View source) {
		this.target = target;

		View view;
		target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
		target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
		target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
		// Each required lookup throws if the id is missing or the view has another type, and the
		// message names the field and method involved.
		view = Utils.findRequiredView(source, R.id.btn_upload_license, "field 'btnUploadLicense' and method 'onViewClicked'");
		target.btnUploadLicense = Utils.castView(view, R.id.btn_upload_license, "field 'btnUploadLicense'", Button.class);
		viewUploadLicense = view;
		// DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
		// run onViewClicked twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
		target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
		viewSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etNameSimple = Utils.findRequiredViewAsType(source, R.id.et_name_simple, "field 'etNameSimple'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CompanyRegActivity target = this.target;
		// target is cleared first, so a second unbind fails with IllegalStateException instead of
		// touching views that are already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tlToolbar = null;
		target.etName = null;
		target.etCode = null;
		target.etAddress = null;
		target.imgLicense = null;
		target.btnUploadLicense = null;
		target.btnSubmit = null;
		target.etNameSimple = null;

		// Listeners are removed through the kept button views, because the matching fields on
		// target have just been set to null.
		viewUploadLicense.setOnClickListener(null);
		viewUploadLicense = null;
		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
	}
}
