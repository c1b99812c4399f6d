/*
 * Binds one coupon row of a themed page and decides whether it can be claimed. The claimed count
 * (amountGet) and the total (amount) arrive as numeric strings; comparing them picks the button
 * text and whether the claim area gets a click listener. A click goes to OnGetCouponClickListener
 * with the coupon id: onGetClick for type "1", onGetPwdClick for any other type.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.SpecialDetailDto;

import java.util.List;

public class ThematicCouponAdapter extends GoAdapter<SpecialDetailDto.SpicialDiscountsBean> {

    /**
     * Null until set; taps on a claimable coupon do nothing while it is unset.
     */
    private OnGetCouponClickListener onGetCouponClickListener;

    public ThematicCouponAdapter(Context context, List<SpecialDetailDto.SpicialDiscountsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final SpecialDetailDto.SpicialDiscountsBean result, int position) {
        if (result != null) {
            // The discount amount is shown as the raw string, with no formatting.
            holder.setText(R.id.tv_price, result.getDiscountAmount());
            holder.setText(R.id.tv_title, result.getName());
            // Type "1" labels a free claim, any other value a code redemption; equals is called on
            // the type, so a null type throws.
            holder.setText(R.id.tv_type, result.getType().equals("1") ? "免费领取" : "卡密兑换");
            // 根据满减额度决定显示文字
            holder.setText(R.id.txt_limitAmount, Double.parseDouble(result.getLimitAmount()) > 0 ? "满￥" + result.getLimitAmount() + "使用" : "无门槛");
            // The amounts are parsed as doubles, so an empty or non-numeric string throws
            // NumberFormatException. For example amountGet "100" with amount "100" shows the
            // sold-out text, while "99" against "100" shows the claim text.
            holder.setText(R.id.txt_get_coupon, Double.parseDouble(result.getAmountGet()) >= Double.parseDouble(result.getAmount()) ? "已领完" : "立即领取");
            // 根据是否有剩余可领的优惠券，来给 LinearLayout 添加点击事件
            if (Double.parseDouble(result.getAmountGet()) < Double.parseDouble(result.getAmount())) {
                holder.setChildClickListener(R.id.ll_get_coupon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is read again at click time to choose which callback to fire.
                        if (result.getType().equals("1")) {
                            // 1 代表免费领取
                            if (onGetCouponClickListener != null) {
                                onGetCouponClickListener.onGetClick(mContext, result.getId());
                            }
                        } else {
                            // 其他类型为卡密兑换
                            if (onGetCouponClickListener != null) {
                                onGetCouponClickListener.onGetPwdClick(mContext, result.getId());
                            }
                        }
                    }
                });
            } else {
                // The listener is cleared explicitly because the view is reused; otherwise a
                // sold-out row could keep the previous row's listener and still be claimable.
                holder.setChildClickListener(R.id.ll_get_coupon, null);
            }
        }
    }

    public void setOnGetCouponClickListener(OnGetCouponClickListener onGetCouponClickListener) {
        this.onGetCouponClickListener = onGetCouponClickListener;
    }

    /**
     * Both callbacks get the context and the coupon id; which one fires depends only on the coupon
     * type.
     */
    public interface OnGetCouponClickListener {

        void onGetClick(Context context, String id);

        void onGetPwdClick(Context context, String id);

    }

}
