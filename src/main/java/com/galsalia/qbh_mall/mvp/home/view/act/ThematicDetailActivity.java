/*
 * Shows one themed topic page: a header image, a vertical list of coupons and a two-column goods
 * grid, all filled from a single detail request keyed by the id passed in the launch extras.
 * initView reads that id and creates both adapters, and initListener dereferences those adapters,
 * so initView has to run first. The detail is requested again on first load, on pull-to-refresh
 * and after a successful coupon claim, and every request shows the loading indicator first. The
 * presenter answers through specialDetailSuccess, which replaces both lists, and through complete
 * and failure. Coupons are claimed through the presenter either with an empty code or with one
 * typed into a password dialog.
 */
package com.galsalia.qbh_mall.mvp.home.view.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.ThematicCouponAdapter;
import com.galsalia.qbh_mall.adapter.ThematicGoodsAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.InputPwdDialog;
import com.galsalia.qbh_mall.entity.SpecialDetailDto;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.contract.act.ThematicDetailContract;
import com.galsalia.qbh_mall.mvp.home.presenter.act.ThematicDetailPresenter;
import com.galsalia.qbh_mall.utils.ToolUtils;

import java.util.ArrayList;

public class ThematicDetailActivity extends BaseMvpActivity<ThematicDetailPresenter> implements ThematicDetailContract.View, OnRefreshListener {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.img_thematic)
    ImageView imgThematic;
    @BindView(R.id.rcy_coupon)
    RecyclerView rcyCoupon;
    @BindView(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;


    private ThematicCouponAdapter thematicCouponAdapter;
    private ThematicGoodsAdapter thematicGoodsAdapter;
    /**
     * Topic id sent with every detail request; it stays empty when the activity is started without
     * extras or without a "thematic_id" entry, and the empty value is still sent.
     */
    private String thematic_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ThematicDetailActivity_ViewBinding; every view access
        // below depends on this having happened.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_thematic_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            thematic_id = bundle.getString("thematic_id", "");
        }
        // Only pull-to-refresh is enabled, because each detail response replaces the whole page
        // rather than adding a further page.
        srlRefreshLayout.setEnableLoadMore(false);
        srlRefreshLayout.setOnRefreshListener(this);
        //专题图片
        initThematicImg();
        //优惠券
        initThematicCouponView();
        //商品列表
        initThematicGoodsView();
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        // The request result arrives later through specialDetailSuccess or failure, which hide the
        // loading indicator shown just before.
        mPresenter.specialDetail(thematic_id);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //优惠券
        thematicCouponAdapter.setOnGetCouponClickListener(new ThematicCouponAdapter.OnGetCouponClickListener() {
            @Override
            public void onGetPwdClick(Context mContext, final String id) {
                InputPwdDialog dialog = new InputPwdDialog(mContext, R.style.dialog,
                        new InputPwdDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String password) {
                                // An empty code on confirm shows a toast and returns before dismiss,
                                // so the dialog stays open for another try.
                                if (confirm && TextUtils.isEmpty(password)){
                                    toast("请输入卡密");
                                    return;
                                }
                                dialog.dismiss();
                                // Cancel only closes the dialog; nothing is sent.
                                if (confirm) {
                                    mPresenter.specialGetCoupon(id,password);
                                }
                            }
                        }).setTitle("输入优惠券卡密").setPositiveButton("确认").setNegativeButton("取消");
                dialog.show();
            }

            @Override
            public void onGetClick(Context mContext,String id) {
                // Coupons without a code are claimed at once, with an empty string as the code.
                mPresenter.specialGetCoupon(id,"");
            }
        });
        thematicGoodsAdapter.setOnItemClickListener(new OnItemClickListener<SpecialDetailDto.GoodsBean>() {
            @Override
            public void onItemClick(View view, SpecialDetailDto.GoodsBean data, int position) {
                // Opens product details with the tapped item's id under "product_id"; a null item
                // is ignored.
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", data.getId());
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public ThematicDetailPresenter createPresenter() {
        return new ThematicDetailPresenter();
    }

    private void initThematicGoodsView() {
        thematicGoodsAdapter = new ThematicGoodsAdapter(this, new ArrayList<SpecialDetailDto.GoodsBean>(), R.layout.item_thematic_goods_list);
        // Two columns, so goods fill the grid in rows of two.
        rcyGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rcyGoods.setAdapter(thematicGoodsAdapter);
    }

    private void initThematicCouponView() {
        thematicCouponAdapter = new ThematicCouponAdapter(this, new ArrayList<>(), R.layout.item_thematic_coupon);
        rcyCoupon.setLayoutManager(new LinearLayoutManager(this));
        rcyCoupon.setAdapter(thematicCouponAdapter);
    }

    private void initThematicImg() {
        // The image gets the screen width less two 10dp margins, with a height of half that width;
        // for example, a 1020px width gives a 1020x510 image.
        int width = getWindowManager().getDefaultDisplay().getWidth() - ToolUtils.dip2px(this, 10) - ToolUtils.dip2px(this, 10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width / 2);
        imgThematic.setLayoutParams(params);
    }

    @Override
    public void specialDetailSuccess(SpecialDetailDto data) {
        dismissLoading();
        // A null result hides the loading indicator but leaves the page as it was.
        if (data != null) {
            tlToolbar.setTitle(data.getSpecial().getTitle());
            Glide.with(this.getApplicationContext()).load(data.getSpecial().getPicture()).into(imgThematic);
            if (!TextUtils.isEmpty(data.getSpecial().getBgColor())) {
                llRoot.setBackgroundColor(Color.parseColor(data.getSpecial().getBgColor()));
            }
            // The lists are cleared before adding, so a refresh replaces the coupons and goods
            // instead of adding them after the old ones.
            thematicCouponAdapter.clear();
            thematicCouponAdapter.addAll(data.getSpicialDiscounts());

            thematicGoodsAdapter.clear();
            thematicGoodsAdapter.addAll(data.getGoods());
        }

        // The goods adapter gets a VIP type only when the response includes a user; otherwise it
        // keeps the value it had.
        if (data != null && data.getAppUser() != null) {
            thematicGoodsAdapter.setVipType(data.getAppUser().getVipType());
        }


    }

    @Override
    public void specialGetCouponSuccess(String data) {
        toast("领取成功");
        // Reloads the detail so the coupon list shows the state after the claim.
        showLoading();
        mPresenter.specialDetail(thematic_id);
    }

    @Override
    public void specialGetCouponFail(String msg) {
        toast(msg);
    }

    @Override
    public void complete() {
        // Ends the pull-to-refresh animation that onRefresh started.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void failure(String msg) {
        // Only the loading indicator is hidden; no message is shown here.
        dismissLoading();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        showLoading();
        mPresenter.specialDetail(thematic_id);
    }
}
