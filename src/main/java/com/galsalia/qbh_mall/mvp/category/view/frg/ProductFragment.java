/*
 * Shows one product's detail page inside a host activity and turns the user's choices into
 * presenter requests. fetchData asks ProductPresenter for the details and an ad.
 * getProductDetailsSuccess then fills the banner, the price header, specs, gifts, coupons,
 * services and comments. Picking a spec calls queryPrice, and queryPriceSuccess refreshes price
 * and stock, keeping the result in queryPriceResult. Add-to-cart and buy arrive as EventBus events
 * from the host, and both need queryPriceResult set before they send the amount, spec id, chosen
 * service ids and gift ids. Results flow back through EventBus posts, and share replies from the
 * QQ helper return via onActivityResult to this fragment's IUiListener methods.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.ProductDetailsCommentAdapter;
import com.galsalia.qbh_mall.adapter.ProductDetailsGiftAdapter;
import com.galsalia.qbh_mall.adapter.ProductParamsSelectAdapter;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter2;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.dialog.ShareDialog;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.utils.Dimens;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.SquareFrameLayout;
import com.galsalia.qbh_mall.dialog.InputCountDialog;
import com.galsalia.qbh_mall.dialog.ProductGetCouponDialog;
import com.galsalia.qbh_mall.dialog.ProductGiftDialog;
import com.galsalia.qbh_mall.dialog.ProductShopReturnDialog;
import com.galsalia.qbh_mall.dialog.ProtectionServiceDialog;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.event.AddCartEvent;
import com.galsalia.qbh_mall.entity.event.AlphaEvent;
import com.galsalia.qbh_mall.entity.event.BuyEvent;
import com.galsalia.qbh_mall.entity.event.BuyInfoTransfer;
import com.galsalia.qbh_mall.entity.event.InventoryEvent;
import com.galsalia.qbh_mall.entity.event.LookMoreEvent;
import com.galsalia.qbh_mall.entity.event.OpenCustomerEnvent;
import com.galsalia.qbh_mall.entity.event.ProductDetailsCollectionEvent;
import com.galsalia.qbh_mall.entity.event.ProductDetailsStatusEvent;
import com.galsalia.qbh_mall.entity.event.ProductDetailsVipEvent;
import com.galsalia.qbh_mall.entity.event.ProductInvalidEvent;
import com.galsalia.qbh_mall.entity.event.ShareEvent;
import com.galsalia.qbh_mall.entity.event.VideoPlayStopEvent;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;
import com.galsalia.qbh_mall.entity.product.QueryPriceResult;
import com.galsalia.qbh_mall.entity.product.ShareResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.ProductContract;
import com.galsalia.qbh_mall.mvp.category.presenter.frg.ProductPresenter;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.SecurityDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.mvp.home.view.act.ThematicDetailActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.OrderSettlementActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.galsalia.qbh_mall.utils.ListUtil;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.utils.qq.QQUtil;
import com.galsalia.qbh_mall.utils.sina.SinaUtil;
import com.galsalia.qbh_mall.utils.wxpay.WxPayUtil;
import com.galsalia.qbh_mall.widget.AddAndLessView2;
import com.galsalia.qbh_mall.widget.MyNestedScrollView;
import com.galsalia.qbh_mall.widget.ProductDetailsLimitedTimeView;
import com.galsalia.qbh_mall.widget.ProductDetailsNotVipView;
import com.galsalia.qbh_mall.widget.ProductDetailsVipView;
import com.galsalia.qbh_mall.widget.SecurityServiceItemView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides the MVP view contract, it takes scroll callbacks from MyNestedScrollView to fade the
 * toolbars and stop video, and acts as the IUiListener for the QQ share helper.
 */
