/*
 * Quantity stepper like the layout-based one, but its minus icon, square number box and plus icon
 * are built in code as a horizontal, centered row. The count lives as text in tvNumber, starts at
 * "1", and is parsed on every press and by getAmount. Plus is capped at mMaxAmount and minus stops
 * at 1, but changes are not reported. Only a tap on the number reaches the Callback, so callers
 * read getAmount when they need the value.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.Dimens;
import com.galsalia.qbh_mall.common.utils.ToastUtil;

/**
 * 商品数量的加减组合view
 */

public class AddAndLessView2 extends LinearLayout {
    private ImageView ivLess;
    private TextView tvNumber;
    private ImageView ivAdd;
    /**
     * Starts at 0, so plus is refused until setMaxAmount sets a value above the shown count.
     */
    private int mMaxAmount;
    private Callback mCallback;

    public AddAndLessView2(Context context) {
        this(context, null);
    }

    public AddAndLessView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndLessView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // initView must run first, because initListener attaches listeners to the views it
        // creates.
        initView();
        initListener();
    }

    private void initListener() {
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentNumber = Integer.parseInt(tvNumber.getText().toString().trim());
                // Increments before comparing: at "3" with a cap of 3 the toast shows and the text
                // is unchanged.
                if (++currentNumber > mMaxAmount) {
                    ToastUtil.toast("库存不足");
                    return;
                }
                tvNumber.setText(String.valueOf(currentNumber));

            }
        });

        ivLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentNumber1 = Integer.parseInt(tvNumber.getText().toString().trim());
                // The floor is 1; a press at 1 shows a toast and changes nothing.
                if (currentNumber1 > 1) {
                    currentNumber1 = currentNumber1 - 1;
                    tvNumber.setText("" + currentNumber1);

                } else {
                    ToastUtil.toast("不允许再减少数量");
                }
            }
        });

        tvNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onClickNumber();
                }
            }
        });
    }

    private void initView() {
        setOrientation(HORIZONTAL);

        //减号
        ivLess = new ImageView(getContext());
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivLess.setLayoutParams(layoutParams1);
        ivLess.setImageResource(R.drawable.b2_ic_minus_d);
        // getLayoutParams returns the object just assigned, so setMargins changes the child's
        // layout in place. The cast holds because LinearLayout params were assigned.
        LayoutParams layoutParams2 = (LayoutParams) ivLess.getLayoutParams();
        layoutParams2.setMargins(0, 0, Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_4)), 0);
        addView(ivLess);

        //数量
        tvNumber = new TextView(getContext());
        // Width and height use the same dimension, so the number box is square.
        LayoutParams layoutParams = new LayoutParams(Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_31)), Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_31)));
        tvNumber.setLayoutParams(layoutParams);
        tvNumber.setBackgroundResource(R.drawable.bg_add_and_less_edit_text);
        tvNumber.setTextSize(12);
        tvNumber.setTextColor(Color.BLACK);
        tvNumber.setGravity(Gravity.CENTER);
        tvNumber.setText("1");
        addView(tvNumber);

        //加号
        ivAdd = new ImageView(getContext());
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivAdd.setLayoutParams(layoutParams3);
        ivAdd.setImageResource(R.drawable.b2_ic_add_d);
        LayoutParams layoutParams4 = (LayoutParams) ivAdd.getLayoutParams();
        layoutParams4.setMargins(Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_4)), 0, 0, 0);
        addView(ivAdd);
    }

    public int getAmount() {
        return Integer.parseInt(tvNumber.getText().toString().trim());
    }

    /**
     * No bounds check: any int, including 0 or a value above mMaxAmount, is shown as given.
     */
    public void setCount(int count) {
        tvNumber.setText(String.valueOf(count));
    }

    public void setMaxAmount(int mMaxAmount) {
        this.mMaxAmount = mMaxAmount;
    }

    public interface Callback {
        void onClickNumber();
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }
}
