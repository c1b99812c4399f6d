/*
 * Connects AddAddressActivity's annotated fields and click handlers to the views in its layout.
 * The one-argument constructor binds against the window's decor view. The two-argument one finds
 * each view by id, casts it to the field's type and assigns it, and attaches debounced click
 * listeners that call onDelAddress and onAreaSelect. unbind undoes all of this and may run only
 * once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private AddAddressActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View view2131230796;
    private View view2131231177;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // The decor view is searched, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has the wrong type.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        // The delete button is both a field and a click source, so it is looked up once, cast for
        // the field, and stored for unbind.
        view = Utils.findRequiredView(source, R.id.btn_delete_address, "field 'btnDelAddress' and method 'onDelAddress'");
        target.btnDelAddress = Utils.castView(view, R.id.btn_delete_address, "field 'btnDelAddress'", Button.class);
        view2131230796 = view;
        // DebouncingOnClickListener ignores a click that follows another before the next frame, so
        // a double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelAddress();
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
        target.sIsDefault = Utils.findRequiredViewAsType(source, R.id.s_is_default, "field 'sIsDefault'", Switch.class);
        // The region row has a click handler but no field, so it is held only here.
        view = Utils.findRequiredView(source, R.id.ll_area_layout, "method 'onAreaSelect'");
        view2131231177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaSelect(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.btnDelAddress = null;
        target.tvArea = null;
        target.etRecipient = null;
        target.etPhone = null;
        target.etDetailsAddress = null;
        target.sIsDefault = null;

        // Detaching the listeners stops the views from holding references back to the activity.
        view2131230796.setOnClickListener(null);
        view2131230796 = null;
        view2131231177.setOnClickListener(null);
        view2131231177 = null;
    }
}
