/*
 * Product header for non-VIP shoppers: shows the title, member price, official price and a coupon
 * line stating the saving, plus a link to apply for VIP and a share area. initView must run before
 * initListener, because the listeners attach to views that initView finds. The apply link opens
 * VipApproveActivity itself, while share clicks go to an optional listener.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.StringUtils;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.mine.view.act.VipApproveActivity;
import com.galsalia.qbh_mall.utils.TextViewUtil;
import com.galsalia.qbh_mall.utils.ToolUtils;

import java.math.BigDecimal;

public class ProductDetailsNotVipView extends LinearLayout {

    private TextView tvApplicationVip;//申请成为VIP
    private TextView tvVipPrice;//会员价格
    private TextView tvMarketPrice;//市场价格
    private TextView tvCouponDetails;//优惠券详情
    private TextView tvProductTitle;//商品标题
    private LinearLayout llShareEran;//分享赚钱
    private OnShareEarnClickListener onShareEarnClickListener;//分享赚钱监听

    public ProductDetailsNotVipView(@NonNull Context context) {
        this(context, null);
    }

    public ProductDetailsNotVipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailsNotVipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Order matters here: initListener uses tvApplicationVip and llShareEran, which are null
        // until initView has run.
        initListener();
    }

    private void initView() {
        // Inflated against this with attachToRoot false, so its XML layout params suit this
        // LinearLayout, then added once.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_details_title_not_vip, this, false);
        addView(view);
        tvVipPrice = view.findViewById(R.id.tv_vip_price);
        tvMarketPrice = view.findViewById(R.id.tv_market_price);
        tvCouponDetails = view.findViewById(R.id.tv_coupon_details);
        tvApplicationVip = view.findViewById(R.id.tv_application_vip);
        llShareEran = view.findViewById(R.id.ll_share_earn);
        tvProductTitle = view.findViewById(R.id.tv_product_title);
    }

    /**
     * Returns the text currently shown, whether it came from setTitle or from the layout.
     */
    public String getTitle() {
        return tvProductTitle.getText().toString();
    }

    public String getPrice() {
        return tvVipPrice.getText().toString();
    }

    private void initListener() {
        tvApplicationVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the view's own context with no extra flags or data.
                Intent intent = new Intent(getContext(), VipApproveActivity.class);
                getContext().startActivity(intent);
            }
        });
        llShareEran.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareEarnClickListener != null) {
                    onShareEarnClickListener.onShareEarnClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.tvProductTitle.setText(title);
    }

    public void setVipPrice(BigDecimal price) {
        // The price goes through ToolUtils.conversionChar before display; a null price throws
        // here.
        this.tvVipPrice.setText(String.format("%s", ToolUtils.conversionChar(price)));
    }

    /**
     * The saving is marketPrice minus price, computed exactly in BigDecimal before formatting:
     * price 80 and marketPrice 100 give a saving of 20. A smaller marketPrice gives a negative
     * saving, and a null in either argument throws.
     */
    public void setCouponDetails(BigDecimal price, BigDecimal marketPrice) {
        if (this.tvCouponDetails != null)
            tvCouponDetails.setText(String.format("内购价 ￥%s 可省 ￥%s", ToolUtils.conversionChar(price), ToolUtils.conversionChar(marketPrice.subtract(price))));
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        if (this.tvMarketPrice != null) {
            // The official price is converted to double for StringUtils.to2Decimal. This format
            // has a space after the yuan sign.
            this.tvMarketPrice.setText(String.format("官方价 ￥ %s", StringUtils.to2Decimal(marketPrice.doubleValue())));
            TextViewUtil.line(tvMarketPrice);
        }
    }

    /**
     * GONE hides the share area without keeping its space.
     */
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
}
