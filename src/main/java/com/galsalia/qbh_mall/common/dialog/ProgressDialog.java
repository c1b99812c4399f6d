/*
 * Alert dialog that shows a title and a progress bar from the dialog_progress layout. The view is
 * inflated and its fields are found in the constructor, so setMax, setProgress and setTitle work
 * both before and after show. onCreate makes the window background transparent.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;

public class ProgressDialog extends AlertDialog {
    private TextView tvTitle;
    private ProgressBar pbProgressBar;

    public ProgressDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * setView hands the inflated layout to AlertDialog, which places it in the dialog body when
     * the dialog is created.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        setView(view);
        tvTitle = view.findViewById(R.id.tv_progress_title);
        pbProgressBar = view.findViewById(R.id.pb_progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明窗口背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The value goes straight to the ProgressBar and is measured against the max; with the default
     * max of 100, setProgress(50) fills half the bar.
     */
    public void setProgress(int progress) {
        if (pbProgressBar != null) {
            pbProgressBar.setProgress(progress);
        }
    }

    public void setMax(int max) {
        if (pbProgressBar != null) {
            pbProgressBar.setMax(max);
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * false stops the back key from cancelling the dialog; true allows it again.
     */
    public void isCancel(boolean cancel) {
        this.setCancelable(cancel);
    }
}
