/*
 * Product header for a time-limited offer: shows the offer price, a price description, the title
 * and a countdown, and forwards two events. Construction inflates the layout into this
 * LinearLayout. It also wires the share area's clicks and the countdown's finish to listener
 * fields that are read only when each event fires, so listeners may be set at any time after
 * construction. startTimer starts the countdown, and release hands cleanup to the countdown view.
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
import com.galsalia.qbh_mall.utils.TextViewUtil;

import java.math.BigDecimal;

public class ProductDetailsLimitedTimeView extends LinearLayout {


    private TextView tvVipPrice;//秒杀价格
    private TextView tvPriceDesc;//价格描述
    private TextView tvProductTitle;//产品标题
    private LinearLayout llShareEran;//分享赚钱
    private OnShareEarnClickListener onShareEarnClickListener;//分享赚钱监听
    private LimitedTimeOfferView ltovCountDown;


    public ProductDetailsLimitedTimeView(Context context) {
        this(context, null);
    }

    public ProductDetailsLimitedTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailsLimitedTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating against this with attachToRoot false lets the child take LinearLayout params
        // from its XML before it is added once.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_details_title_limited_time, this, false);
        addView(view);
        tvVipPrice = view.findViewById(R.id.tv_vip_price);
        tvPriceDesc = view.findViewById(R.id.tv_price_desc);
        tvProductTitle = view.findViewById(R.id.tv_product_title);
        llShareEran = view.findViewById(R.id.ll_share_earn);
        ltovCountDown = view.findViewById(R.id.ltov_countdown);
        llShareEran.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareEarnClickListener != null) {
                    onShareEarnClickListener.onShareEarnClick();
                }
            }
        });
        // The finish event is relayed to onFinishListener, which is declared further down; nothing
        // happens if none is set.
        ltovCountDown.setOnFinishListener(new LimitedTimeOfferView.OnFinishListener() {
            @Override
            public void finish() {
                if (onFinishListener != null) {
                    onFinishListener.finish();
                }
            }
        });
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return tvProductTitle.getText().toString();
    }

    /**
     * 获取秒杀价格
     */
    public String getPrice() {
        return tvVipPrice.getText().toString();
    }

    /**
     * GONE removes the share area from the layout instead of leaving a gap.
     */
    public void isShowShare(boolean isShow) {
        if (this.llShareEran != null) {
            this.llShareEran.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public interface OnFinishListener {
        public void finish();
    }

    /**
     * Read by the countdown callback set in initView; it is null until setOnFinishListener is
     * called.
     */
    private OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface OnShareEarnClickListener {
        public void onShareEarnClick();
    }

    public void setOnShareEarnClickListener(OnShareEarnClickListener onShareEarnClickListener) {
        this.onShareEarnClickListener = onShareEarnClickListener;
    }

    /**
     * 设置倒计时
     *
     * @param mills 倒计时时长
     */
    public void startTimer(long mills) {
        // Skipped if the countdown view was not found; otherwise the duration is passed unchanged
        // to LimitedTimeOfferView.start.
        if (ltovCountDown != null)
            ltovCountDown.start(mills);
    }

    public void setProductTitle(String title) {
        if (this.tvProductTitle != null)
            tvProductTitle.setText(title);
    }

    /**
     * vipPrice must not be null, as toString is called on it. The value appears as BigDecimal
     * prints it, e.g. 99.90 stays 99.90.
     */
    public void setVipPrice(BigDecimal vipPrice) {
        if (this.tvVipPrice != null)
            tvVipPrice.setText(String.format("%s", vipPrice.toString()));
    }

    public void setTvPriceDesc(BigDecimal tip, BigDecimal gongsi, BigDecimal yuan, String type) {
        if (this.tvPriceDesc != null) {
            // The match is exact and case-sensitive, and a null type throws. For Enterprise, tip
            // 99, gongsi 89 and yuan 129 give 内购价 ￥99 企业内购价 ￥89 官方价 ￥129. Any other type leaves
            // out the gongsi part, giving 内购价 ￥99 官方价 ￥129.
            if (type.equals("Enterprise")) {
                tvPriceDesc.setText(String.format("内购价 ￥%s 企业内购价 ￥%s 官方价 ￥%s", tip.toString(), gongsi.toString(), yuan.toString()));
                TextViewUtil.line(tvPriceDesc);
            } else {
                tvPriceDesc.setText(String.format("内购价 ￥%s 官方价 ￥%s", tip.toString(), yuan.toString()));
                TextViewUtil.line(tvPriceDesc);
            }
        }
    }

    public void release() {
        if (ltovCountDown != null)
        ltovCountDown.release();
    }

}
