/*
 * Shows special topics as images sized from the screen width. Each image is half the screen wide
 * minus fixed dp margins, and half as tall as it is wide. The margins are larger when the list
 * holds more than two items.
 */
package com.galsalia.qbh_mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.SpecialListDto;
import com.galsalia.qbh_mall.utils.ToolUtils;

import java.util.List;

public class HomeThematicAdapter extends GoAdapter<SpecialListDto> {
    public HomeThematicAdapter(Context context, List<SpecialListDto> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, SpecialListDto result, int position) {
        ImageView imgView = ((ImageView) holder.getView(R.id.iv_img));
        // mContext must be an Activity here, because the cast is what gives access to the window
        // manager.
        int windowsWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth(); //获取屏幕宽度
        LinearLayout.LayoutParams params;
        // Example: on a 1080 px screen where dip2px(…, 5) gives 15 px and dip2px(…, 20) gives 60
        // px, more than two items give 540 − 15 − 15 − 60 = 450 by 225 px; otherwise 540 − 15 − 15
        // = 510 by 255 px.
        if (mData.size() >2) {
            int width = (windowsWidth / 2) - ToolUtils.dip2px(mContext, 5) - ToolUtils.dip2px(mContext, 5) - ToolUtils.dip2px(mContext, 20);
            params = new LinearLayout.LayoutParams(width, width/2);
        } else {
            int width = (windowsWidth / 2) - ToolUtils.dip2px(mContext, 5) - ToolUtils.dip2px(mContext, 5);
            params = new LinearLayout.LayoutParams(width, width/2);
        }
        // The size is applied before the null check, so even a null item gets the computed size.
        imgView.setLayoutParams(params);
        if (result != null) {
            Glide.with(mContext).load(result.getPicture()).into(((ImageView) holder.getView(R.id.iv_img)));
        }
    }
}
