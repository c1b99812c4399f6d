/*
 * Styles a small label entirely in code: 10sp text in the primary color on a red circle
 * background, with padding and a wrap-content FrameLayout margin. Each constructor delegates to
 * the three-argument one, so initView runs exactly once per instance.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.Dimens;

public class SecurityServiceItemView extends AppCompatTextView {


    public SecurityServiceItemView(Context context) {
        this(context,null);
    }

    public SecurityServiceItemView(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr skips the theme's default TextView style, so initView alone
        // supplies the look.
        this(context,attrs,0);
    }

    public SecurityServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setTextSize(Dimens.getSp(getContext(),R.dimen.sp_10));
        setTextColor(getResources().getColor(R.color.color_primary));
        FrameLayout.LayoutParams framelayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        framelayoutParams.setMargins(Dimens.getDp(getContext(),R.dimen.dp_10),Dimens.getDp(getContext(),R.dimen.dp_4),Dimens.getDp(getContext(),R.dimen.dp_10),Dimens.getDp(getContext(),R.dimen.dp_4));
        // When the view is inflated from XML, the parent replaces these params, so the margins
        // only hold for instances created in code and placed in a FrameLayout.
        setLayoutParams(framelayoutParams);

        setBackgroundResource(R.drawable.bg_circle_red);
        setPadding(Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_8)),Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_4)),Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_8)),Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_4)));
    }

}
