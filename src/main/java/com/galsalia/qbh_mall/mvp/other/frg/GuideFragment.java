/*
 * Displays one image of the guide pager from a drawable resource id. newInstance stores the id in
 * the fragment arguments, onCreate reads it back into resId, and initData sets it on the bound
 * ImageView. Keeping the id in arguments lets the fragment get it back when the system recreates
 * it.
 */
package com.galsalia.qbh_mall.mvp.other.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseFragment;

/**
 * 引导页--内部的每个Fragment
 */
public class GuideFragment extends BaseFragment {

    private static final String RES_ID = "res_id";
    @BindView(R.id.iv_guide_image)
    ImageView ivGuideImage;
    private int resId;

    /**
     * 获取一个GuideFragment，并传入资源（Res）的id
     *
     * @param resId 图片的资源id
     * @return GuideFragment
     */
    public static GuideFragment newInstance(int resId) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RES_ID, resId);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, resId stays 0.
        if (getArguments() != null) {
            resId = getArguments().getInt(RES_ID);
        }
    }

    /**
     * Empty because the image comes from resources and nothing is fetched.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on onCreate having already read resId.
        ivGuideImage.setImageResource(resId);
    }
}
