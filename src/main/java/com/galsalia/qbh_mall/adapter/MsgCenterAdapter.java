/*
 * Binds message-centre rows by copying title, content and creation time into text views. The
 * unread marker is shown only when the item's read flag equals 0.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.user.MsgCenterListResult;

import java.util.List;

public class MsgCenterAdapter extends GoAdapter<MsgCenterListResult> {

    public MsgCenterAdapter(Context context, List<MsgCenterListResult> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, MsgCenterListResult item, int position) {
        if (item != null) {
            // GONE, not INVISIBLE, collapses the marker's space for read messages. Setting
            // visibility on every bind also clears a marker left behind by a recycled unread row.
            holder.setText(R.id.tv_msg_center_title, item.getTitle())
                    .setText(R.id.tv_msg_center_details, item.getContent())
                    .setText(R.id.tv_msg_center_time, item.getCreateTime())
                    .setVisibility(R.id.tv_is_read, (item.getIsRead() == 0) ? View.VISIBLE : View.GONE);
        }
    }
}
