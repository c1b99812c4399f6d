/*
 * Binds expense-detail rows, showing for each entry its creation time, the amount used as a
 * negative yuan figure, its order number and the user's avatar. The name text is the same fixed
 * label on every row and is not taken from the entry.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.profit.OutlayDetailsListResult;

import java.util.List;

/**
 * 支出明細列表適配器
 */
public class OutlayDetailsListAdapter extends GoAdapter<OutlayDetailsListResult> {

    public OutlayDetailsListAdapter(Context context, List<OutlayDetailsListResult> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final OutlayDetailsListResult result, int position) {
        if (result != null) {
            holder.setText(R.id.tv_username, "代金券抵钱")
                  .setText(R.id.tv_date, result.getCreateTime())
                  .setText(R.id.tv_price, "-￥" + result.getUseMoney().toString())
                  .setText(R.id.tv_order_number, "订单号：" + result.getOrderNo())
                  .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                      @Override
                      public void loadImage(ImageView imageView) {
                          GlideUtil.loadAvatar(mContext, result.getUserPicture(), imageView);
                      }
                  });
        }
    }
}
