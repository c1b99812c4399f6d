/*
 * Binds coupon-centre rows, each with a title, a validity range and the discount amount, plus a
 * "use" area whose taps go to an optional listener. The title depends on the coupon type. For
 * "LimitDiscount" it is built from the limit and discount amounts; for any other type it shows the
 * product names. The listener receives the coupon id as a string together with the coupon's name.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.DateUtil;
import com.galsalia.qbh_mall.entity.coupon.CouponCenterResult;

import java.util.List;

public class CouponCenterAdapter extends GoAdapter<CouponCenterResult> {

    public CouponCenterAdapter(Context context, List<CouponCenterResult> mData, int mLayoutResId) {
        super(context, mData, mLayoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, final CouponCenterResult result, int position) {
        if (result != null) {
            // A LimitDiscount coupon with limit 100 and discount 20 gets the title "满100减20". The
            // time line joins the two DateUtil.ymdFormat dates with " - ".
            holder.setText(R.id.tv_title, result.getType().equals("LimitDiscount") ? "满" + result.getLimitAmount().toString() + "减" + result.getDiscountAmount().toString() : result.getProductNames())
                    .setText(R.id.tv_time, DateUtil.ymdFormat(result.getStartTime()) + " - " + DateUtil.ymdFormat(result.getEndTime()))
                    .setText(R.id.tv_price, result.getDiscountAmount().toString())
                    .setChildClickListener(R.id.ll_use_coupon_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onUseCouponClickListener != null) {
                                // The id is turned into a string by concatenation. The listener
                                // gets getName(), not the title shown in the row.
                                onUseCouponClickListener.onUseClick(result.getId() + "", result.getName());
                            }
                        }
                    });
        }
    }

    private OnUseCouponClickListener onUseCouponClickListener;

    public void setOnUseCouponClickListener(OnUseCouponClickListener onUseCouponClickListener) {
        this.onUseCouponClickListener = onUseCouponClickListener;
    }

    public interface OnUseCouponClickListener {
        void onUseClick(String couponId, String couponContent);
    }
}
