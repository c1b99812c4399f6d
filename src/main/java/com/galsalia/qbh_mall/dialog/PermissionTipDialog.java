/*
 * Shows a permission hint in a dialog pinned to the top of the screen with a transparent window
 * background; setRightText puts the hint into the content view.
 */
package com.galsalia.qbh_mall.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;

public class PermissionTipDialog extends AlertDialog {

    private TextView tvContent;

    public PermissionTipDialog(@NonNull Context context) {
        super(context);
        // The custom view is supplied through setView here, before onCreate, so that AlertDialog
        // can use it when it builds its layout.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // A color value of 0 is fully transparent, so only the inflated layout is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
    }

    /**
     * 设置提示内容文字
     *
     * @param text
     */
    public void setRightText(String text) {
        // Needs no guard because the constructor always assigns tvContent.
        tvContent.setText(text);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_tip, null);
        setView(view);
        tvContent = view.findViewById(R.id.tv_content);
    }
}
