/*
 * One image slot for choosing an upload. A tap on the image passes the view to
 * OnChooseImageListener, and the caller can then hand a chosen path to addImage. addImage stores
 * the path, loads it with GlideUtil and shows the close button. The close button clears the path
 * and restores the placeholder, so getImagePath returns an empty string whenever no image is set.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;

public class ChooseImageView extends FrameLayout implements View.OnClickListener {

    public interface OnChooseImageListener {
        void onChoose(View view);
    }


    private OnChooseImageListener onChooseImageListener;
    private ImageView ivImage;
    private ImageView ivClose;
    /**
     * An empty string, never null, marks the slot as empty.
     */
    private String tempImagePath = "";

    public ChooseImageView(Context context) {
        this(context, null);
    }

    public ChooseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_image, null);
        addView(view);
        ivImage = view.findViewById(R.id.iv_item_image);
        ivClose = view.findViewById(R.id.iv_item_close);
        ivClose.setOnClickListener(this);
        ivImage.setOnClickListener(this);
    }

    public void addImage(String path) {
        // A null or empty path leaves the current image and path in place.
        if (!TextUtils.isEmpty(path)) {
            tempImagePath = path;
            GlideUtil.load(getContext(), path, ivImage);
            ivClose.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_item_image:
                if (onChooseImageListener != null) {
                    onChooseImageListener.onChoose(v);
                }
                break;
            case R.id.iv_item_close:
                // After this reset the slot reads as empty to getImagePath, and a tap on the image
                // starts a new choice.
                ivClose.setVisibility(GONE);
                tempImagePath = "";
                ivImage.setImageResource(R.drawable.b5_ic_uploading_d);
                break;
        }
    }

    public void setOnChooseImageListener(OnChooseImageListener onChooseImageListener) {
        this.onChooseImageListener = onChooseImageListener;
    }

    public String getImagePath() {
        return tempImagePath;
    }

}
