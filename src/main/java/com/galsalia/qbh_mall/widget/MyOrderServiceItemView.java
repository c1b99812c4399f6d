/*
 * Shows one service option, a year label and a price, by inflating a row layout into this
 * LinearLayout and filling its two text views from caller strings.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;

public class MyOrderServiceItemView extends LinearLayout {

    private TextView tvYear;
    private TextView tvPrice;

    public MyOrderServiceItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * The layout is inflated without a parent and added as the only child; the two fields found
     * here are what both setters write to.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_my_order_service_item, null);
        addView(view);
        tvYear = view.findViewById(R.id.tv_service_year);
        tvPrice = view.findViewById(R.id.tv_service_price);
    }

    public void setYear(String year) {
        this.tvYear.setText(year);
    }

    public void setPrice(String price) {
        // Pass the bare amount: "199" is shown as ￥199.
        this.tvPrice.setText("￥" + price);
    }
}
