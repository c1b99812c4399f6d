/*
 * Fragment that gets its layout through BaseFragment and has its indicator text view bound by
 * ProductBannerView_ViewBinding. newInstance attaches an empty argument Bundle, so getArguments
 * returns a Bundle for instances made that way.
 */
package com.galsalia.qbh_mall.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter1;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseFragment;

import java.util.List;

public class ProductBannerView extends BaseFragment implements View.OnClickListener {


    /**
     * ProductBannerView_ViewBinding assigns this from the view with id tv_indicator and sets it
     * back to null on unbind.
     */
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    private ViewPager viewPager;
    private ViewPagerAdapter1 viewPagerAdapter;
    private List<Fragment> fragments;


    public static ProductBannerView newInstance() {
        ProductBannerView productBannerView = new ProductBannerView();
        Bundle bundle = new Bundle();
        productBannerView.setArguments(bundle);
        return productBannerView;
    }


    /**
     * This layout must contain tv_indicator, because the binding looks that view up as required.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.layout_product_details_banner;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }


    @Override
    public void fetchData() {

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View view) {

    }

    public void setBannerImages(final List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
    }


}
