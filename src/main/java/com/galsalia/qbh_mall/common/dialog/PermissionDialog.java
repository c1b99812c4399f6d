/*
 * Alert dialog on a transparent theme that shows the dialog_permission layout with an accept
 * button and a refuse button. Its views are looked up in onCreate, so they exist only once the
 * dialog is first shown. Either button dismisses the dialog and then reports the choice to a
 * single OnOkClickListener.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;

public class PermissionDialog extends AlertDialog {

    private Button btnOk;
    private Button btnRefuse;
    private TextView tvContent;
    private TextView tvDetail;
    private OnOkClickListener onOkClickListener;
    private Activity activity;

    public PermissionDialog(@NonNull Context context, Activity activity) {
        super(context, R.style.TransparentDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        btnOk = findViewById(R.id.btn_i_know);
        btnRefuse = findViewById(R.id.btn_i_refuse);
        tvContent = findViewById(R.id.tv_content);
        tvDetail = findViewById(R.id.tv_detail);
        initListener();
    }

    private void initListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs first; with no listener set, the button just closes the dialog.
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick();
                }
            }
        });

        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onOkClickListener != null) {
                    // The refuse button reports through the same listener as accept, via
                    // onCancelClick.
                    onOkClickListener.onCancelClick();
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it can be set before or after show.
     */
    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * onOkClick is called for the accept button, and onCancelClick for the refuse button.
     */
    public interface OnOkClickListener {
        void onOkClick();

        void onCancelClick();
    }

}
