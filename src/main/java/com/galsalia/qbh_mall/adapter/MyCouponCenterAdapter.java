/*
 * Binds coupon rows. The background art depends on both the adapter-wide mStatus and each coupon's
 * discount type, and the threshold line depends on the coupon type. setmStatus should be called
 * before rows bind, since convert reads mStatus for every row; values other than 0, 1 or 2 leave
 * the background untouched. Tapping the use area passes the coupon's id and name to the listener.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.DateUtil;
import com.galsalia.qbh_mall.entity.coupon.MyCouponCenterResult;

import java.util.List;

public class MyCouponCenterAdapter extends GoAdapter<MyCouponCenterResult> {

    private OnUseCouponClickListener onUseCouponClickListener;
    private int mStatus;

    public void setmStatus(int status) {
        this.mStatus = status;
    }

    public MyCouponCenterAdapter(Context context, List<MyCouponCenterResult> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, MyCouponCenterResult result, int position) {
        if (result != null) {
            // In each status, discount type "1" picks the first drawable of the pair and any other
            // value picks the second.
            switch (mStatus){
                case 0:
                    ((LinearLayout) holder.getView(R.id.ll_bg)).setBackgroundResource(result.getDiscounttype().equals("1")?R.drawable.b5_money_s:R.drawable.b5_money_d);
                    break;
                case 1:
                    ((LinearLayout) holder.getView(R.id.ll_bg)).setBackgroundResource(result.getDiscounttype().equals("1")?R.drawable.b5_coupon:R.drawable.b5_coupons);
                    break;
                case 2:
                    ((LinearLayout) holder.getView(R.id.ll_bg)).setBackgroundResource(result.getDiscounttype().equals("1")?R.drawable.b5_money_da:R.drawable.b5_money_ds);
                    break;
            }

            // A LimitDiscount coupon with a positive limit shows the spend threshold, so 100 shows
            // 满￥100使用; zero or less shows 无门槛. Other coupon types show their product names
            // instead.
            if(result.getType().equals("LimitDiscount")){
                if(result.getLimitAmount().doubleValue()>0){
                    holder.setText(R.id.tv_limitAmount,"满￥"+result.getLimitAmount().toString()+"使用");
                }else{
                    holder.setText(R.id.tv_limitAmount,"无门槛");
                }
            }else{
                holder.setText(R.id.tv_limitAmount,result.getProductNames());
            }

            // Start and end are each formatted by DateUtil.ymdFormat and joined with a tilde.
            holder.setText(R.id.tv_time, DateUtil.ymdFormat(result.getStartTime())+" ~ "+ DateUtil.ymdFormat(result.getEndTime()))
                    .setText(R.id.tv_price, result.getDiscountAmount().toString())
                    .setText(R.id.txt_name, result.getName())
                    .setText(R.id.txt_title, result.getTitle())
                    .setChildClickListener(R.id.ll_use_coupon_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onUseCouponClickListener != null) {
                                // The id is sent as a string built by concatenation with getId.
                                onUseCouponClickListener.onUseClick("" + result.getId(),result.getName());
                            }
                        }
                    });
        }
    }

    /**
     * 使用优惠券
     */
    public interface OnUseCouponClickListener {
        void onUseClick(String id,String name);
    }

    public void setOnUseCouponClickListener(OnUseCouponClickListener onUseCouponClickListener) {
        this.onUseCouponClickListener = onUseCouponClickListener;
    }

}
