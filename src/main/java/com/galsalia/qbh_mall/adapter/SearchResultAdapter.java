/*
 * Fills a product row of the search results with picture, struck-through market price, name, sold
 * count and a member price whose format depends on vipType. The caller sets vipType before
 * binding: "Common" routes the price through ToolUtils.conversionChar, "Enterprise" also shows the
 * enterprise price line, and any other value shows the plain price and hides that line.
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
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.utils.ToolUtils;

import java.util.List;

public class SearchResultAdapter extends GoAdapter<ProductSearchListResult.ProductSearchListBean> {


    /**
     * Starts as an empty string so convert's equals calls work before the setter runs; it must not
     * be set to null, since convert calls equals on it.
     */
    private String vipType = "";

    public SearchResultAdapter(Context context, List<ProductSearchListResult.ProductSearchListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    @Override
    public void convert(GoViewHolder holder, final ProductSearchListResult.ProductSearchListBean result, int position) {
        if (result != null) {
            GlideUtil.load(mContext, result.getRealPicture(), (ImageView) holder.getView(R.id.iv_product_image));
            TextView txt_originalPrice = holder.getView(R.id.tv_original_price);
            txt_originalPrice.setText(result.getMarkerPrice().toString());
            txt_originalPrice.getPaint().setAntiAlias(true);//抗锯齿
            // OR-ing the strike-through flag into the current flags keeps the other paint
            // settings, such as the anti-alias flag set just above.
            txt_originalPrice.getPaint().setFlags(txt_originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.tv_product_name, result.getName());
            holder.setText(R.id.tv_price, "内购价 ￥" + (vipType.equals("Common") ? ToolUtils.conversionChar(result.getVipPrice()) : result.getVipPrice().toString()));
            holder.setVisibility(R.id.txt_eprice, vipType.equals("Enterprise") ? View.VISIBLE : View.GONE);
            // The enterprise price text is written even when the line is hidden, so a reused row
            // never shows a previous product's value.
            holder.setText(R.id.txt_eprice, "企业内购价 ￥" + result.getEprice().toString());
            // Counts above 9999 are capped for display, e.g. 12000 shows "已售 9999+" while 9999
            // shows "已售 9999".
            if (result.getSaleAmount() > 9999) {
                holder.setText(R.id.tv_sold_num, "已售 9999+");
            } else {
                holder.setText(R.id.tv_sold_num, "已售 " + result.getSaleAmount());
            }
        }
    }
}
