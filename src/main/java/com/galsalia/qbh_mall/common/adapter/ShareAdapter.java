/*
 * Binds share targets to rows by writing each ShareEntity's name and logo into a fixed single
 * layout.
 */
package com.galsalia.qbh_mall.common.adapter;

import android.content.Context;

import com.galsalia.qbh_mall.common.R;

import java.util.List;

public class ShareAdapter extends GoAdapter<ShareEntity> {

    public ShareAdapter(Context mContext, List<ShareEntity> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ShareEntity data, int position) {
        // A null entry leaves the recycled row showing whatever it held before.
        if (data != null) {
            holder.setText(R.id.tv_share_name, data.getName())
                  .setImageResouce(R.id.iv_share_logo, data.getLogo());
        }
    }
}
