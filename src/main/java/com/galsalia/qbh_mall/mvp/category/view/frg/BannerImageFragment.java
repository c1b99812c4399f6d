/*
 * Shows one banner picture and opens the full banner gallery when it is tapped. newInstance packs
 * the picture URL, its index and the whole picture list into the arguments. initView unpacks them
 * and loads the picture through GlideUtil, and the click handler passes the index and list on to
 * ProductBannerDetailsActivity.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseFragment;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductBannerDetailsActivity;

import java.io.Serializable;
import java.util.List;

public class BannerImageFragment extends BaseFragment {

    @BindView(R.id.iv_banner_image)
    ImageView ivBannerImage;

    private static final String FLAG_URL = "url";
    private static final String FLAG_POSITION = "position";
    private static final String FLAG_DATE = "data";
    private String url;
    private int position;
    private List<String> picList;

    public static BannerImageFragment newInstance(String url, int position, List<String> data) {
        BannerImageFragment fragment = new BannerImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FLAG_URL, url);
        bundle.putInt(FLAG_POSITION, position);
        // The list travels through putSerializable, so the object passed must really be
        // Serializable, such as an ArrayList, or this cast throws ClassCastException.
        bundle.putSerializable(FLAG_DATE, (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_banner_image;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults (url null, position 0, picList null),
        // and load still runs with that url.
        if (arguments != null) {
            url = arguments.getString(FLAG_URL);
            position = arguments.getInt(FLAG_POSITION);
            picList = (List<String>) arguments.getSerializable(FLAG_DATE);
        }
        GlideUtil.load(getContext(), url, ivBannerImage);
    }

    @Override
    public void fetchData() {

    }

    @OnClick(R.id.iv_banner_image)
    public void onGotoBannerDetailsView() {
        // Passes the index given to newInstance together with the whole list, not just this
        // fragment's own picture.
        ProductBannerDetailsActivity.toThisActivity(getActivity(), position, picList);
    }

}
