/*
 * Styles a service tag in code: 10sp text in the font color, the bg_service_text drawable, padding
 * that matches left to right and top to bottom, and the same margin on all four sides, all read
 * through Dimens. The one- and two-argument constructors delegate to the three-argument one, so
 * every instance gets this styling.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.Dimens;

public class ServiceTextView extends AppCompatTextView {


    public ServiceTextView(Context context) {
        this(context,null);
    }

    public ServiceTextView(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme default TextView style is applied before initView.
        this(context,attrs,0);
    }

    public ServiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setTextSize(Dimens.getSp(getContext(), R.dimen.sp_10));
        setTextColor(getResources().getColor(R.color.color_font_F2));
        setBackground(getResources().getDrawable(R.drawable.bg_service_text));
        setPadding(Dimens.getDp(getContext(), R.dimen.dp_8), Dimens.getDp(getContext(), R.dimen.dp_4), Dimens.getDp(getContext(), R.dimen.dp_8), Dimens.getDp(getContext(), R.dimen.dp_4));
        // When inflated from XML, the parent's params replace these; they are kept only when the
        // view is created in code.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(Dimens.getDp(getContext(),R.dimen.dp_4),Dimens.getDp(getContext(),R.dimen.dp_4),Dimens.getDp(getContext(),R.dimen.dp_4),Dimens.getDp(getContext(),R.dimen.dp_4));
        setLayoutParams(params);
    }
}
