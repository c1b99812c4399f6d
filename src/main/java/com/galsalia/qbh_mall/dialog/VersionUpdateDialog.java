/*
 * Alert-style prompt for an app update, with a version label, a message and left and right text
 * buttons. The layout is inflated and its views are found in the constructor through setView, so
 * the text and color setters work right after construction. Click handlers are attached in
 * onCreate, on first show. Neither button dismisses the dialog by itself: each forwards its click
 * to the OnPromptListener, which is read at click time. setShowSingle hides the left button and
 * blocks cancelling, for a forced update.
 */
package com.galsalia.qbh_mall.dialog;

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

import com.galsalia.qbh_mall.R;

/**
 * 升级弹窗
 */
public class VersionUpdateDialog extends AlertDialog {

    //左边文字，右边文字，中间信息，版本
    private TextView tvLeft, tvRight, tvMsg, txtVersion;

    /**
     * May be null; in that case both buttons do nothing when tapped.
     */
    private OnPromptListener listener;

    public VersionUpdateDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background means only the inflated layout's own drawable shows
        // around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initEvent();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);
    }

    public void setVersion(String version) {
        if (txtVersion != null) {
            txtVersion.setText(version);
        }
    }

    public void setLeftText(String leftText) {
        if (tvLeft != null) {
            tvLeft.setText(leftText);
        }
    }

    public void setLeftText(int resId) {
        if (tvLeft != null) {
            tvLeft.setText(resId);
        }
    }

    public void setRightText(String rightText) {
        if (tvRight != null) {
            tvRight.setText(rightText);
        }
    }

    public void setRightText(int resId) {
        tvRight.setText(resId);
    }

    public void setLeftColor(int color) {
        if (tvLeft != null) {
            tvLeft.setTextColor(color);
        }
    }

    public void setMessage(int textId) {
        if (tvMsg != null) {
            tvMsg.setText(textId);
        }
    }

    public void setMessage(String message) {
        if (tvMsg != null) {
            tvMsg.setText(message);
        }
    }

    public void setRightColor(int color) {
        if (tvRight != null) {
            tvRight.setTextColor(color);
        }
    }

    /**
     * 设置是否只显示右边按钮
     *
     * @param flag true 隐藏左边按钮且不可取消弹窗，false 显示左边按钮且可取消弹窗
     */
    public void setShowSingle(boolean flag) {
        // With true, back-press and outside-touch cancelling are turned off, so the right button,
        // through the listener, becomes the only way out.
        if (flag) {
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
     * 初始化事件
     */
    private void initEvent() {
        /**
         * 取消
         */
        tvLeft.setOnClickListener(new View.OnClickListener() {
            // Attached from onCreate; tvLeft and tvRight were already set by initView in the
            // constructor.
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLeftClick(view);
                }
            }
        });
        /**
         * 确定
         */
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
     * Called from the constructor, before onCreate. setView hands the view to AlertDialog, which
     * places it when the dialog is created, while the field references let the setters run before
     * show().
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_version_update, null);
        setView(view);
        txtVersion = view.findViewById(R.id.txt_version);
        tvLeft = view.findViewById(R.id.tv_prompt_left);
        tvRight = view.findViewById(R.id.tv_prompt_right);
        tvMsg = view.findViewById(R.id.tv_prompt_msg);

    }

    public void setOnPromptListener(OnPromptListener listener) {
        this.listener = listener;
    }

    /**
     * 回调 允许外部设置左右点击的点击事件
     */
    public interface OnPromptListener {

        /**
         * 左边点击事件
         *
         * @param view the view
         */
        void onLeftClick(View view);

        /**
         * 右边点击事件
         *
         * @param view the view
         */
        void onRightClick(View view);
    }
}
