/*
 * Two-button prompt dialog with a title, a message and left and right text buttons from
 * dialog_prompt. The constructor inflates the view, so every setter can be called before show.
 * Click handlers are attached in onCreate, when the dialog is first created. Button taps are
 * passed to the OnPromptListener and do not dismiss the dialog by themselves, so the caller
 * decides when to close it.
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
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;

/**
 * <pre>
 *   提示框
 * </pre>
 */
public class PromptDialog extends AlertDialog {
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvLeft;
    private TextView tvMsg;
    private OnPromptListener listener;

    public PromptDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明窗口背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Handlers are attached here, after the views from the constructor exist. The listener
        // field is read at tap time, so setOnPromptListener may be called before or after show.
        initEvent();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
    }

    /**
     * Overloads AlertDialog.setTitle with a String parameter, so a String argument resolves here
     * and lands in tvTitle instead of the AlertDialog's own title area.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Overrides the resource-id version so that it also writes into tvTitle.
     */
    @Override
    public void setTitle(int titleId) {
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
    }

    public void setLeftText(String text) {
        if (tvLeft != null) {
            tvLeft.setText(text);
        }
    }

    public void setLeftText(int titleId) {
        if (tvLeft != null) {
            tvLeft.setText(titleId);
        }
    }

    public void setRightText(String text) {
        if (tvRight != null) {
            tvRight.setText(text);
        }
    }

    public void setRightText(int titleId) {
        tvRight.setText(titleId);
    }

    public void setLeftColor(int color) {
        if (tvLeft != null) {
            tvLeft.setTextColor(color);
        }
    }

    public void setMessage(int resId) {
        if (tvMsg != null) {
            tvMsg.setText(resId);
        }
    }

    public void setMessage(String msg) {
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    public void setRightColor(int color) {
        if (tvRight != null) {
            tvRight.setTextColor(color);
        }
    }

    /**
     * true turns this into a single-button prompt: the left button is hidden and the back key
     * cannot cancel it. false shows the left button again and makes the dialog cancelable.
     */
    public void setShowSingle(boolean isCancel) {
        if (isCancel) {
            if (tvLeft != null) {
                tvLeft.setVisibility(View.GONE);
            }
            setCancelable(false);
        } else {
            setCancelable(true);
            if (tvLeft != null) {
                tvLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from onCreate, after initView has already set tvLeft and tvRight in the constructor.
     */
    private void initEvent() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLeftClick(view);
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightClick(view);
                }
            }
        });
    }

    /**
     * Finds the four text views once; every setter writes into these fields.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prompt, null);
        setView(view);
        tvTitle = view.findViewById(R.id.tv_prompt_title);
        tvLeft = view.findViewById(R.id.tv_prompt_left);
        tvRight = view.findViewById(R.id.tv_prompt_right);
        tvMsg = view.findViewById(R.id.tv_prompt_msg);
    }

    public void setOnPromptListener(OnPromptListener onPromptListener) {
        this.listener = onPromptListener;
    }

    public interface OnPromptListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }


}
