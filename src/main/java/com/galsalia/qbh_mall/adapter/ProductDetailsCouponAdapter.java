/*
 * Lists the coupons offered on a product details page, showing each coupon's validity range,
 * discount amount and a title chosen by its type. A tap on the get-coupon area passes the coupon's
 * id and name to a listener set through setOnUseCouponClickListener; nothing happens while no
 * listener is set.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.DateUtil;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;

import java.util.List;

/**
 * 產品詳情頁優惠券列表Adapter
 */
public class ProductDetailsCouponAdapter extends GoAdapter<ProductDetailsResult.ProductDetailBean.DiscountsBean> {

    private ProductDetailsCouponAdapter.OnUseCouponClickListener onUseCouponClickListener;

    public ProductDetailsCouponAdapter(Context context, List<ProductDetailsResult.ProductDetailBean.DiscountsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final ProductDetailsResult.ProductDetailBean.DiscountsBean result, int position) {
        if (result != null) {
            // Both ends go through DateUtil.ymdFormat and are joined as "start - end".
            holder.setText(R.id.tv_time, String.format("%s - %s", DateUtil.ymdFormat(result.getStartTime()), DateUtil.ymdFormat(result.getEndTime())))
                  .setText(R.id.tv_price, result.getDiscountAmount() != null ? result.getDiscountAmount().toString() : "0.00")
                  .setChildClickListener(R.id.ll_get_coupon, new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          if (onUseCouponClickListener != null)
                              onUseCouponClickListener.onUseClick(result.getId() + "", result.getName());
                      }
                  });
            // Only two type values set a title. A "Product" coupon shows its name, and a
            // "LimitDiscount" coupon shows a threshold phrase. For any other type, this bind
            // leaves tv_title as it was.
            if (result.getType().equals("Product")) {
                holder.setText(R.id.tv_title, result.getName());
            } else if (result.getType().equals("LimitDiscount")) {
                // A null amount becomes "0.00"; a limit of 100 and a discount of 10 gives
                // "满100减10".
                holder.setText(R.id.tv_title, String.format("满%s减%s", result.getLimitAmount() != null ? result.getLimitAmount().toString() : "0.00", result.getDiscountAmount() != null ? result.getDiscountAmount().toString() : "0.00"));
            }
        }
    }

    public interface OnUseCouponClickListener {
        void onUseClick(String couponId, String couponName);
    }

    public void setOnUseCouponClickListener(ProductDetailsCouponAdapter.OnUseCouponClickListener onUseCouponClickListener) {
        this.onUseCouponClickListener = onUseCouponClickListener;
    }
}
