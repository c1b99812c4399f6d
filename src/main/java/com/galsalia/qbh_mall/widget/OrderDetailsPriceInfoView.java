/*
 * Shows an order's price breakdown: product total, discount, freight, rebate and grand total.
 * Construction inflates one layout into this LinearLayout and looks up five value views. Each
 * setter then puts the yuan sign in front of the caller's bare amount, or a minus and the yuan
 * sign for the two deductions. A setter does nothing if its view was not found.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;

public class OrderDetailsPriceInfoView extends LinearLayout {

    private TextView tvProductTotalPrice;
    private TextView tvFavoravle;
    private TextView tvFreigth;
    private TextView tvTotalPrice;
    private TextView tvRebate;

    public OrderDetailsPriceInfoView(Context context) {
        this(context, null);
    }

    public OrderDetailsPriceInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailsPriceInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_details_price_info, null);
        addView(view);
        tvProductTotalPrice = view.findViewById(R.id.tv_value_total_price);
        tvFavoravle = view.findViewById(R.id.tv_value_favorable);
        tvFreigth = view.findViewById(R.id.tv_value_freight);
        tvTotalPrice = view.findViewById(R.id.tv_value_total);
        tvRebate = view.findViewById(R.id.tv_value_rebate);
    }

    /**
     * Freight, e.g. "10.00" is shown as ￥10.00.
     */
    public void setTvFreigtht(String freight) {
        if (this.tvFreigth != null)
            this.tvFreigth.setText("￥" + freight);
    }

    public void setTvProductTotalPrice(String productTotalPrice) {
        if (this.tvProductTotalPrice != null)
            this.tvProductTotalPrice.setText("￥" + productTotalPrice);
    }

    public void setTvTotalPrice(String totalPrice) {
        if (this.tvTotalPrice != null)
            this.tvTotalPrice.setText("￥" + totalPrice);
    }

    /**
     * Deductions get a leading minus: "5" is shown as -￥5, so a negative amount would read -￥-5.
     */
    public void setTvFavoravle(String tvFavoravle) {
        if (this.tvFavoravle != null)
            this.tvFavoravle.setText("-￥" + tvFavoravle);
    }

    /**
     * The rebate is shown as a deduction, in the same form as the discount above.
     */
    public void setTvRebate(String tvRebate) {
        if (this.tvRebate != null)
            this.tvRebate.setText("-￥" + tvRebate);
    }
}