public class ProductFragment extends BaseMvpFragment<ProductPresenter> implements ProductContract.View,
        MyNestedScrollView.TranslucentListener, MyNestedScrollView.TranslucentVideoListener,
        IUiListener {
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Read from the "product_id" argument in initView. Every presenter call and the web detail URL
     * use it, so it must be set before initWebView and fetchData run.
     */
    private String productId;

    /**
     * Reports scroll progress to onTransparent and onTransparentVideo once initListener has
     * registered this fragment.
     */
    @BindView(R.id.nsv_scroller)
    MyNestedScrollView nestedScrollView;
    @BindView(R.id.wv_web_view)
    WebView wvWebView;

    @BindView(R.id.rv_comment_recycler_view)
    RecyclerView rvCommentRecyclerView;
    /**
     * Created in initCommentRecyclerView with an empty list and refilled from the comments in the
     * detail response.
     */
    private ProductDetailsCommentAdapter productDetailsCommentAdapter;

    @BindView(R.id.rv_params_recycler_view)
    RecyclerView rvParamsRecyclerView;

    @BindView(R.id.rv_gift_recycler_view)
    RecyclerView rvGiftRecyclerView;

    /**
     * Holds the specification groups. Its change and flex-click listeners turn the current
     * selection into a queryPrice request.
     */
    private ProductParamsSelectAdapter productParamsSelectAdapter;

    private ProductDetailsGiftAdapter productDetailsGiftAdapter;

    @BindView(R.id.vp_view_pager)
    ViewPager vpBannerViewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Quantity picker. Its maximum is set from the stock in each queryPriceSuccess, and its amount
     * goes into addCart and productSettlement.
     */
    @BindView(R.id.alv_amount)
    AddAndLessView2 alvAmount;

    @BindView(R.id.tv_look_all_comment)
    TextView tvLookAllComment;
    @BindView(R.id.tv_look_more)
    TextView tvLookMorComment;
    @BindView(R.id.tv_product_comments_count)
    TextView tvProductCommentsCount;

    @BindView(R.id.ll_shoppingReturn_layout)
    LinearLayout llShoppingReturnLayout;
    @BindView(R.id.tv_shoppingReturn_sample)
    TextView tvShoppingReturnSample;

    @BindView(R.id.ll_gift_layout)
    LinearLayout llGiftLayout;
    @BindView(R.id.iv_gift_arrow)
    ImageView ivGiftArrow;

    @BindView(R.id.ll_service_layout)
    LinearLayout llServiceLayout;
    @BindView(R.id.tv_logistics_price)
    TextView tvLogisticsPrice;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;

    @BindView(R.id.ll_coupon_layout)
    LinearLayout llCouponLayout;
    @BindView(R.id.tv_coupon_sample)
    TextView tvCouponSample;

    //tips布局
    @BindView(R.id.pdv_limited_time)
    ProductDetailsLimitedTimeView pdvLimitedTimeLayout;


    @BindView(R.id.pdv_not_vip_layout)
    ProductDetailsNotVipView pdvNotVipLayout;


    @BindView(R.id.pdv_vip_layout)
    ProductDetailsVipView pdvVipLayout;


    @BindView(R.id.fl_banner_container)
    SquareFrameLayout flBannerContainer;

    @BindView(R.id.fl_service_container)
    FlexboxLayout flSecurityServiceContainer;

    @BindView(R.id.tv_service_container)
    TextView tvServiceContainer;

    /**
     * Looked up in the host activity's layout, not this fragment's view, so it stays null without
     * an activity; onTransparent then does nothing.
     */
    private RelativeLayout rlToolbar2;
    @BindView(R.id.rl_product_toolbar)
    RelativeLayout rlToolbar;

    private ViewPagerAdapter2 viewPagerAdapter;

    /**
     * Banner pages. initBannerViewPager clears and refills this same list, and its size is the
     * total shown in the indicator text.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Name plus concatenated spec text, passed to SecurityDetailsActivity as the product title.
     */
    private String productTitle = "";

    private String productVipPrice = "";

    private String productName = "";

    /**
     * Share id from the "shareStr" argument. It is forwarded unchanged to addCart,
     * productSettlement and OrderSettlementActivity.
     */
    private String shareStr = "";

    /**
     * The four dialogs below are created lazily on first tap and reused afterwards. Each tap
     * toggles between show and dismiss.
     */
    private ProductShopReturnDialog productShopReturnDialog;

    private ProductGiftDialog productGiftDialog;

    private ProductGetCouponDialog productGetCouponDialog;

    private ProtectionServiceDialog protectionServiceDialog;

    /**
     * Set from each detail response. A null or empty list hides the gift row and makes the gift
     * click do nothing.
     */
    private List<ProductDetailsResult.ProductDetailBean.GiftListBean> giftList;

    /**
     * First entry feeds the coupon summary line. Null or empty hides the row, and tapping it then
     * only toasts.
     */
    private List<ProductDetailsResult.ProductDetailBean.DiscountsBean> discountsList;

    /**
     * Available protection services. They feed the summary text, the service dialog and the row
     * visibility.
     */
    private List<ProductDetailsResult.ProductDetailBean.SecurityListBean> securityList;

    /**
     * Last price result for the chosen spec. It stays null until a spec is priced, and
     * add-to-cart, buy, the quantity dialog and settlement all depend on it.
     */
    private QueryPriceResult queryPriceResult;

    @BindView(R.id.iv_more_a)
    ImageView ivMoreShareA;
    @BindView(R.id.iv_return)
    ImageView ivReturnLayout;

    /**
     * Ids of the confirmed protection services, one per chosen service, taken from its first
     * option. The list is rebuilt on every confirm.
     */
    private List<String> securityIds = new ArrayList<>();

    /**
     * Null until the gift dialog reports a choice. It is passed as is to addCart,
     * productSettlement and BuyInfoTransfer.
     */
    private List<String> giftIds;

    /**
     * Name plus product title, used as the prefix of the header title after a spec is priced.
     */
    private String titleStr;

    /**
     * Stays "" for guests because it is set only when the response has an app user.
     * queryPriceSuccess shows the company price only when this equals "Enterprise".
     */
    private String vipType = "";

    @BindView(R.id.iv_ad_picture)
    ImageView mIvAdPicture;

    /**
     * Packs both ids into the arguments under "product_id" and "shareStr", the keys initView reads
     * back.
     */
    public static ProductFragment newInstance(String productId, String shareId) {
        ProductFragment productFragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putString("product_id", productId);
        args.putString("shareStr", shareId);
        productFragment.setArguments(args);
        return productFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product;
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    /**
     * Registers with EventBus (undone in onDestroyView) and reads the arguments. It then hides the
     * activity's second toolbar, wires the quantity tap and builds the lists and web view;
     * initWebView comes last because it needs productId.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        EventBus.getDefault().register(this);
        if (bundle != null) {
            productId = bundle.getString("product_id");
            shareStr = bundle.getString("shareStr");
        }

        if (getActivity() != null) {
            rlToolbar2 = getActivity().findViewById(R.id.rl_product_toolbar2);
            rlToolbar2.setAlpha(0f);
        }
        // Tapping the number opens a count dialog capped at the current stock. With 0 in stock it
        // shows the sold-out toast instead.
        alvAmount.setCallback(new AddAndLessView2.Callback() {
            @Override
            public void onClickNumber() {
                int max;
                // No spec priced yet, so there is no stock limit and the user is asked to pick a
                // spec.
                if (queryPriceResult == null) {
                    toast("请选择规格");
                    return;
                }
                // An activity price has its own stock. For example, isActivity 1 with
                // activityAmount 5 caps input at 5 whatever getAmount returns.
                if (queryPriceResult.getIsActivity() == 1) {
                    max = queryPriceResult.getActivityAmount();
                } else {
                    max = queryPriceResult.getAmount();
                }
                if (max == 0) {
                    showToast();
                } else {
                    new InputCountDialog(getContext(), alvAmount.getAmount(), max, new InputCountDialog.Callback() {
                        @Override
                        public void inputCountCallback(int count) {
                            alvAmount.setCount(count);
                        }
                    }).show();
                }
            }
        });

        initCommentRecyclerView();
        initParamsRecyclerView();
        initGiftRecyclerView();
        initWebView();
    }

    /**
     * Horizontal strip of gift thumbnails, filled later from giftList.
     */
    private void initGiftRecyclerView() {
        rvGiftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        productDetailsGiftAdapter = new ProductDetailsGiftAdapter(getContext(), new ArrayList(), R.layout.item_product_details_gift_image);
        rvGiftRecyclerView.setAdapter(productDetailsGiftAdapter);
    }

    private List<String> bannerImages;

    /**
     * Rebuilds the banner pages from a picture list and jumps to endPosition. It is called for the
     * product pictures with 0, for banner results with the list size and for ad lists from
     * queryPriceSuccess.
     */
    private void initBannerViewPager(List<ProductDetailsResult.ProductDetailBean.PicListBeanX> pics,
                                     int endPosition) {
        fragments.clear();

        // Kept so each page can open the full image set, and so the customer-service event can
        // send the first image.
        bannerImages = ListUtil.toStringList(pics);

        for (int position = 0; position < pics.size(); position++) {
            ProductDetailsResult.ProductDetailBean.PicListBeanX picListBeanX = pics.get(position);
            // Only the first picture may be a video: an empty video path gives an image page,
            // otherwise a video page with the picture as its cover.
            if (position == 0) {
                if (picListBeanX.getVideoPath().equals("")) {
                    fragments.add(BannerImageFragment.newInstance(picListBeanX.getRealPicture(), position, bannerImages));
                } else {
                    fragments.add(BannerVideoFragment.newInstance(this, picListBeanX.getRealVideoPath(), picListBeanX.getRealPicture(), bannerImages));
                }
            } else {
                fragments.add(BannerImageFragment.newInstance(picListBeanX.getRealPicture(), position, bannerImages));
            }
        }

        // On later calls the existing adapter, built with this same list object, is told the data
        // changed instead of being replaced.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapter2(getChildFragmentManager(), fragments);
        } else {
            viewPagerAdapter.notifyDataSetChanged();
        }

        // Keeps all pages alive so they are not recreated while swiping. With a single page this
        // asks for 0.
        vpBannerViewPager.setOffscreenPageLimit(fragments.size() - 1);

        vpBannerViewPager.setAdapter(viewPagerAdapter);
        // When the index passes the last page, ViewPager lands on the last page.
        vpBannerViewPager.setCurrentItem(endPosition);
        // Shows endPosition + 1 unless endPosition equals the list size. For example, 0 with 5
        // pictures gives "1/5", and 3 with 3 pictures gives "3/3".
        tvIndicator.setText(String.format("%s/%s", pics.size() != endPosition ? endPosition + 1 : endPosition, fragments.size()));
    }

    private void initParamsRecyclerView() {
        rvParamsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        productParamsSelectAdapter = new ProductParamsSelectAdapter(getContext(), new ArrayList(), R.layout.item_product_params_select);
        rvParamsRecyclerView.setAdapter(productParamsSelectAdapter);
    }

    private void initCommentRecyclerView() {
        rvCommentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        productDetailsCommentAdapter = new ProductDetailsCommentAdapter(getContext(), new ArrayList(), R.layout.item_product_details_comment);
        rvCommentRecyclerView.setAdapter(productDetailsCommentAdapter);
    }

    /**
     * Loads the server's HTML detail page for this product, with JavaScript on and no caching. The
     * client is set after loadUrl is called.
     */
    private void initWebView() {
        wvWebView.loadUrl(BaseApi.BASE_API + "product/h5Detail.jhtml?id=" + productId);
        wvWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = wvWebView.getSettings();
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient());
        // Mixed-content mode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//关闭手势缩放,默认false
        webSettings.setDisplayZoomControls(true);//设置是否显示缩放按钮，默认为true，不能和setBuiltInZoomControls(boolean)分开设置
    }

    /**
     * Wires scrolling, banner paging, retry on error or empty, spec changes and the three
     * share-to-earn buttons. The adapters it uses are created in initView, so it must run after
     * that.
     */
    @Override
    public void initListener() {
        super.initListener();
        nestedScrollView.setListener(this);
        nestedScrollView.setTranslucentVideoListener(this);
        productDetailsCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // A comment tap posts the same event as the look-more buttons.
                EventBus.getDefault().post(new LookMoreEvent());
            }
        });

        vpBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions are 0-based, so the second page of 4 reads "2/4".
                tvIndicator.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        // Error and empty views both show loading and request the details again. Only the details
        // are refetched, not the ad.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.productDetails(productId);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.productDetails(productId);
            }
        });

        // Both spec listeners copy the selection into a list by reading keys 0 to size minus one.
        // They then request the price for that combination, and queryPriceSuccess handles the
        // reply.
        productParamsSelectAdapter.setOnChangedListener(new ProductParamsSelectAdapter.OnChangedListener() {
            @Override
            public void onChanged(SparseArray<String> idsDesc) {
                List<String> ids = new ArrayList<>();
                for (int index = 0; index < idsDesc.size(); index++) {
                    ids.add(idsDesc.get(index));
                }
                mPresenter.queryPrice(productId, ids);
            }
        });

        productParamsSelectAdapter.setOnFlexClickListener(new ProductParamsSelectAdapter.OnFlexClickListener() {
            @Override
            public void onFlexClick(SparseArray<String> idsDesc) {
                List<String> ids = new ArrayList<>();
                for (int index = 0; index < idsDesc.size(); index++) {
                    ids.add(idsDesc.get(index));
                }
                mPresenter.queryPrice(productId, ids);
            }

            @Override
            public void onInfoClick(String title) {

            }
        });

        // All three price headers open the same share-to-earn dialog. Each header decides its own
        // share button visibility from canProfit.
        pdvLimitedTimeLayout.setOnShareEarnClickListener(new ProductDetailsLimitedTimeView.OnShareEarnClickListener() {
            @Override
            public void onShareEarnClick() {
                showShareEarnDialog();
            }
        });

        pdvNotVipLayout.setOnShareEarnClickListener(new ProductDetailsNotVipView.OnShareEarnClickListener() {
            @Override
            public void onShareEarnClick() {
                showShareEarnDialog();
            }
        });

        pdvVipLayout.setOnShareEarnClickListener(new ProductDetailsVipView.OnShareEarnClickListener() {
            @Override
            public void onShareEarnClick() {
                showShareEarnDialog();
            }
        });
    }

    @Override
    public void onTransparent(float idx) {
        if (rlToolbar2 != null) {
            EventBus.getDefault().post(new AlphaEvent(idx));
            rlToolbar2.setAlpha(idx);
            rlToolbar.setAlpha(1 - idx);
        }
    }

    /**
     * 视频
     */
    @Override
    public void onTransparentVideo(float idx) {
        // Past 0.88 of the video threshold it posts a sticky stop event, so a video fragment that
        // subscribes later still gets it.
        if (idx > 0.88) {
            EventBus.getDefault().postSticky(new VideoPlayStopEvent(false));
        }
    }

    @OnClick(R.id.iv_return)
    public void onReturn() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick({R.id.tv_look_all_comment, R.id.tv_look_more})
    public void onGotoCommentView() {
        EventBus.getDefault().post(new LookMoreEvent());
    }

    @OnClick(R.id.iv_back)
    public void showPopWindow(View view) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_popwindow_product, null);
        TextView homeView = contentView.findViewById(R.id.tv_goto_home_layout);
        TextView searchView = contentView.findViewById(R.id.tv_goto_search_layout);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            //获取父布局的location
            int[] location = new int[2];
            rlToolbar.getLocationInWindow(location);
            int toolbarHeight = Dimens.getDp(getContext(), R.dimen.toolbar_height);
            int[] loc2 = new int[2];
            view.getLocationInWindow(loc2);

            popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, loc2[0], location[1] + Dimens.dp2px(toolbarHeight));
        }

        // The home entry only closes the hosting activity; the search entry opens SearchActivity.
        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(SearchActivity.class);
            }
        });
    }


    /**
     * 赚佣金
     */
    private void showShareEarnDialog() {
        // Same four share targets as onShare, but positions 0 to 2 ask for profit-share text,
        // handled in shareProfitSuccess. Position 3 falls back to the normal link share, handled
        // in shareSuccess.
        ShareDialog.newInstance(getContext())
                .setShareItem(R.drawable.b2_ic_wa_d, "微信")
                .setShareItem(R.drawable.b2_ic_friend_d, "朋友圈")
                .setShareItem(R.drawable.b2_ic_sina_d, "微博")
                .setShareItem(R.drawable.b2_ic_qq_d, "QQ")
                .setShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                    @Override
                    public void onItemClick(ShareDialog dialog, int position) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                mPresenter.shareProfit(productId, 0);
                                break;
                            case 1:
                                mPresenter.shareProfit(productId, 1);
                                break;
                            case 2:
                                mPresenter.shareProfit(productId, 2);
                                break;
                            case 3:
                                mPresenter.share(productId, 3);
                                break;
                        }
                    }
                })
                .setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(ShareDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.ll_gift_layout)
    public void showGiftDialog() {
        if (giftList == null || giftList.isEmpty()) {
            return;
        }
        if (productGiftDialog == null) {
            productGiftDialog = new ProductGiftDialog(getContext(), giftList);
        }
        productGiftDialog.setOnGiftColorClickListener(new ProductGiftDialog.OnColorClickListener() {
            @Override
            public void onGiftClick(List<String> gifts) {
                // The latest gift selection replaces any earlier one and is sent with cart and buy
                // requests.
                giftIds = gifts;
            }
        });

        if (productGiftDialog.isShowing()) {
            productGiftDialog.dismiss();
        } else {
            productGiftDialog.show();
        }
    }


    @OnClick(R.id.ll_coupon_layout)
    public void showGetCouponDialog() {
        if (discountsList == null || discountsList.isEmpty()) {
            toast("没有优惠券");
            return;
        }

        if (productGetCouponDialog == null) {
            productGetCouponDialog = new ProductGetCouponDialog(getContext(), discountsList);
            productGetCouponDialog.setOnGetCouponClickListener(new ProductGetCouponDialog.OnGetCouponClickListener() {
                @Override
                public void onGetClick(String couponId, String couponPrice) {
                    mPresenter.getCoupon(couponId);
                }
            });
        }

        if (productGetCouponDialog.isShowing()) {
            productGetCouponDialog.dismiss();
        } else {
            productGetCouponDialog.show();
        }
    }

    @OnClick(R.id.ll_shoppingReturn_layout)
    public void showShoppingReturnDialog() {
        if (productShopReturnDialog == null) {
            productShopReturnDialog = new ProductShopReturnDialog(getContext());
        }

        if (productShopReturnDialog.isShowing()) {
            productShopReturnDialog.dismiss();
        } else {
            productShopReturnDialog.show();
        }
    }

    @OnClick(R.id.ll_service_layout)
    public void showServiceDialog() {
        if (securityList == null || securityList.isEmpty()) {
            toast("没有保障服务");
            return;
        }

        if (protectionServiceDialog == null) {
            protectionServiceDialog = new ProtectionServiceDialog(getContext(), securityList);
        }
        protectionServiceDialog.setOnConfirmListener(new ProtectionServiceDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(List<ProductDetailsResult.ProductDetailBean.SecurityListBean> securityListBeans) {
                // Clearing first keeps chips and ids matching the latest confirmation rather than
                // adding to earlier ones.
                flSecurityServiceContainer.removeAllViews();

                securityIds.clear();

                // A non-empty choice shows the chips and hides the plain summary text; an empty
                // choice does the reverse.
                if (securityListBeans != null && !securityListBeans.isEmpty()) {
                    tvServiceContainer.setVisibility(View.GONE);
                    flSecurityServiceContainer.setVisibility(View.VISIBLE);
                } else {
                    tvServiceContainer.setVisibility(View.VISIBLE);
                    flSecurityServiceContainer.setVisibility(View.GONE);
                }

                for (int index = 0; index < securityListBeans.size(); index++) {
                    // Uses only the first option of each service, so every service in the list
                    // needs a non-empty spList.
                    securityIds.add(securityListBeans.get(index).getSpList().get(0).getId() + "");

                    SecurityServiceItemView securityServiceItemView = new SecurityServiceItemView(getContext());

                    List<ProductDetailsResult.ProductDetailBean.SecurityListBean.SpListBeanX> spListBeanXES = securityListBeans
                            .get(index).getSpList();

                    // Chip text is name, option value and price. For example, a service named "A"
                    // with value "1y" and price 9.90 gives "A1y￥9.90".
                    securityServiceItemView.setText(String.format("%s%s￥%s",
                            securityListBeans.get(index).getName(),
                            spListBeanXES.get(0).getValue(),
                            spListBeanXES.get(0).getSecurityPrice().toString()));
                    flSecurityServiceContainer.addView(securityServiceItemView);

                    Logger.get().d(securityListBeans.get(index).getName());
                }
                protectionServiceDialog.dismiss();
            }
        });

        protectionServiceDialog.setOnDetailsClickListener(new ProtectionServiceDialog.OnDetailsClickListener() {
            @Override
            public void onDetails(String id) {
                protectionServiceDialog.dismiss();
                // The details screen gets the service id plus productTitle and productVipPrice,
                // which are set when details load.
                Intent intent = new Intent(getContext(), SecurityDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("security_id", id);
                bundle.putString("product_title", productTitle);
                bundle.putString("product_price", productVipPrice);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        if (protectionServiceDialog.isShowing()) {
            protectionServiceDialog.dismiss();
        } else {
            protectionServiceDialog.show();
        }
    }

    @OnClick(R.id.iv_more_a)
    public void onShare() {
        ShareDialog.newInstance(getContext())
                .setShareItem(R.drawable.b2_ic_wa_d, "微信")
                .setShareItem(R.drawable.b2_ic_friend_d, "朋友圈")
                .setShareItem(R.drawable.b2_ic_sina_d, "微博")
                .setShareItem(R.drawable.b2_ic_qq_d, "QQ")
                .setShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                    @Override
                    public void onItemClick(ShareDialog dialog, int position) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                mPresenter.share(productId, 0);
                                break;
                            case 1:
                                mPresenter.share(productId, 1);
                                break;
                            case 2:
                                mPresenter.share(productId, 2);
                                break;
                            case 3:
                                mPresenter.share(productId, 3);
                                break;
                        }
                    }
                })
                .setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(ShareDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (pdvLimitedTimeLayout != null) {
            pdvLimitedTimeLayout.release();
        }
        super.onDestroy();
    }

    @Override
    public void fetchData() {
        msvStatusView.showLoading();
        mPresenter.productDetails(productId);

        mPresenter.getAd();
    }

    @Override
    public void getProductDetailsSuccess(ProductDetailsResult productDetailsResult) {
        if (productDetailsResult == null) {
            msvStatusView.showEmpty();
            toast("商品不存在");
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        // vipType is remembered so later price updates can choose the company-price visibility
        // without the full response.
        if (productDetailsResult.getAppUser() != null) {
            vipType = productDetailsResult.getAppUser().getVipType();
        }

        // Tells the host the product is valid, undoing an earlier invalid event from failure.
        EventBus.getDefault().post(new ProductInvalidEvent(false));

        msvStatusView.showContent();

        ProductDetailsResult.ProductDetailBean productDetailBean = productDetailsResult.getProductDetail();
        if (productDetailBean != null) {
            // Shopping return is shown only for "1". Return type "1" shows a fixed amount such as
            // ￥5.00; otherwise it shows a rate, where "%%" prints a literal percent sign, so 5
            // gives 5%.
            if (productDetailsResult.getProductDetail().getBuyReturn().equals("1")) {
                llShoppingReturnLayout.setVisibility(View.VISIBLE);
                if (productDetailsResult.getProductDetail().getReturnType().equals("1")) {
                    tvShoppingReturnSample.setText(String.format("下单购买立返￥%s", productDetailsResult.getProductDetail().getReturnAmount().toString()));
                } else {
                    tvShoppingReturnSample.setText(String.format("下单购买立返%s%%", productDetailsResult.getProductDetail().getReturnRate()));
                }
            } else {
                llShoppingReturnLayout.setVisibility(View.GONE);
            }

            giftList = productDetailsResult.getProductDetail().getGiftList();
            if (giftList == null || giftList.isEmpty()) {
                llGiftLayout.setVisibility(View.GONE);
            } else {
                llGiftLayout.setVisibility(View.VISIBLE);
                // Clearing before adding keeps a second response from stacking gifts onto the
                // first.
                productDetailsGiftAdapter.clear();
                productDetailsGiftAdapter.addAll(giftList);
            }

            discountsList = productDetailsResult.getProductDetail().getDiscounts();
            llCouponLayout.setVisibility(discountsList == null || discountsList.isEmpty() ? View.GONE : View.VISIBLE);
            if (discountsList != null && !discountsList.isEmpty()) {
                ProductDetailsResult.ProductDetailBean.DiscountsBean discountsBean = discountsList.get(0);
                // Only the first coupon is summarised, with a missing limit or discount shown as
                // "0.00".
                tvCouponSample.setText(String.format("满%s减%s",
                        discountsBean.getLimitAmount() != null ? discountsBean.getLimitAmount().toString() : "0.00",
                        discountsBean.getDiscountAmount() != null ? discountsBean.getDiscountAmount().toString() : "0.00"));
            }

            List<ProductDetailsResult.ProductDetailBean.SpecificationListBean> specificationListBeans = productDetailBean
                    .getSpecificationList();
            // An empty or missing spec list leaves the previous specs in place.
            if (specificationListBeans != null && !specificationListBeans.isEmpty()) {
                productParamsSelectAdapter.clear();
                productParamsSelectAdapter.addAll(productDetailBean.getSpecificationList());
            }

            securityList = productDetailBean.getSecurityList();
            llServiceLayout.setVisibility(securityList == null || securityList.isEmpty() ? View.GONE : View.VISIBLE);

            // Builds the text as "• A • B " and then drops the leading bullet. For example, two
            // services A and B give " A • B ".
            StringBuffer securityStr = new StringBuffer();
            if (securityList != null) {
                for (int index = 0; index < securityList.size(); index++) {
                    securityStr.append("•");
                    securityStr.append(String.format(" %s ", securityList.get(index).getName()));
                }
                if (!TextUtils.isEmpty(securityStr.toString())) {
                    securityStr = new StringBuffer(securityStr.toString().substring(1));
                    tvServiceContainer.setText(securityStr.toString());
                }
            }

            // Without pictures the indicator is hidden and the banner keeps whatever it had.
            if (productDetailBean.getPicList() != null && !productDetailBean.getPicList().isEmpty()) {
                tvIndicator.setVisibility(View.VISIBLE);
                initBannerViewPager(productDetailBean.getPicList(), 0);
            } else {
                tvIndicator.setVisibility(View.GONE);
            }

            productTitle = String.format("%s %s", productDetailBean.getName(), productDetailBean.getConcatSpecification());
            productName = productDetailBean.getName();
            productVipPrice = productDetailBean.getVipPrice().toString();
            titleStr = String.format("%s %s", productDetailBean.getName(), productDetailBean.getTitle());
            //活动单期
            if (productDetailBean.getPutStatus().trim().equals("Activity")) {
                pdvLimitedTimeLayout.setVisibility(View.VISIBLE);
                pdvLimitedTimeLayout.setProductTitle(
                        String.format("%s %s %s", productDetailBean.getName(), productDetailBean.getTitle(), productDetailBean.getConcatSpecification()));
                pdvLimitedTimeLayout.setVipPrice(productDetailBean.getActivityPrice() != null ? productDetailBean.getActivityPrice() : productDetailBean.getVipPrice());
                pdvLimitedTimeLayout.setTvPriceDesc(productDetailBean.getVipPrice(), productDetailBean.getEprice(), productDetailBean.getMarkerPrice(), vipType);
                pdvLimitedTimeLayout.isShowShare(productDetailBean.getCanProfit() == 1);

                pdvLimitedTimeLayout.startTimer(productDetailBean.getEndTimestamp());

                pdvNotVipLayout.setVisibility(View.GONE);
                pdvVipLayout.setVisibility(View.GONE);
            } else {
                // Guests and "Common" users both get the non-VIP header with the same values.
                if (productDetailsResult.getAppUser() == null) {
                    pdvNotVipLayout.setVisibility(View.VISIBLE);
                    pdvNotVipLayout.setCouponDetails(productDetailBean.getVipPrice(), productDetailBean.getMarkerPrice());
                    pdvNotVipLayout.setMarketPrice(productDetailBean.getMarkerPrice());
                    pdvNotVipLayout.setTitle(String.format("%s %s %s", productDetailBean.getName(), productDetailBean.getTitle(), productDetailBean.getConcatSpecification()));
                    pdvNotVipLayout.setVipPrice(productDetailBean.getVipPrice());
                    pdvNotVipLayout.isShowShare(productDetailBean.getCanProfit() == 1);
                    pdvLimitedTimeLayout.setVisibility(View.GONE);
                    pdvVipLayout.setVisibility(View.GONE);
                    // A guest still gets postage, sales count, comments and the events below.
                } else if (productDetailsResult.getAppUser().getVipType().equals("Common")) {
                    pdvNotVipLayout.setVisibility(View.VISIBLE);
                    pdvNotVipLayout.setCouponDetails(productDetailBean.getVipPrice(), productDetailBean.getMarkerPrice());
                    pdvNotVipLayout.setMarketPrice(productDetailBean.getMarkerPrice());
                    pdvNotVipLayout.setTitle(String.format("%s %s %s", productDetailBean.getName(), productDetailBean.getTitle(), productDetailBean.getConcatSpecification()));
                    pdvNotVipLayout.setVipPrice(productDetailBean.getVipPrice());
                    pdvNotVipLayout.isShowShare(productDetailBean.getCanProfit() == 1);
                    pdvLimitedTimeLayout.setVisibility(View.GONE);
                    pdvVipLayout.setVisibility(View.GONE);
                } else {
                    // Any other user type gets the VIP header, and only "Enterprise" also shows
                    // the company price.
                    pdvVipLayout.setVisibility(View.VISIBLE);
                    pdvVipLayout.setVipPrice(productDetailBean.getVipPrice());
                    pdvVipLayout.setCompanyPriceVisi(productDetailsResult.getAppUser().getVipType().equals("Enterprise") ? View.VISIBLE : View.GONE);
                    pdvVipLayout.setCompanyPrice(productDetailBean.getEprice());
                    pdvVipLayout.setProductTitle(
                            String.format("%s %s %s", productDetailBean.getName(), productDetailBean.getTitle(), productDetailBean.getConcatSpecification()));
                    pdvVipLayout.isShowShare(productDetailBean.getCanProfit() == 1);
                    pdvVipLayout.setUnPrice(productDetailBean.getMarkerPrice()!=null?productDetailBean.getMarkerPrice():productDetailBean.getVipPrice());
                    pdvLimitedTimeLayout.setVisibility(View.GONE);
                    pdvNotVipLayout.setVisibility(View.GONE);
                    // Discount is market minus VIP price, falling back to the VIP price so the
                    // result is 0. For example, market 199.00 and VIP 159.00 give 40.00.
                    pdvVipLayout.setDiscountedPrice(
                            (productDetailBean.getMarkerPrice() != null ? productDetailBean.getMarkerPrice() : productDetailBean.getVipPrice())
                                    .subtract(productDetailBean.getVipPrice()));
                    // Full-reduction text is passed the promotions only when the put status is
                    // exactly "Promotions".
                    pdvVipLayout.setFullReductionPrice(
                            "Promotions".equals(productDetailBean.getPutStatus()), productDetailBean.getPromotions());
                }
            }

            tvLogisticsPrice.setText(String.format("快递: %s", productDetailBean.getHeadPostage().toString()));
            // Counts above 99999 are capped. For example, 100000 shows "99999+" without the sales
            // label, while 99999 shows with it.
            if (productDetailBean.getSaleAmount() > 99999) {
                tvSalesVolume.setText("99999+");
            } else {
                tvSalesVolume.setText(String.format("销量 %s", productDetailBean.getSaleAmount()));
            }
            // Comments are listed only when present and non-empty. Both the missing and empty
            // cases show the no-comments label.
            if (productDetailBean.getComments() != null) {
                if (productDetailBean.getComments().getList() != null && !productDetailBean.getComments().getList().isEmpty()) {
                    tvProductCommentsCount.setText(String.format("商品评价 (%s)", productDetailBean.getComments().getTotal()));

                    productDetailsCommentAdapter.clear();
                    productDetailsCommentAdapter.addAll(productDetailBean.getComments().getList());
                } else {
                    tvProductCommentsCount.setText("暂无评价");
                }
            } else {
                tvProductCommentsCount.setText("暂无评价");
            }

            EventBus.getDefault().post(new ProductDetailsCollectionEvent(productDetailBean.getIsCollect() == 1));

            if (productDetailsResult.getAppUser() != null) {
                // Any user type other than "Common" counts as VIP; guests are posted as not VIP.
                EventBus.getDefault().post(new ProductDetailsVipEvent(!productDetailsResult.getAppUser().getVipType().equals("Common")));
            } else {
                EventBus.getDefault().post(new ProductDetailsVipEvent(false));
            }

            // Only the exact status "PutOn" counts as on sale.
            EventBus.getDefault().post(new ProductDetailsStatusEvent(productDetailBean.getStatus().equals("PutOn")));
        }

    }

    @Override
    public void failure(int code, String error) {
        dismissLoading();
        EventBus.getDefault().post(new InventoryEvent(true));
        if (2001 == code) {
            EventBus.getDefault().post(new ProductInvalidEvent(true));
        }
        msvStatusView.showError();
        toast(error);
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        EventBus.getDefault().post(new InventoryEvent(true));
        msvStatusView.showError();
        toast(error);
    }

    @Override
    public void error(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void getCouponSuccess() {
        dismissLoading();
        toast("领取成功");
    }

    @Override
    public void queryPriceSuccess(QueryPriceResult query) {
        if (query == null) {
            return;
        }

        queryPriceResult = query;
        // Activity pricing uses activityAmount as stock and refreshes only the limited-time
        // header. Otherwise getAmount is the stock and the non-VIP or VIP header is refreshed.
        if (queryPriceResult.getIsActivity() == 1) {
            if (pdvLimitedTimeLayout.getVisibility() == View.VISIBLE) {
                pdvLimitedTimeLayout.setProductTitle(
                        String.format("%s %s", titleStr, query.getSpecification()));
                pdvLimitedTimeLayout.setVipPrice(query.getActivityPrice());
                pdvLimitedTimeLayout.setTvPriceDesc(query.getVipPrice(), queryPriceResult.getEprice(), query.getMarketPrice(), vipType);
            }

            alvAmount.setMaxAmount(queryPriceResult.getActivityAmount());

            if (query.getActivityAmount() == 0) {
                showToast();
            }

            // Posts true when the chosen spec has no stock, so the host can react.
            EventBus.getDefault().post(new InventoryEvent(query.getActivityAmount() == 0));
        } else {
            if (pdvNotVipLayout.getVisibility() == View.VISIBLE) {
                pdvNotVipLayout.setCouponDetails(query.getVipPrice(), query.getMarketPrice());
                pdvNotVipLayout.setMarketPrice(query.getMarketPrice());
                pdvNotVipLayout.setTitle(String.format("%s %s", titleStr, query.getSpecification()));
                pdvNotVipLayout.setVipPrice(query.getVipPrice());
            }
            if (pdvVipLayout.getVisibility() == View.VISIBLE) {
                pdvVipLayout.setUnPrice(query.getMarketPrice());
                pdvVipLayout.setVipPrice(query.getVipPrice());
                pdvVipLayout.setCompanyPriceVisi(vipType.equals("Enterprise") ? View.VISIBLE : View.GONE);
                pdvVipLayout.setCompanyPrice(queryPriceResult.getEprice());
                pdvVipLayout.setProductTitle(String.format("%s %s", titleStr, query.getSpecification()));
                // Same market-minus-VIP rule as on load, now using the spec's prices.
                pdvVipLayout.setDiscountedPrice(
                        (query.getMarketPrice() != null ? query.getMarketPrice() : query.getVipPrice())
                                .subtract(query.getVipPrice()));
            }

            alvAmount.setMaxAmount(queryPriceResult.getAmount());
            if (query.getAmount() == 0) {
                showToast();
            }
            EventBus.getDefault().post(new InventoryEvent(query.getAmount() == 0));
        }

        if (query.getAdList() != null && !query.getAdList().isEmpty()) {
            // The first ad list lands on page 0; later ones pass the ad count, which puts the
            // pager on the last page.
            initBannerViewPager(ListUtil.toBannerList(query.getAdList()), isFirst ? 0 : query.getAdList().size());
            isFirst = false;
        }
    }

    /**
     * Shows a centered custom sold-out toast. One timer shows it at once and every 500 ms, and a
     * second timer fires once at 500 ms to cancel the toast and both timers, so it is visible only
     * briefly rather than for LENGTH_LONG.
     */
    private void showToast() {
        Toast toast = new Toast(getContext());
        View toastView = LayoutInflater.from(getContext()).inflate(R.layout.toast_layout, null);
        TextView tvMessage = toastView.findViewById(R.id.tv_message);
        tvMessage.setText("商品已售空");
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
        final Timer showTimer = new Timer();
        showTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 500);

        final Timer cancelTimer = new Timer();
        cancelTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                showTimer.cancel();
                cancelTimer.cancel();
            }
        }, 500);
    }

    /**
     * True until the first ad list from queryPriceSuccess has been shown on page 0.
     */
    private boolean isFirst = true;

    @Override
    public void addCartSuccess() {
        toast("添加购物车成功");
    }

    @Override
    public void shareSuccess(ShareResult shareResult, int type) {
        if (shareResult != null) {
            switch (type) {
                case 0:
                    Glide.with(getContext())
                            .asBitmap()
                            .load(shareResult.getPicture())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    WxPayUtil.shareWeb(shareResult.getUrl(), shareResult.getName(), shareResult.getTitle(), resource, 0);
                                }
                            });
                    break;
                case 1:
                    Glide.with(getContext())
                            .asBitmap()
                            .load(shareResult.getPicture())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    WxPayUtil.shareWeb(shareResult.getUrl(), shareResult.getName(), shareResult.getTitle(), resource, 1);
                                }
                            });
                    break;
                case 2:
                    SinaUtil.create(getActivity());
                    Glide.with(getContext())
                            .asBitmap()
                            .load(shareResult.getPicture())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    SinaUtil.shareMultiMessage(shareResult.getName(), shareResult.getTitle(), shareResult.getUrl(), resource);
                                }
                            });
                    break;
                case 3:
                    //QQ
                    Logger.get().d(shareResult.getUrl());
                    // The URL is trimmed before sharing. The QQ reply comes back through
                    // onActivityResult and then onComplete, onError or onCancel.
                    QQUtil.shareQQ(getActivity(), shareResult.getTitle(), shareResult.getName(), shareResult.getUrl().trim(), shareResult.getPicture(), this);
                    break;
            }
        }
    }

    @Override
    public void shareProfitSuccess(String content, int type) {
        switch (type) {
            case 0:
                WxPayUtil.shareText(content, 0);
                break;
            case 1:
                WxPayUtil.shareText(content, 1);
                break;
            case 2:
                SinaUtil.create(getActivity());
                SinaUtil.shareText("", content);
                break;
        }
    }



    @Override
    public void getBannerSuccess(List<ProductDetailsResult.ProductDetailBean.PicListBeanX> picList) {
        if (picList != null && !picList.isEmpty()) {
            initBannerViewPager(picList, picList.size());
        }
    }


    /**
     * 产品结算
     *
     * @param settlementResult
     */
    @Override
    public void getSettlementSuccess(SettlementResult settlementResult) {
        // Reached only after BuyEvent has checked queryPriceResult, so getId is safe here. The
        // transfer carries the amount, spec id, service ids and gift ids, and 2 is the mode passed
        // to the settlement screen.
        BuyInfoTransfer transfer = new BuyInfoTransfer(productId, alvAmount.getAmount(), queryPriceResult.getId() + "", securityIds, giftIds);
        OrderSettlementActivity.toThisActivity(getActivity(), 2, transfer, shareStr);
    }

    @Override
    public void getAdSuccess(final List<HomeBannerResult> ad) {
        if (ad.size() == 0) return;
        final HomeBannerResult adt = ad.get(0);
        mIvAdPicture.setVisibility(View.VISIBLE);
        GlideUtil.load(getContext(), adt.getRealPicture(), mIvAdPicture);
        mIvAdPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adt.getType().trim().equals("Detail")) {
                    WebViewActivity.toThisActivity(getActivity(), adt.getTitle(), BaseApi.BASE_API + "common/ad_detail.jhtml?id=" + adt.getId());
                } else if (adt.getType().trim().equals("Link")) {
                    if (adt.getLinkUrl() == null
                            || TextUtils.isEmpty(adt.getLinkUrl().trim())) {
                        return;
                    }
                    WebViewActivity.toThisActivity(getActivity(), adt.getTitle(), adt.getLinkUrl());
                } else if (adt.getType().trim().equals("Product")) { //产品详情页
                    Bundle data = new Bundle();
                    data.putString("product_id", adt.getProductId() + "");
                    startActivity(ProductDetailsActivity.class, data);

                } else if (adt.getType().trim().equals("Special")) {  //专题详情页
                    Bundle data = new Bundle();
                    data.putString("thematic_id", adt.getSpecialId() + "");
                    startActivity(ThematicDetailActivity.class, data);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        QQUtil.shareResult(requestCode, resultCode, data, this);
        SinaUtil.authCallback(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onComplete(Object response) {
        toast("成功");
    }

    @Override
    public void onError(UiError uiError) {
        toast("失败" + uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        toast("取消");
    }


    /**
     * Unregisters from EventBus, matching the register call in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(AddCartEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (queryPriceResult != null) {
            mPresenter.addCart(productId, alvAmount.getAmount(), queryPriceResult.getId() + "", shareStr, securityIds, giftIds);
        } else {
            toast("请选择规格");
        }
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        onShare();
    }

    @Subscribe
    public void onEvent(OpenCustomerEnvent event) {
        String title = "";
        String price = "";
        if (pdvLimitedTimeLayout.getVisibility() == View.VISIBLE) {
            title = pdvLimitedTimeLayout.getTitle();
            price = pdvLimitedTimeLayout.getPrice();
        }

        if (pdvNotVipLayout.getVisibility() == View.VISIBLE) {
            title = pdvNotVipLayout.getTitle();
            price = pdvNotVipLayout.getPrice();
        }

        if (pdvVipLayout.getVisibility() == View.VISIBLE) {
            title = pdvVipLayout.getTitle();
            price = pdvVipLayout.getPrice();
        }

        HXIMUtil.openView(getContext(), productId, 1, price, title,
                bannerImages != null && !bannerImages.isEmpty() ? bannerImages.get(0) : "", "");
    }

    @Subscribe
    public void onEvent(BuyEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (queryPriceResult != null) {
            mPresenter.productSettlement(productId, alvAmount.getAmount(), queryPriceResult.getId() + "", shareStr, securityIds, giftIds);
        } else {
            toast("请选择规格");
        }
    }
}
