package com.galsalia.qbh_mall.mvp.home.view.frg;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.FindPagerAdapter;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.article.FindCategoryResult;
import com.galsalia.qbh_mall.entity.common.FindBannerResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.find.presenter.frg.FindPresenter;
import com.galsalia.qbh_mall.mvp.find.view.frg.FindListFragment;
import com.galsalia.qbh_mall.mvp.home.contract.frg.FindContract;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MsgCenterActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.galsalia.qbh_mall.pusher.UnreadMsgReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class FindFragment extends BaseMvpFragment<FindPresenter> implements FindContract.View {

    /**
     * Banner image; clicking it opens the banner target (onGotoBannerDetailsView).
     */
    @BindView(R.id.iv_header_image)
    ImageView ivHeaderImage;

    @BindView(R.id.tl_tab_layout)
    TabLayout tlTabLayout;

    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    @BindView(R.id.tv_count_msg)
    TextView tvCountMsg;

    @BindView(R.id.cv_banner_layout)
    CardView cvBannerLayout;

    /**
     * Last banner received; null until getDiscoverSuccess, so clicks before then do nothing.
     */
    private FindBannerResult findBannerResult;

    private FindPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<FindCategoryResult> titles = new ArrayList<>();

    private UnreadMsgReceiver unreadMsgReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter();
    }

    /**
     * Intentionally empty; loading is driven from initData and onResume.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    public void failure(String data) {
        msvStatusView.showError();
        toast(data);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //注册未读消息广播
        registerUnreadMsgReceiver();
    }

    private void registerUnreadMsgReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        // Unread counts arrive as local, in-process broadcasts with this action.
        intentFilter.addAction("com.galsalia.qbh_mall.unread.msg.count");
        unreadMsgReceiver = new UnreadMsgReceiver();
        localBroadcastManager.registerReceiver(unreadMsgReceiver, intentFilter);
    }

    @Override
    public void initListener() {
        super.initListener();
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the empty or error state reloads both the categories and the banner.
                msvStatusView.showLoading();
                mPresenter.category();
                mPresenter.discover();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.category();
                mPresenter.discover();
            }
        });
        // The receiver is created in initView; the count listener is attached only if that already
        // happened.
        if (unreadMsgReceiver != null) {
            unreadMsgReceiver.setOnUnreadMsgCountListener(new UnreadMsgReceiver.OnUnreadMsgCountListener() {
                @Override
                public void onUnreadMsgCount(String data) {
                    // Only a positive count shows the badge; zero leaves it as it is.
                    if (Integer.parseInt(data) > 0) {
                        tvCountMsg.setVisibility(View.VISIBLE);
                        tvCountMsg.setText(data);
                    }
                }
            });
        }

    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // Categories load once here; banner and message count reload in onResume on every return
        // to the page.
        mPresenter.category();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.discover();
        mPresenter.getCountMsg();
    }

    @OnClick(R.id.rl_msg_center_layout)
    public void onGotoMsgCenterView() {
        startActivity(MsgCenterActivity.class);
    }

    @OnClick(R.id.ll_search_layout)
    public void onGotoSearchView() {
        startActivity(SearchActivity.class);
    }

    public static FindFragment newInstance() {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void category(List<FindCategoryResult> data) {
        // One FindListFragment per category, with the category list also used for the tab titles.
        if (data != null && !data.isEmpty()) {
            msvStatusView.showContent();
            for (int i = 0; i < data.size(); i++) {
                fragments.add(FindListFragment.newInstance(data.get(i).getId()));
            }
            titles.addAll(data);
            viewPagerAdapter = new FindPagerAdapter(getChildFragmentManager(), fragments, titles);
            // Keeps every page alive when switching tabs; with one category this is 0, which
            // ViewPager raises to its minimum of 1.
            vpViewPager.setOffscreenPageLimit(fragments.size() - 1);
            vpViewPager.setAdapter(viewPagerAdapter);
            // Tabs are taken from the adapter, so setupWithViewPager must follow setAdapter.
            tlTabLayout.setupWithViewPager(vpViewPager);
        } else {
            msvStatusView.showEmpty();
        }
    }

    @Override
    public void countMsgSuccess(CountMsgResult data) {
        if (data != null) {
            // Badge shows logistics plus system messages, e.g. 2 + 3 shows "5"; a total of 0 hides
            // it.
            int count = data.getLogistics() + data.getSystem();
            if (count > 0) {
                tvCountMsg.setVisibility(View.VISIBLE);
                tvCountMsg.setText(String.format("%s", count));
            } else {
                tvCountMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void error(String data) {
        dismissLoading();
        toast(data);
    }

    @Override
    public void getDiscoverSuccess(FindBannerResult data) {
        findBannerResult = data;
        // The banner card appears only after banner data arrives.
        cvBannerLayout.setVisibility(View.VISIBLE);
        GlideUtil.load(getContext(), data.getRealPicture(), ivHeaderImage);
    }

    @OnClick(R.id.iv_header_image)
    public void onGotoBannerDetailsView() {
        if (findBannerResult == null || findBannerResult.getType() == null) {
            return;
        }
        // Type is trimmed and compared case-sensitively; types other than Detail, Link and Product
        // are ignored.
        if (findBannerResult.getType().trim().equals("Detail")) {
            // Detail banners open a server page built from BASE_API and the banner id.
            WebViewActivity.toThisActivity(getActivity(), findBannerResult.getTitle(), BaseApi.BASE_API + "common/ad_detail.jhtml?id=" + findBannerResult.getId());
        } else if (findBannerResult.getType().trim().equals("Link")) {
            // Link banners with a null or blank URL do nothing.
            if (findBannerResult.getLinkUrl() == null || TextUtils.isEmpty(findBannerResult.getLinkUrl().trim())) {
                return;
            }
            WebViewActivity.toThisActivity(getActivity(), findBannerResult.getTitle(), findBannerResult.getLinkUrl());
        } else if (findBannerResult.getType().trim().equals("Product")) {
            Bundle bundle = new Bundle();
            // The product id is passed as a string under "product_id".
            bundle.putString("product_id", findBannerResult.getProductId() + "");
            startActivity(ProductDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in initView so it does not outlive the fragment.
        if (unreadMsgReceiver != null) {
            localBroadcastManager.unregisterReceiver(unreadMsgReceiver);
        }
        super.onDestroy();
    }
}
