/*
 * Order-list row for one fitting, showing its image, name and count; all three are filled through
 * setters after construction.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;

public class MyOrderFittingItemView extends FrameLayout {

    private ImageView ivFittingImage;
    private TextView tvFittingName;
    private TextView tvFittingCount;

    /**
     * Only this Context constructor exists, so the view is built in code. XML inflation needs a
     * constructor that takes an AttributeSet.
     */
    public MyOrderFittingItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_my_order_fitting_item, null);
        addView(view);

        tvFittingName = view.findViewById(R.id.tv_fitting_name);
        tvFittingCount = view.findViewById(R.id.tv_fitting_count);
        ivFittingImage = view.findViewById(R.id.iv_fitting_image);

    }

    public void setFittingImage(String url) {
        if (ivFittingImage != null) {
            GlideUtil.load(getContext(), url, ivFittingImage);
        }
    }

    public void setFittingName(String name) {
        if (tvFittingName != null) {
            tvFittingName.setText(name);
        }
    }

    public void setFittingCount(int count) {
        if (tvFittingCount != null) {
            // A count of 3 shows as "x3". The count is not checked, so 0 or a negative value shows
            // as given.
            tvFittingCount.setText("x" + count);
        }
    }
}
