/*
 * Binds RegisterActivity's views from a root view and wires four click handlers, then undoes it
 * all in unbind. The constructor looks up each view by id and stores it in the activity's field.
 * For each clickable view, it also keeps the view privately so unbind can later detach its
 * listener. Each listener forwards to one activity method: sending a code, registering, or opening
 * one of two protocol pages.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind sets this to null, and a null here means the bindings were
     * already cleared.
     */
    private RegisterActivity target;

    /**
     * Clickable views are kept here because unbind must call setOnClickListener(null) on them
     * after the activity's own fields have been nulled.
     */
    private View view2131230868;

    private View view2131230818;

    private View view2131231856;
    private View view2131231910;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Without an explicit root, lookups start from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        //找到的控件,id,field,onclick
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Each required lookup throws, naming the quoted field or method, if the id is missing or
        // the view has the wrong type, so a layout change fails at bind time.
        view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onSendCode'");
        target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
        view2131230868 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs,
        // so a fast double tap calls onSendCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCode();
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onRegister'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        view2131230818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol' and method 'onGotoWebView'");
        target.tvRegisterProtocol = Utils.castView(view, R.id.tv_register_protocol, "field 'tvRegisterProtocol'", TextView.class);
        view2131231856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoWebView();
            }
        });

        // Only a click handler is bound here; the activity keeps no field for this view, so
        // view2131231910 is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'gotoUserProtocolView'");
        view2131231910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoUserProtocolView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind call fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.etPhone = null;
        target.cdtvGetCode = null;
        target.etCode = null;
        target.btnRegister = null;
        target.cbProtocol = null;
        target.tvRegisterProtocol = null;

        // Removing the listeners stops these views from holding anonymous classes that reference
        // the activity.
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230818.setOnClickListener(null);
        view2131230818 = null;
        view2131231856.setOnClickListener(null);
        view2131231856 = null;
        view2131231910.setOnClickListener(null);
        view2131231910 = null;
    }
}
