/*
 * Displays one logistics step by inflating a progress-and-time layout into this FrameLayout on
 * construction and letting callers fill its two text views. All three constructors chain to the
 * three-argument one, so XML and code creation both reach initView. Each setter skips its write
 * when the view lookup found nothing.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;

public class OrderDetailsLogisticsView extends FrameLayout {

    private TextView tvLogisicsProgress;
    private TextView tvTime;

    public OrderDetailsLogisticsView(@NonNull Context context) {
        this(context, null);
    }

    public OrderDetailsLogisticsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailsLogisticsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated with no parent and added as the sole child; the two lookups below
     * feed the null-guarded setters.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_details_logistics, null);
        addView(view);
        tvLogisicsProgress = view.findViewById(R.id.tv_logistics_progress);
        tvTime = view.findViewById(R.id.tv_time);
    }

    public void setTvLogisicsProgress(String logisicsProgress) {
        if (this.tvLogisicsProgress != null)
            this.tvLogisicsProgress.setText(logisicsProgress);
    }

    public void setTvTime(String time) {
        if (this.tvTime != null)
            this.tvTime.setText(time);
    }
}
