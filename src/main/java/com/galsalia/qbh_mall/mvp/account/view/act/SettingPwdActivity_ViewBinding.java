/*
 * Binds SettingPwdActivity's toolbar, two password fields and two visibility checkboxes from a
 * root view, and unbind nulls them again. No click listeners are attached here; the activity wires
 * its own in initListener.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class SettingPwdActivity_ViewBinding implements Unbinder {
    private SettingPwdActivity target;

    @UiThread
    public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
        // The one-argument form looks views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPwdActivity_ViewBinding(SettingPwdActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view is not of
        // the requested type.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.cbIsShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbIsShowPwd'", CheckBox.class);
        target.cbIsShowPwdNew = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_new, "field 'cbIsShowPwdNew'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPwdActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.etPwd = null;
        target.etNewPwd = null;
        target.cbIsShowPwd = null;
        target.cbIsShowPwdNew = null;

    }
}
