/*
 * Draws a logistics tracking timeline. Each DataBean shows its context text, a date and a time
 * taken from ftime, and a point icon. The first row uses a different point icon and hides the line
 * above it, and the last row hides the line below it, so the line runs only between entries.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.order.LogisticsProgressResult;

import java.util.List;

public class LogisticsProgressAdapter extends GoAdapter<LogisticsProgressResult.DataBean> {

    public LogisticsProgressAdapter(Context context, List<LogisticsProgressResult.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final LogisticsProgressResult.DataBean dataBean, int position) {
        if (dataBean != null) {
            // ftime is split on spaces into date and time. A null value or one without a space
            // leaves the missing part empty.
            String ftime = dataBean.getFtime();
            // For example, ftime "day clock" splits into date "day" and time "clock".
            String[] ftimeParts = ftime == null ? new String[0] : ftime.split(" ");
            // Any exception while setting the views is printed and skipped; setters that ran
            // before the failure keep their values.
            try {
                holder.setText(R.id.tv_logistics_progress, dataBean.getContext())
                        .setText(R.id.tv_date, ftimeParts.length > 0 ? ftimeParts[0] : "")
                        .setText(R.id.tv_time, ftimeParts.length > 1 ? ftimeParts[1] : "")
                        .setImageResouce(R.id.iv_point, position == 0 ? R.drawable.b5_ic_button_d : R.drawable
                                .b5_ic_button_d_1)
                        .setVisibility(R.id.v_top, position == 0 ? View.INVISIBLE : View.VISIBLE)
                        .setVisibility(R.id.v_bottom, position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
