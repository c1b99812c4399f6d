/*
 * Renders one account record per row with four fields read straight from the record: status text,
 * signed profit, order number and creation time.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.AccountDetailListDto;

import java.util.List;

/**
 * c_我的收益   账户明细（Adapter）
 */
public class AccountDetailAdapter extends GoAdapter<AccountDetailListDto> {
    public AccountDetailAdapter(Context context, List<AccountDetailListDto> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, AccountDetailListDto result, int position) {
        if (result == null) {
            return;
        }
        holder.setText(R.id.txt_statusDesc, result.getStatusDesc());
        // Only status "OrderPay" gets a minus sign, and every other status reads as income. For
        // example, profit 12.5 shows "-￥12.5" for "OrderPay" and "+￥12.5" otherwise. getStatus()
        // must be non-null, or equals throws.
        holder.setText(R.id.txt_profit, (result.getStatus().equals("OrderPay") ? "-￥" : "+￥") + result.getProfit());
        holder.setText(R.id.txt_orderNo, "订单号：" + result.getOrderNo());
        holder.setText(R.id.txt_createTime, result.getCreateTime());


    }
}
