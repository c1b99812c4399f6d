/*
 * Fills a product row of a themed page with picture, struck-through market price, name, sold count
 * and a member price, the same way the search result adapter does, except that prices and sale
 * counts arrive as strings. "Common" vipType formats the price through ToolUtils.conversionChar
 * after turning it into a BigDecimal, and "Enterprise" also shows the enterprise price line.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.SpecialDetailDto;
import com.galsalia.qbh_mall.utils.ToolUtils;

import java.math.BigDecimal;
import java.util.List;

public class ThematicGoodsAdapter extends GoAdapter<SpecialDetailDto.GoodsBean> {


    /**
     * Starts as an empty string so the equals calls in convert work before the setter runs; it
     * must not be set to null.
     */
    private String vipType = "";

    public ThematicGoodsAdapter(Context context, List<SpecialDetailDto.GoodsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    @Override
    public void convert(final GoViewHolder holder, final SpecialDetailDto.GoodsBean result, int position) {
        if (result != null) {
            GlideUtil.load(mContext, result.getPicture(), (ImageView) holder.getView(R.id.iv_product_image));
            TextView originalPrice = holder.getView(R.id.tv_original_price);
            originalPrice.setText(result.getMarkerPrice());
            originalPrice.getPaint().setAntiAlias(true);//抗锯齿
            // Adds the strike-through flag while keeping the existing paint flags.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.tv_product_name, result.getName());
            // For "Common", new BigDecimal needs a numeric string and throws NumberFormatException
            // otherwise; other types show the string unchanged.
            holder.setText(R.id.tv_price, "内购价 ￥" + (vipType.equals("Common") ? ToolUtils.conversionChar(new BigDecimal(result.getVipPrice())) : result.getVipPrice()));
            holder.setVisibility(R.id.txt_eprice, vipType.equals("Enterprise") ? View.VISIBLE : View.GONE);
            holder.setText(R.id.txt_eprice, "企业内购价 ￥" + result.getEprice());
            // The sale count must be an integer string for parseInt; "12000" shows "已售 9999+", and
            // "12.0" would throw instead.
            if (Integer.parseInt(result.getSaleAmount()) > 9999) {
                holder.setText(R.id.tv_sold_num, "已售 9999+");
            } else {
                holder.setText(R.id.tv_sold_num, "已售 " + result.getSaleAmount());
            }
        }
    }
}
