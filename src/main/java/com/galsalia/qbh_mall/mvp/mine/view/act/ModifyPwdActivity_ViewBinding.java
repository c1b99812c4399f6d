/*
 * Binds ModifyPwdActivity's annotated fields to views found under the given root, with every
 * lookup required, and nulls them again on unbind. It attaches no click listeners, so only the
 * target needs to be kept for unbind.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.ClearEditText;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
	private ModifyPwdActivity target;

	@UiThread
	public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
		// Binding against the decor view covers the whole activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, so the layout must
		// contain all nine views.
		target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
		target.cbShowPwdOriginal = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_original, "field 'cbShowPwdOriginal'", CheckBox.class);
		target.etOriginalPwd = Utils.findRequiredViewAsType(source, R.id.et_original_pwd, "field 'etOriginalPwd'", ClearEditText.class);
		target.llNewLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_layout, "field 'llNewLayout'", LinearLayout.class);
		target.llOriginalLayout = Utils.findRequiredViewAsType(source, R.id.ll_original_layout, "field 'llOriginalLayout'", LinearLayout.class);
		target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", ClearEditText.class);
		target.etNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'", ClearEditText.class);
		target.cbShowPwdNew = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_new, "field 'cbShowPwdNew'", CheckBox.class);
		target.cbShowPwdNewAgain = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_new_again, "field 'cbShowPwdNewAgain'", CheckBox.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ModifyPwdActivity target = this.target;
		// Calling unbind twice throws, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to its views.
		target.tlToolbar = null;
		target.cbShowPwdOriginal = null;
		target.etOriginalPwd = null;
		target.llNewLayout = null;
		target.llOriginalLayout = null;
		target.etNewPwd = null;
		target.etNewPwdAgain = null;
		target.cbShowPwdNew = null;
		target.cbShowPwdNewAgain = null;
	}
}
