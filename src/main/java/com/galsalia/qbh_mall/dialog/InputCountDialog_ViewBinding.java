/*
 * Connects InputCountDialog to its views by finding the count field and the two buttons. Clicks on
 * both buttons go to the dialog's onViewClicked, which tells them apart by view id. unbind
 * reverses this by clearing the field, the listeners and the held references.
 */
package com.galsalia.qbh_mall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class InputCountDialog_ViewBinding implements Unbinder {
    private InputCountDialog target;

    private View btnCancel;
    private View btnConfirm;

    @UiThread
    public InputCountDialog_ViewBinding(InputCountDialog target) {
        // Uses the dialog's decor view as the search root, so the dialog's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCountDialog_ViewBinding(final InputCountDialog target, View source) {
        this.target = target;

        View view;
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCountDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtCount = null;

        // The listeners are detached before the references are dropped, so the buttons no longer
        // call into the dialog.
        btnCancel.setOnClickListener(null);
        btnCancel = null;
        btnConfirm.setOnClickListener(null);
        btnConfirm = null;
    }
}
