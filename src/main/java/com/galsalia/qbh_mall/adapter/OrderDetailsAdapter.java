/*
 * Binds product lines on the order details screen with title, specification, unit price, quantity
 * and picture. Every row also gets an after-sale button whose label is passed to the constructor,
 * and the button is hidden when that label is empty. Service guarantees are listed with their
 * price and coverage text in MyOrderServiceItemView rows, and gifts in MyOrderFittingItemView
 * rows. Each section hides when its list is null or empty. Clicking the after-sale button hands
 * the line's id as a string to the registered listener.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.widget.MyOrderFittingItemView;
import com.galsalia.qbh_mall.widget.MyOrderServiceItemView;

import java.util.List;

public class OrderDetailsAdapter extends GoAdapter<OrderDetailsResult.OrderProductListBean> {

    /**
     * One label shared by every row's after-sale button; TextUtils.isEmpty treats null and empty
     * alike, and either hides the button.
     */
    private String applicationStr = "";
    private OnApplicationClickListener onApplicationClickListener;

    public OrderDetailsAdapter(Context context, List<OrderDetailsResult.OrderProductListBean> data, int layoutResId, String applicationStr) {
        super(context, data, layoutResId);
        // The label is fixed here; the class has no setter for it.
        this.applicationStr = applicationStr;
    }


    /**
     * 申请售后
     */
    public interface OnApplicationClickListener {
        void onApplication(String detailedId);
    }

    @Override
    public void convert(GoViewHolder holder, OrderDetailsResult.OrderProductListBean result, int position) {
        if (result != null) {
            holder.setText(R.id.tv_product_title, result.getName() + result.getSpecification())
                    .setText(R.id.tv_param, result.getSpecification())
                    .setText(R.id.tv_product_price, "￥" + result.getUnitPrice().toString())
                    .setText(R.id.tv_product_count, "x" + result.getAmount())
                    .setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, result.getRealPicture(), imageView);
                        }
                    });

            if (TextUtils.isEmpty(applicationStr)) {
                holder.setVisibility(R.id.tv_application_after, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_application_after, View.VISIBLE);
                holder.setText(R.id.tv_application_after, applicationStr);
            }

            // The listener is attached even when the button is hidden. A GONE view takes no taps,
            // so it fires only for visible buttons, and only if a listener has been set.
            holder.setChildClickListener(R.id.tv_application_after, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onApplicationClickListener != null) {
                        onApplicationClickListener.onApplication("" + result.getId());
                    }
                }

            });

            if (result.getSecurityList() != null && !result.getSecurityList().isEmpty()) {
                holder.setVisibility(R.id.ll_service_layout, View.VISIBLE);
                LinearLayout mLl_service_container = holder.getView(R.id.ll_service_container);
                // Cleared first because a recycled holder keeps the service rows added for an
                // earlier product.
                mLl_service_container.removeAllViews();
                for (int i = 0; i < result.getSecurityList().size(); i++) {
                    MyOrderServiceItemView myOrderServiceItemView = new MyOrderServiceItemView(mContext);
                    // The price becomes text by string concatenation; the coverage text joins
                    // security and its specification with no separator.
                    myOrderServiceItemView.setPrice("" + result.getSecurityList().get(i).getPrice());
                    myOrderServiceItemView.setYear(result.getSecurityList().get(i).getSecurity() + result.getSecurityList().get(i).getSecuritySpecification());
                    mLl_service_container.addView(myOrderServiceItemView);
                }
            } else {
                // Hidden on every bind with no services, so a reused holder does not show a stale
                // section.
                holder.setVisibility(R.id.ll_service_layout, View.GONE);
            }
            if (result.getGiftList() != null && !result.getGiftList().isEmpty()) {
                holder.setVisibility(R.id.ll_fitting_layout, View.VISIBLE);
                LinearLayout mLl_fitting_container = holder.getView(R.id.ll_fitting_container);
                // Gift rows are rebuilt the same way after clearing, one view per gift with its
                // picture, amount and name.
                mLl_fitting_container.removeAllViews();
                for (int i = 0; i < result.getGiftList().size(); i++) {
                    MyOrderFittingItemView myOrderFittingItemView = new MyOrderFittingItemView(mContext);
                    myOrderFittingItemView.setFittingImage(result.getGiftList().get(i).getRealPicture());
                    myOrderFittingItemView.setFittingCount(result.getGiftList().get(i).getAmount());
                    myOrderFittingItemView.setFittingName(result.getGiftList().get(i).getName());
                    mLl_fitting_container.addView(myOrderFittingItemView);
                }
            } else {
                // Hiding on every bind with no gifts keeps a recycled holder from showing another
                // product's gifts.
                holder.setVisibility(R.id.ll_fitting_layout, View.GONE);
            }
        }
    }

    public void setOnApplicationClickListener(OnApplicationClickListener onApplicationClickListener) {
        this.onApplicationClickListener = onApplicationClickListener;
    }
}
