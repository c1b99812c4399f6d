/*
 * Shows the products of a paid order, each with its title, specification, unit price, quantity and
 * picture. Below each product it can show two optional sections, one for service entries and one
 * for gifts. Each section is rebuilt on every bind from its list, or hidden when the list is null
 * or empty. OrderWaitShipAdapter uses this adapter for its nested product lists.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.widget.MyOrderFittingItemView;
import com.galsalia.qbh_mall.widget.MyOrderServiceItemView;

import java.util.List;

/**
 * 订单支付后产品列表适配器
 */
public class PayedProductAdapter extends GoAdapter<OrderListResult.OrderProductListBean> {
    public PayedProductAdapter(Context context, List<OrderListResult.OrderProductListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final OrderListResult.OrderProductListBean result, final int position) {
        if (result != null) {
            // The title joins name and specification with no separator, and the specification is
            // also shown alone in tv_param.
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

            // The service section is made visible only when the product has at least one security
            // entry. With a null or empty list, it is hidden.
            if (result.getSecurityList() != null && !result.getSecurityList().isEmpty()) {
                holder.setVisibility(R.id.ll_service_layout, View.VISIBLE);
                LinearLayout ll_service_container = holder.getView(R.id.ll_service_container);
                // Clearing the container first matters because holders are reused: without it,
                // views from an earlier product would stay and the new ones would be appended
                // after them.
                ll_service_container.removeAllViews();
                // One view per entry, added to the emptied container. The
                // year text joins security and its specification with no separator.
                for (int i = 0; i < result.getSecurityList().size(); i++) {
                    MyOrderServiceItemView myOrderServiceItemView = new MyOrderServiceItemView(mContext);
                    // The price is turned into a string by concatenation, so it appears as the
                    // value's plain string form with no currency sign.
                    myOrderServiceItemView.setPrice(result.getSecurityList().get(i).getPrice() + "");
                    myOrderServiceItemView.setYear(result.getSecurityList().get(i).getSecurity() + result.getSecurityList().get(i).getSecuritySpecification());
                    ll_service_container.addView(myOrderServiceItemView);
                }
            } else {
                holder.setVisibility(R.id.ll_service_layout, View.GONE);
            }
            // The gift section follows the same rule as the service section: it is shown and
            // rebuilt only for a non-empty list, and hidden otherwise.
            if (result.getGiftList() != null && !result.getGiftList().isEmpty()) {
                holder.setVisibility(R.id.ll_fitting_layout, View.VISIBLE);
                LinearLayout ll_fitting_container = holder.getView(R.id.ll_fitting_container);
                // Emptied for the same reuse reason as the service container; two gifts, for
                // example, always give exactly two fitting views.
                ll_fitting_container.removeAllViews();
                for (int i = 0; i < result.getGiftList().size(); i++) {
                    MyOrderFittingItemView myOrderFittingItemView = new MyOrderFittingItemView(mContext);
                    myOrderFittingItemView.setFittingImage(result.getGiftList().get(i).getRealPicture());
                    myOrderFittingItemView.setFittingCount(result.getGiftList().get(i).getAmount());
                    myOrderFittingItemView.setFittingName(result.getGiftList().get(i).getName());
                    ll_fitting_container.addView(myOrderFittingItemView);
                }
            } else {
                holder.setVisibility(R.id.ll_fitting_layout, View.GONE);
            }
        }
    }
}
