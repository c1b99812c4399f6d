/*
 * Shows each membership package as a row with its name and a yuan-prefixed price. A package whose
 * choose flag is set gets a highlighted drawable background, and every other package gets plain
 * white.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.VipPackageDto;

import java.util.List;

public class MemberCentreMonthAdapter extends GoAdapter<VipPackageDto> {

    public MemberCentreMonthAdapter(Context context, List<VipPackageDto> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, VipPackageDto result, int position) {
        if (result != null) {
            // Both branches set the background, so a recycled row that was highlighted before is
            // reset to white.
            if (result.isChoose()) {
                ((RelativeLayout) holder.getView(R.id.rl_bg)).setBackgroundResource(R.drawable.bg_member_centre_month);
            } else {
                ((RelativeLayout) holder.getView(R.id.rl_bg)).setBackgroundResource(R.color.white);
            }
            holder.setText(R.id.txt_name, result.getName())
                    .setText(R.id.txt_price, "￥" + result.getPrice());
        }
    }
}
