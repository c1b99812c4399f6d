/*
 * Product header for VIP shoppers: shows the title, VIP price, official price, company purchase
 * price, amount saved and a store-wide reduction label. It also has a share area whose clicks go
 * to an optional listener. Construction inflates the layout into this LinearLayout and looks up
 * each view once. The setters then pass the double value of each BigDecimal amount through
 * StringUtils.to2Decimal and write the result in. The company price line and the reduction label
 * have their own visibility controls.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.StringUtils;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.utils.TextViewUtil;

import java.math.BigDecimal;

public class ProductDetailsVipView extends LinearLayout {


    private TextView tvVipPrice;//vip价格
    private TextView tvUnPrice;//未优惠价格
    private TextView tvCompanyPrice;//企业内购价
    private TextView tvDiscountedPrice;//已优惠价格
    private TextView tvProductTitle;//产品标题
    private TextView tvFullReduction;//全场满减
    private LinearLayout llShareEran;//分享赚钱
    private OnShareEarnClickListener onShareEarnClickListener;//分享赚钱监听

    public ProductDetailsVipView(@NonNull Context context) {
        this(context, null);
    }

    public ProductDetailsVipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailsVipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot false keeps the XML layout params for this LinearLayout, while the view is
        // added explicitly below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_details_title_vip, this, false);
        addView(view);
        tvVipPrice = view.findViewById(R.id.tv_vip_price);
        tvCompanyPrice = view.findViewById(R.id.txt_company_price);
        tvProductTitle = view.findViewById(R.id.tv_product_title);
        llShareEran = view.findViewById(R.id.ll_share_earn);
        tvUnPrice = view.findViewById(R.id.tv_un_price);
        llShareEran.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareEarnClickListener != null) {
                    onShareEarnClickListener.onShareEarnClick();
                }
            }
        });
        // These two lookups come after the listener wiring; the order has no effect, since the
        // listener reads only its field at click time.
        tvDiscountedPrice = view.findViewById(R.id.tv_discounted_price);
        tvFullReduction = view.findViewById(R.id.tv_full_reduction);
    }

    public String getTitle() {
        return tvProductTitle.getText().toString();
    }

    public String getPrice() {
        return tvVipPrice.getText().toString();
    }

    public void isShowShare(boolean isShow) {
        if (this.llShareEran != null) {
            this.llShareEran.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public interface OnShareEarnClickListener {
        public void onShareEarnClick();
    }

    public void setOnShareEarnClickListener(OnShareEarnClickListener onShareEarnClickListener) {
        this.onShareEarnClickListener = onShareEarnClickListener;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        if (this.tvVipPrice != null)
            tvVipPrice.setText(String.format("%s", StringUtils.to2Decimal(vipPrice.doubleValue())));
    }

    /**
     * Here the argument is checked, not the view: a null companyPrice leaves the previous text in
     * place.
     */
    public void setCompanyPrice(BigDecimal companyPrice) {
        if (companyPrice != null)
            this.tvCompanyPrice.setText(String.format("企业内购价 ￥%s", StringUtils.to2Decimal(companyPrice.doubleValue())));
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE and passes it straight
     * to the company price view.
     */
    public void setCompanyPriceVisi(int visi) {
        this.tvCompanyPrice.setVisibility(visi);
    }

    /**
     * unPrice must not be null. The text has no space after ￥, unlike the non-VIP view.
     */
    public void setUnPrice(BigDecimal unPrice) {
        if (this.tvUnPrice != null) {
            tvUnPrice.setText(String.format("官方价￥%s",StringUtils.to2Decimal(unPrice.doubleValue())));
            TextViewUtil.line(tvUnPrice);
        }
    }

    /**
     * Shows the amount already saved as 已优惠￥ followed by the to2Decimal form of the value; a null
     * value throws.
     */
    public void setDiscountedPrice(BigDecimal discountedPrice) {
        if (this.tvDiscountedPrice != null) {
            tvDiscountedPrice.setText(String.format("已优惠￥%s",StringUtils.to2Decimal(discountedPrice.doubleValue())));
        }
    }

    /**
     * The flag only toggles visibility, and INVISIBLE keeps the label's space. The text is written
     * either way, so a hidden label still holds the latest string.
     */
    public void setFullReductionPrice(boolean checkFullReduction,String fullReduction) {
        if (this.tvFullReduction != null) {
            if (checkFullReduction) {
                tvFullReduction.setVisibility(VISIBLE);
            } else {
                tvFullReduction.setVisibility(INVISIBLE);
            }
            tvFullReduction.setText(fullReduction);
        }
    }

    public void setProductTitle(String title) {
        if (tvProductTitle != null) {
            tvProductTitle.setText(title);
        }
    }


}
