/*
 * Shows the user agreement and privacy notice on a transparent alert dialog. In onCreate it builds
 * the notice text with two tappable spans over the two bracketed titles, and these report to an
 * OnContentClickListener. The accept and refuse buttons dismiss the dialog and report to an
 * OnOkClickListener. Both listeners are read when a tap happens, so either may be set any time
 * before the user acts.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;

public class PersonInfoDialog extends AlertDialog {

    private Button btnOk;
    private Button btnRefuse;
    private TextView tvContent;
    private TextView tvDetail;
    private OnOkClickListener onOkClickListener;
    private Activity activity;
    private OnContentClickListener onContentClickListener;

    public PersonInfoDialog(@NonNull Context context, Activity activity) {
        super(context, R.style.TransparentDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_person_info);
        btnOk = (Button) findViewById(R.id.btn_i_know);
        btnRefuse = (Button) findViewById(R.id.btn_i_refuse);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        // The span offsets below are fixed character indices into this text. 41 characters come
        // before the first bracketed title, whose six characters end at 47. After the single
        // character at 47, the second title runs from 48 to 54. Any edit before or inside the
        // titles must move these offsets.
        String ss = "感谢您信任并使用蓝海湾内购商城!我们非常重视您的个人信息和隐私保护,您可查看完整版《用户协议》和《隐私政策》,"
                + " 以便我们收集、使用、共享、储存信息情况及对信息的保护措施。特向您说明如下:";
        SpannableString spannableString = new SpannableString(ss);
        // Tapping the first title calls onUserAgreement; with no content listener set, the tap
        // does nothing.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (onContentClickListener != null) {
                    onContentClickListener.onUserAgreement();
                }
            }

            // Draws the link in the primary color without an underline, replacing the default link
            // styling.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false); //不显示下划线

            }
        }, 41, 47, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        // Second span, with the same styling, covers the privacy title and calls
        // onPrivacyAgreement.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (onContentClickListener != null) {
                    onContentClickListener.onPrivacyAgreement();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false); //不显示下划线
            }
        }, 48, 54, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans; the
        // transparent highlight color hides the box drawn behind a tapped span.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(spannableString);

        // Runs after the buttons are found above, since the listeners are attached to those
        // fields.
        initListener();
    }

    /**
     * Read at tap time, so setting it after show still takes effect.
     */
    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    private void initListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick();
                }
            }
        });

        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss first, then onCancelClick on the same listener the accept button uses.
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onCancelClick();
                }
            }
        });
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();

        void onCancelClick();
    }

    public interface OnContentClickListener {
        /**
         * 用户协议
         */
        void onUserAgreement();

        /**
         * 隐私条款
         */
        void onPrivacyAgreement();

    }
}
