/*
 * Shows a card-code input dialog whose title and button texts are stored by chained setters and
 * applied in onCreate. Only non-null texts are applied, so unset ones keep the layout's defaults.
 * Both buttons go to onClick, which reports which one was pressed and the trimmed input. The
 * dialog never dismisses itself, so the listener must call dismiss. Outside touches do not close
 * it.
 */
package com.galsalia.qbh_mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;

/**
 * 输入卡密对话框：标题、输入框、取消/确认。两个按钮都回调 OnCloseListener，
 * confirm 表示是否点了确认，password 为输入框内容（已去首尾空格）；是否关闭由监听决定。
 */
public class InputPwdDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String password);
    }

    private OnCloseListener listener;
    /**
     * These texts are copied into views only in onCreate, so setters called after the dialog is
     * first shown do not change what is displayed.
     */
    private String title;
    private String positiveName;
    private String negativeName;

    private EditText etPwd;

    /**
     * The listener may be null; clicks then do nothing and the dialog stays open.
     */
    public InputPwdDialog(@NonNull Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public InputPwdDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public InputPwdDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public InputPwdDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_pwd);
        // Only outside touches are blocked; the back key can still cancel, because cancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_input_pwd_title);
        TextView tvCancel = findViewById(R.id.tv_input_pwd_cancel);
        TextView tvConfirm = findViewById(R.id.tv_input_pwd_confirm);
        // Assigned only in onCreate, which is the earliest point a click can arrive.
        etPwd = findViewById(R.id.et_input_pwd);
        if (title != null) {
            tvTitle.setText(title);
        }
        if (positiveName != null) {
            tvConfirm.setText(positiveName);
        }
        if (negativeName != null) {
            tvCancel.setText(negativeName);
        }
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // confirm is true only for the confirm button's id, and the cancel button passes
            // false. The trimmed input is passed in both cases, so "  ab " arrives as "ab".
            listener.onClick(this, v.getId() == R.id.tv_input_pwd_confirm, etPwd.getText().toString().trim());
        }
    }
}
