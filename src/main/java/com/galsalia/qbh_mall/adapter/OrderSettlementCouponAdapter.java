/*
 * Binds platform coupon entries into rows that show the discount amount, the validity period and a
 * usage condition, and keeps a single-choice selection by list position. The only selection state
 * is lastClickPosition. setSelection stores it and redraws every row, and convert then checks just
 * the row whose position matches it. getSelected reads that position back from the adapter's data
 * list. An icon passed to setCheckBoxButton replaces the checkbox button on rows bound after it is
 * set.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.order.SettlementResult;

import java.util.List;

/**
 * @function 确认订单，选择平台优惠券的布局
 */
public class OrderSettlementCouponAdapter extends GoAdapter<SettlementResult.DiscountsBean> {
    /**
     * Position of the checked row; -1 means none, and getSelected then returns null.
     */
    private int                    lastClickPosition = -1;
    /**
     * A value of -1 keeps the layout's own checkbox button; any other value is used as a drawable
     * resource id.
     */
    private int                    checkBoxButton    = -1;//默认的单选按钮


    public OrderSettlementCouponAdapter(Context context, List<SettlementResult.DiscountsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(GoViewHolder holder, SettlementResult.DiscountsBean data, int position) {
        if (data != null) {
            // A missing discount amount shows "0.00" rather than the text "null".
            holder.setText(R.id.tv_price, data.getDiscountAmount() != null ? data.getDiscountAmount().toString() : "0.00")
                    .setText(R.id.tv_use_period, String.format("使用期限：%s-%s", data.getStartTime(), data.getEndTime()));
            CheckBox cbItemCheckBox = holder.getView(R.id.cb_item_check_box);
            // Only "Product" and "LimitDiscount" set the condition text; any other type leaves
            // that view untouched.
            if (data.getType().equals("Product")) {
                holder.setText(R.id.tv_use_condition, data.getName());
            } else if (data.getType().equals("LimitDiscount")) {
                // Builds a threshold line: a limit of 100 with a discount of 10 gives "满100减10".
                holder.setText(R.id.tv_use_condition, String.format("满%s减%s", data.getLimitAmount() != null ? data.getLimitAmount().toString() : "0.00", data.getDiscountAmount() != null ? data.getDiscountAmount().toString() : "0.00"));
            }
            //初始化checkbox的图标
            if (checkBoxButton != -1) {
                cbItemCheckBox.setButtonDrawable(checkBoxButton);
            }
            // Runs on every bind, so a reused row never keeps the check state of the item it
            // showed before.
            cbItemCheckBox.setChecked(lastClickPosition == position);
        }
    }


    /**
     * 设置CheckBox图标
     */
    public void setCheckBoxButton(int drawable) {
        checkBoxButton = drawable;
        // Redraws all rows so the ones already on screen also get the new icon.
        notifyDataSetChanged();
    }

    /**
     * 获取自定义选中的位置
     */
    public int getSelectedPosition() {
        return lastClickPosition;
    }

    /**
     * 获取自定义选中的产品
     */
    public SettlementResult.DiscountsBean getSelected() {
        if (lastClickPosition >= 0) {
            return mData.get(lastClickPosition);
        }
        return null;
    }

    /**
     * 设置自定义选中的位置
     */
    public void setSelection(int position) {
        lastClickPosition = position;
        // Any value is stored as given; passing -1 clears the check from every row on the redraw.
        notifyDataSetChanged();
    }
}
