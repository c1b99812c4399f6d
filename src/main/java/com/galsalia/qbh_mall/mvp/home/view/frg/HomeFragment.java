package com.galsalia.qbh_mall.mvp.home.view.frg;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.HomeCategoryAdapter;
import com.galsalia.qbh_mall.adapter.HomeThematicAdapter;
import com.galsalia.qbh_mall.adapter.NewProductAdapter;
import com.galsalia.qbh_mall.adapter.SpikeProductAdapter;
import com.galsalia.qbh_mall.app.Constants;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.utils.CountDownUtil;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.SpecialListDto;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.entity.product.HomeTopResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.mvp.category.view.act.CategoryListActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.contract.frg.HomeContract;
import com.galsalia.qbh_mall.mvp.home.presenter.frg.HomePresenter;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.mvp.home.view.act.ThematicDetailActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MsgCenterActivity;
import com.galsalia.qbh_mall.mvp.other.act.SpaceWebViewActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.galsalia.qbh_mall.pusher.UnreadMsgReceiver;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.white.easysp.EasySP;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、秒杀（倒计时）、新品、专题、分类楼层（分页加载）、消息与客服入口。
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_search_layout)
    LinearLayout llSearchLayout;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    // 秒杀
    @BindView(R.id.rv_spike_recycler_view)
    RecyclerView rvSpikeRecyclerView;
    @BindView(R.id.tv_count_down_hours)
    TextView tvCountDownHours;
    @BindView(R.id.tv_count_down_minute)
    TextView tvCountDownMinute;
    @BindView(R.id.tv_count_down_second)
    TextView tvCountDownSecond;
    @BindView(R.id.rl_msg_center_layout)
    RelativeLayout rlMsgCenterLayout;
    // 专题：第一个大图，其余横向列表
    @BindView(R.id.img_thematic)
    ImageView imgThematic;
    @BindView(R.id.rcy_thematic)
    RecyclerView rcyThematic;
    @BindView(R.id.cv_thematic)
    CardView cvThematic;
    // 首页头部（秒杀 + 新品）
    @BindView(R.id.ll_top_layout)
    LinearLayout llHomeTopLayout;
    @BindView(R.id.banner1)
    BannerLayout blBannerLayout;
    @BindView(R.id.rv_new_product_recycler_view)
    RecyclerView rvNewProductRecyclerView;
    @BindView(R.id.rv_category_recycler_view)
    RecyclerView rvCategoryRecyclerView;
    // 消息中心未读数
    @BindView(R.id.tv_count_msg)
    TextView tvCountMsg;
    // 客服未读数
    @BindView(R.id.tv_kefu_count)
    TextView tv_kefu_count;

    private SpikeProductAdapter spikeProductAdapter;
    private NewProductAdapter newProductAdapter;
    private HomeThematicAdapter homeThematicAdapter;
    private HomeCategoryAdapter homeCategoryAdapter;

    private List<HomeBannerResult> banners = new ArrayList<>();
    /**
     * 大图展示的专题，null 时点击大图不响应
     */
    private SpecialListDto firstSpecial;

    private CountDownUtil countDownUtil;

    private UnreadMsgReceiver unreadMsgReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * 分类楼层从 1 开始分页；刷新重置为 1，加载更多加 1
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * 当前分类请求是刷新（替换列表）还是加载更多（追加）
     */
    private boolean isRefresh = true;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * 数据在 initData、onResume 和下拉刷新中加载
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerUnreadMsgReceiver();
        String vipType = EasySP.init(getContext()).getString(Constants.SP_VIPTYPE, "");

        rvSpikeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSpikeRecyclerView.setNestedScrollingEnabled(false);
        spikeProductAdapter = new SpikeProductAdapter(getContext(), new ArrayList<>(), R.layout.item_home_spike_product);
        rvSpikeRecyclerView.setAdapter(spikeProductAdapter);

        // 首条高度是其余的两倍，两列交错排列
        rvNewProductRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvNewProductRecyclerView.setNestedScrollingEnabled(false);
        newProductAdapter = new NewProductAdapter(getContext(), new ArrayList<>(), R.layout.item_home_new_product);
        rvNewProductRecyclerView.setAdapter(newProductAdapter);

        // HomeThematicAdapter 用 Activity 取屏幕宽度
        rcyThematic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcyThematic.setNestedScrollingEnabled(false);
        homeThematicAdapter = new HomeThematicAdapter(getActivity(), new ArrayList<>(), R.layout.item_home_thematic);
        rcyThematic.setAdapter(homeThematicAdapter);

        rvCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategoryRecyclerView.setNestedScrollingEnabled(false);
        homeCategoryAdapter = new HomeCategoryAdapter(getContext(), new ArrayList<>(), R.layout.item_home_category);
        homeCategoryAdapter.setVipType(vipType);
        rvCategoryRecyclerView.setAdapter(homeCategoryAdapter);
    }

    private void registerUnreadMsgReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.LOCAL_UNREAD_MSG_COUNT_RECEIVER);
        unreadMsgReceiver = new UnreadMsgReceiver();
        localBroadcastManager.registerReceiver(unreadMsgReceiver, intentFilter);
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        blBannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < banners.size()) {
                    onBannerClick(banners.get(position));
                }
            }
        });
        spikeProductAdapter.setOnItemClickListener(new OnItemClickListener<HomeTopResult.ActivityBean.ProductListBean>() {
            @Override
            public void onItemClick(View view, HomeTopResult.ActivityBean.ProductListBean item, int position) {
                gotoProductDetails(item.getId() + "");
            }
        });
        newProductAdapter.setOnItemClickListener(new OnItemClickListener<HomeTopResult.HotListBean>() {
            @Override
            public void onItemClick(View view, HomeTopResult.HotListBean item, int position) {
                gotoProductDetails(item.getId() + "");
            }
        });
        homeThematicAdapter.setOnItemClickListener(new OnItemClickListener<SpecialListDto>() {
            @Override
            public void onItemClick(View view, SpecialListDto item, int position) {
                gotoThematicDetails(item.getId() + "");
            }
        });
        imgThematic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstSpecial != null) {
                    gotoThematicDetails(firstSpecial.getId() + "");
                }
            }
        });
        homeCategoryAdapter.setOnMoreCategoryClickListener(new HomeCategoryAdapter.OnMoreCategoryClickListener() {
            @Override
            public void onMoreClick(String categoryId, String categoryName) {
                CategoryListActivity.toThisActivity(getActivity(), categoryId, "", categoryName);
            }
        });
        // 本地广播带来的未读数，只在大于 0 时显示
        unreadMsgReceiver.setOnUnreadMsgCountListener(new UnreadMsgReceiver.OnUnreadMsgCountListener() {
            @Override
            public void onUnreadMsgCount(String count) {
                if (Integer.parseInt(count) > 0) {
                    tvCountMsg.setVisibility(View.VISIBLE);
                    tvCountMsg.setText(count);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadAll();
    }

    /**
     * 首页各块都重新请求，分类从第一页开始
     */
    private void loadAll() {
        isRefresh = true;
        pageNumber = 1;
        srlRefreshLayout.setEnableLoadMore(true);
        mPresenter.getHomeBanner();
        mPresenter.homeTop();
        mPresenter.specialList();
        mPresenter.homeCategory(pageNumber, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getCountMsg();
        showKefuCount(HXIMUtil.getUnreadMsgCount());
    }

    private void showKefuCount(int count) {
        if (count > 0) {
            tv_kefu_count.setVisibility(View.VISIBLE);
            tv_kefu_count.setText(String.format("%s", count));
        } else {
            tv_kefu_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadAll();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        mPresenter.homeCategory(pageNumber, pageSize);
    }

    /**
     * 按类型打开：Link 链接，Detail 详情页，Special 专题，Product 商品；其它类型不响应
     */
    private void onBannerClick(HomeBannerResult banner) {
        String type = banner.getType() == null ? "" : banner.getType().trim();
        if (Constants.BANNER_LINK_TYPE.equals(type)) {
            // 链接为空不跳转
            if (banner.getLinkUrl() == null || TextUtils.isEmpty(banner.getLinkUrl().trim())) {
                return;
            }
            WebViewActivity.toThisActivity(getActivity(), banner.getTitle(), banner.getLinkUrl());
        } else if (Constants.BANNER_DETAILS_TYPE.equals(type)) {
            SpaceWebViewActivity.toThisActivity(getActivity(), banner.getTitle(), BaseApi.BASE_API + "common/ad_detail.jhtml?id=" + banner.getId());
        } else if (Constants.BANNER_SPECIAL_EVENT_TYPE.equals(type)) {
            gotoThematicDetails(banner.getSpecialId() + "");
        } else if (Constants.BANNER_PRODUCT_TYPE.equals(type)) {
            gotoProductDetails(banner.getProductId() + "");
        }
    }

    private void gotoProductDetails(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        startActivity(ProductDetailsActivity.class, bundle);
    }

    private void gotoThematicDetails(String thematicId) {
        Bundle bundle = new Bundle();
        bundle.putString("thematic_id", thematicId);
        startActivity(ThematicDetailActivity.class, bundle);
    }

    @OnClick(R.id.ll_search_layout)
    public void onGotoSearchView() {
        startActivity(SearchActivity.class);
    }

    @OnClick(R.id.rl_msg_center_layout)
    public void onGotoMsgCenter() {
        startActivity(MsgCenterActivity.class);
    }

    @OnClick(R.id.layout_kefu)
    public void onKefuView() {
        HXIMUtil.openView(getContext());
    }

    @Override
    public void bannerSuccess(List<HomeBannerResult> data) {
        banners.clear();
        List<String> urls = new ArrayList<>();
        if (data != null) {
            banners.addAll(data);
            for (HomeBannerResult banner : data) {
                urls.add(banner.getRealPicture());
            }
        }
        blBannerLayout.setViewUrls(urls);
    }

    @Override
    public void countMsgSuccess(CountMsgResult data) {
        if (data != null) {
            // 物流 + 系统消息数，0 时隐藏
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
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public void homeTopSuccess(HomeTopResult data) {
        if (data == null) {
            llHomeTopLayout.setVisibility(View.GONE);
            return;
        }
        llHomeTopLayout.setVisibility(View.VISIBLE);
        spikeProductAdapter.clear();
        HomeTopResult.ActivityBean activity = data.getActivity();
        if (activity != null && activity.getProductList() != null) {
            spikeProductAdapter.addAll(activity.getProductList());
        }
        startCountDown(activity != null ? activity.getEndTimestamp() : 0);
        newProductAdapter.clear();
        if (data.getHotList() != null) {
            newProductAdapter.addAll(data.getHotList());
        }
    }

    /**
     * 秒杀倒计时，endTime 为结束时刻（毫秒）；已结束时显示 00:00:00
     */
    private void startCountDown(long endTime) {
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
            countDownUtil = null;
        }
        showCountDown(0, 0, 0);
        if (endTime > System.currentTimeMillis()) {
            countDownUtil = new CountDownUtil();
            countDownUtil.start(endTime, new CountDownUtil.OnCountDownCallBack() {
                @Override
                public void onProcess(int hour, int minute, int second) {
                    showCountDown(hour, minute, second);
                }

                @Override
                public void onFinish() {
                    showCountDown(0, 0, 0);
                }
            });
        }
    }

    private void showCountDown(int hour, int minute, int second) {
        if (tvCountDownHours == null) {
            return;
        }
        tvCountDownHours.setText(String.format("%02d", hour));
        tvCountDownMinute.setText(String.format("%02d", minute));
        tvCountDownSecond.setText(String.format("%02d", second));
    }

    @Override
    public void homeTopFailed(String msg) {
        llHomeTopLayout.setVisibility(View.GONE);
        toast(msg);
    }

    @Override
    public void homeCategorySuccess(HomeCategoryResult data) {
        List<HomeCategoryResult.ProductListBean> list = data != null ? data.getProductList() : null;
        if (isRefresh) {
            homeCategoryAdapter.clear();
        }
        if (list != null) {
            homeCategoryAdapter.addAll(list);
        }
        // 不满一页说明没有更多了
        if (list == null || list.size() < pageSize) {
            srlRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void homeCategoryFailed(String msg) {
        // 加载更多失败时退回页码，下次仍请求这一页
        if (!isRefresh) {
            pageNumber--;
        }
        toast(msg);
    }

    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void specialListSuccess(List<SpecialListDto> data) {
        homeThematicAdapter.clear();
        if (data == null || data.isEmpty()) {
            firstSpecial = null;
            cvThematic.setVisibility(View.GONE);
            return;
        }
        cvThematic.setVisibility(View.VISIBLE);
        firstSpecial = data.get(0);
        GlideUtil.load(getContext(), firstSpecial.getPicture(), imgThematic);
        homeThematicAdapter.addAll(new ArrayList<>(data.subList(1, data.size())));
    }

    @Override
    public void onDestroy() {
        if (unreadMsgReceiver != null) {
            localBroadcastManager.unregisterReceiver(unreadMsgReceiver);
        }
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
        super.onDestroy();
    }
}
