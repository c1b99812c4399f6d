/*
 * Quantity stepper inflated from a layout, with the minus, number and plus children all routed to
 * one onClick. The count lives only as text in tvNumber and is parsed back to an int on every
 * click and by getNumber, so non-numeric text there makes those calls throw NumberFormatException.
 * Plus is capped at maxNumber and minus stops at 1. After a change the text is updated first, and
 * then the listener receives the new value as a string.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.ToastUtil;

/**
 * 商品数量的加减组合view
 */

public class AddAndLessView extends LinearLayout implements View.OnClickListener {

    private View view;
    private ImageView ivLess;
    private TextView tvNumber;
    private ImageView ivAdd;
    /**
     * Starts at 0, so every plus press is refused until setMaxNumber sets a higher cap.
     */
    private int maxNumber;
    private OnNumberClickListener onNumberClickListener;

    private void initView() {
        // With a null parent the layout root's own layout_ attributes are dropped, and addView
        // then gives it default params.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_and_subtract, null);
        addView(view);
        ivAdd = view.findViewById(R.id.iv_add);
        ivLess = view.findViewById(R.id.iv_reduce);
        tvNumber = view.findViewById(R.id.et_number);
        ivAdd.setOnClickListener(this);
        ivLess.setOnClickListener(this);
        tvNumber.setOnClickListener(this);
    }

    public void setNumber(String number) {
        // Null or empty input is ignored and the current value is kept.
        if (!TextUtils.isEmpty(number)) {
            tvNumber.setText(number);
        }
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getNumber() {
        return Integer.parseInt(tvNumber.getText().toString().trim());
    }

    public AddAndLessView(Context context) {
        this(context, null);
    }

    public AddAndLessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndLessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_number:
                if (onNumberClickListener != null) {
                    onNumberClickListener.onClickNumber();
                }
                break;
            case R.id.iv_add:
                int currentNumber = Integer.parseInt(tvNumber.getText().toString().trim());
                // Increments before comparing. With text "5" and maxNumber 5, 6 > 5, so the toast
                // shows and the text stays 5. With maxNumber 6 the text becomes 6 and add("6") is
                // called.
                if (++currentNumber > maxNumber) {
                    ToastUtil.toast("库存不足");
                    return;
                }
                tvNumber.setText(String.valueOf(currentNumber));
                if (onNumberClickListener != null) {
                    onNumberClickListener.add(String.valueOf(currentNumber));
                }
                break;
            case R.id.iv_reduce:
                int currentNumber1 = Integer.parseInt(tvNumber.getText().toString().trim());
                // The floor is 1: from "2" the text goes to 1 and less("1") is called. At "1" only
                // the toast shows and the listener is not told.
                if (currentNumber1 > 1) {
                    currentNumber1 = currentNumber1 - 1;
                    tvNumber.setText("" + currentNumber1);
                    if (onNumberClickListener != null) {
                        onNumberClickListener.less(tvNumber.getText().toString().trim());
                    }
                } else {
                    ToastUtil.toast("不允许再减少数量");
                }
                break;
        }
    }

    public void setOnNumberClickListener(OnNumberClickListener onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    public interface OnNumberClickListener {
        void less(String number);

        void add(String number);

        void onClickNumber();
    }
}
