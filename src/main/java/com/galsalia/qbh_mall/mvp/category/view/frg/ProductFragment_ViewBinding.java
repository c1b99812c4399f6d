/*
 * Wires the product-detail screen: it looks up 31 views in a root view, stores them in
 * ProductFragment fields, and hooks click handlers on nine views that call the fragment's methods.
 * Five of the clickable views are also stored as fields. The coupon, shoppingReturn, service and
 * share arrows are kept only for their listeners. The private View fields hold each clickable view
 * so that unbind can detach its listener after nulling the 31 fields. Construction must complete
 * before unbind, and unbind may run only once.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.SquareFrameLayout;
import com.galsalia.qbh_mall.widget.AddAndLessView2;
import com.galsalia.qbh_mall.widget.MyNestedScrollView;
import com.galsalia.qbh_mall.widget.ProductDetailsLimitedTimeView;
import com.galsalia.qbh_mall.widget.ProductDetailsNotVipView;
import com.galsalia.qbh_mall.widget.ProductDetailsVipView;

/**
 * 商品界面
 */

public class ProductFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind. The listeners reach the fragment
     * through the constructor's final parameter, not through this field.
     */
    private ProductFragment target;

    /**
     * One reference for each of the nine views that receive a click listener, kept only so unbind
     * can call setOnClickListener(null) on it.
     */
    private View ivMoreShareAView;
    private View ivReturnView;
    private View tvLookMoreView;
    private View tvLookAllView;
    private View ivGiftArrowView;
    private View tvCouponArrowView;
    private View ivShoppingReturnArrowView;
    private View ivServiceArrowView;
    private View ivShareView;

    /**
     * target is declared final because the anonymous listeners below capture it.
     */
    @UiThread
    public ProductFragment_ViewBinding(final ProductFragment target, View source) {
        this.target = target;

        // Ids and field names differ in several places, for example rl_product_toolbar feeds
        // rlToolbar and nsv_scroller feeds nestedScrollView, so search by id when changing the
        // layout.
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_product_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroller, "field 'nestedScrollView'", MyNestedScrollView.class);
        // A view that is both a field and a click target is fetched untyped by findRequiredView,
        // and castView then checks it against ImageView. The same local view is reused for each
        // following lookup. The description names both the field and the method, so a failed
        // lookup reports both.
        View view = Utils.findRequiredView(source, R.id.iv_more_a, "field 'ivMoreShareA' and method 'showPopWindow'");
        target.ivMoreShareA = Utils.castView(view, R.id.iv_more_a, "field 'ivMoreShareA'", ImageView.class);
        ivMoreShareAView = view;
        // DebouncingOnClickListener forwards to doClick and then drops further clicks until the
        // main thread re-enables it, so a fast double tap calls showPopWindow once. The debounce
        // state is shared by every such listener, so near-simultaneous taps on different views
        // also count as one. The clicked view is passed on as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPopWindow(p0);
            }
        });
        // iv_return is checked as an ImageView even though its field is named ivReturnLayout.
        // onReturn takes no argument, so the clicked view is not forwarded.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturnLayout' and method 'onReturn'");
        target.ivReturnLayout = Utils.castView(view, R.id.iv_return, "field 'ivReturnLayout'", ImageView.class);
        ivReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
        target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
        target.rvCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment_recycler_view, "field 'rvCommentRecyclerView'", RecyclerView.class);
        // tv_look_more and tv_look_all_comment both route to onGotoCommentView, so either one runs
        // the same handler.
        view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMorComment' and method 'onGotoCommentView'");
        target.tvLookMorComment = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMorComment'", TextView.class);
        tvLookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoCommentView();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_all_comment, "field 'tvLookAllComment' and method 'onGotoCommentView'");
        target.tvLookAllComment = Utils.castView(view, R.id.tv_look_all_comment, "field 'tvLookAllComment'", TextView.class);
        tvLookAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoCommentView();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift_arrow, "field 'ivGiftArrow' and method 'showGiftDialog'");
        target.ivGiftArrow = Utils.castView(view, R.id.iv_gift_arrow, "field 'ivGiftArrow'", ImageView.class);
        ivGiftArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGiftDialog();
            }
        });
        // The next 22 views have no handler and are bound with findRequiredViewAsType, which finds
        // and type-checks in one call. It throws if the id is absent or the view is of another
        // class.
        target.flSecurityServiceContainer = Utils.findRequiredViewAsType(source, R.id.fl_service_container, "field 'flSecurityServiceContainer'", FlexboxLayout.class);
        target.tvServiceContainer = Utils.findRequiredViewAsType(source, R.id.tv_service_container, "field 'tvServiceContainer'", TextView.class);
        target.rvParamsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_params_recycler_view, "field 'rvParamsRecyclerView'", RecyclerView.class);
        target.vpBannerViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpBannerViewPager'", ViewPager.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        // alvAmount must be an AddAndLessView2, and the three pdv layouts must be their matching
        // ProductDetails view classes, or construction throws.
        target.alvAmount = Utils.findRequiredViewAsType(source, R.id.alv_amount, "field 'alvAmount'", AddAndLessView2.class);
        target.llGiftLayout = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout, "field 'llGiftLayout'", LinearLayout.class);
        target.llCouponLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon_layout, "field 'llCouponLayout'", LinearLayout.class);
        target.llServiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_layout, "field 'llServiceLayout'", LinearLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvGiftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gift_recycler_view, "field 'rvGiftRecyclerView'", RecyclerView.class);
        target.pdvNotVipLayout = Utils.findRequiredViewAsType(source, R.id.pdv_not_vip_layout, "field 'pdvNotVipLayout'", ProductDetailsNotVipView.class);
        target.pdvVipLayout = Utils.findRequiredViewAsType(source, R.id.pdv_vip_layout, "field 'pdvVipLayout'", ProductDetailsVipView.class);
        target.pdvLimitedTimeLayout = Utils.findRequiredViewAsType(source, R.id.pdv_limited_time, "field 'pdvLimitedTimeLayout'", ProductDetailsLimitedTimeView.class);
        target.tvLogisticsPrice = Utils.findRequiredViewAsType(source, R.id.tv_logistics_price, "field 'tvLogisticsPrice'", TextView.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        target.tvProductCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_product_comments_count, "field 'tvProductCommentsCount'", TextView.class);
        // flBannerContainer is checked against SquareFrameLayout, so a layout with a plain
        // FrameLayout under fl_banner_container would fail this lookup.
        target.flBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_banner_container, "field 'flBannerContainer'", SquareFrameLayout.class);
        target.tvCouponSample = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sample, "field 'tvCouponSample'", TextView.class);
        target.llShoppingReturnLayout = Utils.findRequiredViewAsType(source, R.id.ll_shoppingReturn_layout, "field 'llShoppingReturnLayout'", LinearLayout.class);
        target.tvShoppingReturnSample = Utils.findRequiredViewAsType(source, R.id.tv_shoppingReturn_sample, "field 'tvShoppingReturnSample'", TextView.class);
        target.mIvAdPicture = Utils.findRequiredViewAsType(source, R.id.iv_ad_picture, "field 'mIvAdPicture'", ImageView.class);
        // The last four views get only a listener, so the description names just the method. Their
        // type is never checked because no field needs it.
        view = Utils.findRequiredView(source, R.id.tv_coupon_arrow, "method 'showGetCouponDialog'");
        tvCouponArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGetCouponDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shoppingReturn_arrow, "method 'showShoppingReturnDialog'");
        ivShoppingReturnArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showShoppingReturnDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service_arrow, "method 'showServiceDialog'");
        ivServiceArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showServiceDialog();
            }
        });
        // iv_share triggers onShare. ivShareView is the last of the nine references that unbind
        // must release.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling this.target first means a second unbind call
        // throws IllegalStateException rather than touching the fields again.
        ProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 31 fields set in the constructor are cleared here, leaving the fragment with no
        // references to these views.
        target.rlToolbar = null;
        target.nestedScrollView = null;
        target.ivMoreShareA = null;
        target.ivReturnLayout = null;
        target.wvWebView = null;
        target.rvCommentRecyclerView = null;
        target.tvLookMorComment = null;
        target.tvLookAllComment = null;
        target.ivGiftArrow = null;
        target.flSecurityServiceContainer = null;
        target.tvServiceContainer = null;
        target.rvParamsRecyclerView = null;
        target.vpBannerViewPager = null;
        target.tvIndicator = null;
        target.alvAmount = null;
        target.llGiftLayout = null;
        target.llCouponLayout = null;
        target.llServiceLayout = null;
        target.msvStatusView = null;
        target.rvGiftRecyclerView = null;
        target.pdvNotVipLayout = null;
        target.pdvVipLayout = null;
        target.pdvLimitedTimeLayout = null;
        target.tvLogisticsPrice = null;
        target.tvSalesVolume = null;
        target.tvProductCommentsCount = null;
        target.flBannerContainer = null;
        target.tvCouponSample = null;
        target.llShoppingReturnLayout = null;
        target.tvShoppingReturnSample = null;
        target.mIvAdPicture = null;

        // Each listener is removed before its reference is dropped. The listeners capture the
        // fragment, so any of these views that outlive the binding would otherwise still call into
        // it.
        ivMoreShareAView.setOnClickListener(null);
        ivMoreShareAView = null;
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvLookMoreView.setOnClickListener(null);
        tvLookMoreView = null;
        tvLookAllView.setOnClickListener(null);
        tvLookAllView = null;
        ivGiftArrowView.setOnClickListener(null);
        ivGiftArrowView = null;
        tvCouponArrowView.setOnClickListener(null);
        tvCouponArrowView = null;
        ivShoppingReturnArrowView.setOnClickListener(null);
        ivShoppingReturnArrowView = null;
        ivServiceArrowView.setOnClickListener(null);
        ivServiceArrowView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
