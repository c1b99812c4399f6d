/*
 * Shows the shopping cart and drives every cart action through CartPresenter, whose results come
 * back through the CartContract.View callbacks below. The cart list is reloaded on resume, when
 * the fragment is shown again, on pull-to-refresh and after most changes, and getCartListSuccess
 * redraws everything from it. Buyable products go to cartProductAdapter and unavailable ones to
 * failProductAdapter. The toolbar's right text switches between the settlement bar and the
 * management bar. The fields disableList and appUser keep the last loaded list so later clicks can
 * use it, and setSettlementNumber and setSettlementEnable recompute the bottom bar from the
 * adapter's checked rows.
 */
package com.galsalia.qbh_mall.mvp.cart.view.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.CartProductAdapter;
import com.galsalia.qbh_mall.adapter.FailProductAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.CartServiceDialog;
import com.galsalia.qbh_mall.dialog.InputCountDialog;
import com.galsalia.qbh_mall.entity.cart.CartListResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.cart.presenter.frg.CartPresenter;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.SecurityDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.contract.frg.CartContract;
import com.galsalia.qbh_mall.mvp.mine.view.act.OrderSettlementActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VipApproveActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 frg
 *
 */
public class CartFragment extends BaseMvpFragment<CartPresenter> implements CartContract.View, OnRefreshListener {
    /**
     * 界面类型标识
     */
    private static final String FLAG = "flag";
    /**
     * 来自商品详情界面
     */
    public static final int FLAG_PRODUCT = 1;
    /**
     * 来自首页
     */
    public static final int FLAG_HOME = 2;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_delete)
    TextView tvDeleteCart;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.ll_accounts_layout)
    LinearLayout llAccountsLayout;
    @BindView(R.id.ll_manager_cart_layout)
    LinearLayout llManagerCartLayout;
    @BindView(R.id.ll_not_vip_layout)
    LinearLayout llNotVipLayout;
    @BindView(R.id.rl_fail_product_layout)
    RelativeLayout rlFailProductLayout;
    @BindView(R.id.rv_cart_recycler_view)
    RecyclerView rvCartRecyclerView;
    @BindView(R.id.rv_fail_recycler_view)
    RecyclerView rvFailRecyclerView;
    @BindView(R.id.cb_settlement_layout)
    CheckBox cbSettlementLayout;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_goto_authenticate)
    TextView tvGotoAuth;
    @BindView(R.id.cb_accounts_all)
    CheckBox cbAccountsAll;
    @BindView(R.id.cb_move_all)
    CheckBox cbMoveAll;
    @BindView(R.id.tv_move_collection)
    TextView tvMoveCollection;
    /**
     * 无效商品
     */
    private List<CartListResult.DisableListBean> disableList;
    /**
     * Built in initCartRecyclerView; initListener registers its listeners on it, so initView must
     * run first or those calls fail on null.
     */
    private CartProductAdapter cartProductAdapter;
    /**
     * User info from the last successful load; while null, setSettlementEnable keeps settlement
     * disabled.
     */
    private CartListResult.AppUserBean appUser;
    private FailProductAdapter failProductAdapter;

    /**
     * Left empty; loading is started from onResume and onHiddenChanged instead.
     */
    @Override
    public void fetchData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made on other screens appear in the cart.
        mPresenter.cartList();
    }

    /**
     * 实例化
     */
    public static CartFragment newInstance(int flag) {
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flag);
        cartFragment.setArguments(bundle);
        return cartFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment again through a hide/show transaction does not call onResume, so the
        // cart is reloaded here when it becomes visible.
        if (!hidden) {
            mPresenter.cartList();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int flag = bundle.getInt(FLAG);
            // A missing flag reads as 0, so FLAG_HOME and missing arguments both hide the back
            // button.
            tlToolbar.setShowLeft(flag == FLAG_PRODUCT);
        }
        initCartRecyclerView();
        initFailRecyclerView();
    }

    private void initCartRecyclerView() {
        rvCartRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; getCartListSuccess clears and refills it after each load.
        cartProductAdapter = new CartProductAdapter(getContext(), new ArrayList<CartListResult.ProductListBean>(), R.layout.item_cart_product);
        rvCartRecyclerView.setAdapter(cartProductAdapter);
    }

    private void initFailRecyclerView() {
        rvFailRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        failProductAdapter = new FailProductAdapter(getContext(), new ArrayList<CartListResult.DisableListBean>(), R.layout.item_cart_fail_product);
        rvFailRecyclerView.setAdapter(failProductAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // The right button's text is the only record of the mode: "manager" switches to
                // the delete/collect bar, "complete" switches back, and any other text leaves both
                // bars unchanged.
                if (tlToolbar.getRightText().equals(getResources().getString(R.string.manager))) {
                    tlToolbar.setRightText(getResources().getString(R.string.complete));
                    llAccountsLayout.setVisibility(View.GONE);
                    llManagerCartLayout.setVisibility(View.VISIBLE);
                } else if (tlToolbar.getRightText().equals(getResources().getString(R.string.complete))) {
                    tlToolbar.setRightText(getResources().getString(R.string.manager));
                    llAccountsLayout.setVisibility(View.VISIBLE);
                    llManagerCartLayout.setVisibility(View.GONE);
                }
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);

        // 重试
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before reloading, so a second failure can switch the
                // view back to error through failure().
                msvStatusView.showLoading();
                mPresenter.cartList();
            }
        });
        // 去逛逛
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // Together these flags bring back an existing MainActivity and close the
                // activities above it instead of opening another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        //  有效商品 - 删除不可购买商品
        cartProductAdapter.setOnDelNotBuyClickListener(new CartProductAdapter.OnDelNotBuyClickListener() {
            @Override
            public void onDelNotBuyClick(String productId) {
                showLoading();
                mPresenter.delCanotBuy(productId);
            }
        });

        // 有效商品 - 设置购买数量
        cartProductAdapter.setOnNumberClickListener(new CartProductAdapter.OnNumberClickListener() {
            @Override
            public void add(String cartId, String amount, int position) {
                // The amount string from the adapter is sent as given, and no new value is
                // computed here; a non-numeric string makes parseInt throw NumberFormatException.
                // The position lets setAmountSuccess update that same row.
                mPresenter.setAmount(cartId, Integer.parseInt(amount), position);
            }

            @Override
            public void less(String cartId, String amount, int position) {
                mPresenter.setAmount(cartId, Integer.parseInt(amount), position);
            }

            @Override
            public void onClickNumber(int number) {
                // Despite its name, number is a position in the adapter's data and indexes the row
                // whose amount is edited.
                CartListResult.ProductListBean dtoProductList = cartProductAdapter.getDataAll().get(number);
                InputCountDialog inputCount = new InputCountDialog(getContext(), dtoProductList.getAmount(), dtoProductList.getInventoryAmount(), new InputCountDialog.Callback() {
                    @Override
                    public void inputCountCallback(int count) {
                        // Sends nothing if the count did not change, e.g. an amount of 3 confirmed
                        // as 3.
                        if (count != dtoProductList.getAmount()) {
                            mPresenter.setAmount(dtoProductList.getId() + "", count, number);
                        }
                    }
                });
                inputCount.show();
            }
        });

        // 有效商品购物车 - 设置勾选
        cartProductAdapter.setOnSelectedClickListener(new CartProductAdapter.OnSelectedClickListener() {
            @Override
            public void onSelected(boolean isSelected, String cartId) {
                // The check state goes to the server as "ON" or "OFF", and setCheckedSuccess or
                // setCheckedError then refreshes the bar.
                mPresenter.setChecked(cartId, isSelected ? "ON" : "OFF");
            }
        });

        // 有效商品 - 选购服务
        cartProductAdapter.setOnChooseBuyClickListener(new CartProductAdapter.OnChooseBuyClickListener() {
            @Override
            public void onChooseBuyClick(List<CartListResult.ProductListBean.SecurityListBean> securityList, String cartId, String productTitle, String productPrice) {
                // 选购服务
                showCartServiceDialog(securityList, cartId, productTitle, productPrice);
            }
        });

        // 结算和管理栏的全选
        cbAccountsAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When onClick runs the checkbox has already toggled, so isChecked is the new
                // state the user wants for every row.
                mPresenter.setAllChecked(cbAccountsAll.isChecked() ? "ON" : "OFF");
            }
        });

        cbMoveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.setAllChecked(cbMoveAll.isChecked() ? "ON" : "OFF");
            }
        });

        // 结算和移动状态共存
        cartProductAdapter.setOnIsAllSelectedListener(new CartProductAdapter.OnIsAllSelectedListener() {
            @Override
            public void onAllSelected(boolean isSelected) {
                // Keeps the select-all boxes in the settlement and management bars matching the
                // adapter's all-selected state.
                cbAccountsAll.setChecked(isSelected);
                cbMoveAll.setChecked(isSelected);
            }
        });

        // 进入商品详情界面
        cartProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                CartListResult.ProductListBean dtoProductList = (CartListResult.ProductListBean) data;
                if (dtoProductList != null) {
                    Bundle bundle = new Bundle();
                    // The product id is turned into a string by concatenation, so a null id
                    // arrives as "null".
                    bundle.putString("product_id", dtoProductList.getProductId() + "");
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 选购服务
     */
    private void showCartServiceDialog(List<CartListResult.ProductListBean.SecurityListBean> securityList, final String cartId, final String productTitle, final String productPrice) {
        // A new dialog is created on each call, with its detail and confirm listeners tied to this
        // cart row.
        final CartServiceDialog cartServiceDialog = new CartServiceDialog(getContext(), securityList);
        cartServiceDialog.setOnDetailsClickListener(new CartServiceDialog.OnDetailsClickListener() {
            @Override
            public void onDetails(String securityId) {
                Intent intent = new Intent(getContext(), SecurityDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("security_id", securityId);
                bundle.putString("product_title", productTitle);
                bundle.putString("product_price", productPrice);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        cartServiceDialog.setOnConfirmListener(new CartServiceDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(List<CartListResult.ProductListBean.SecurityListBean> securityList) {
                cartServiceDialog.dismiss();
                List<String> cartIds = new ArrayList<>();
                for (int i = 0; i < securityList.size(); i++) {
                    // Takes the id of the first spList entry of each chosen service, so a service
                    // with an empty spList throws IndexOutOfBoundsException; the list is named
                    // cartIds but holds these ids.
                    cartIds.add(securityList.get(i).getSpList().get(0).getId() + "");
                }
                // selSecuritySuccess then reloads the whole cart, so the new prices come from the
                // server.
                mPresenter.selSecurity(cartId, cartIds);
            }
        });
        if (cartServiceDialog.isShowing()) {
            cartServiceDialog.dismiss();
        } else {
            cartServiceDialog.show();
        }
    }

    /**
     * 结算
     */
    @OnClick(R.id.cb_settlement_layout)
    public void onGotoSettlementView() {
        // Runs only while the checkbox is enabled, because disabled views get no clicks, and
        // setSettlementEnable controls that state.
        OrderSettlementActivity.toThisActivity(getActivity(), 1);
    }

    /**
     * 跳转vip认定
     */
    @OnClick(R.id.ll_goto_authenticate)
    public void onGotoVipView() {
        startActivity(VipApproveActivity.class);
    }

    /**
     * 清空无效商品
     */
    @OnClick(R.id.ll_clear_fail)
    public void onClearFailProduct() {
        // disableList comes from the last load; with nothing unavailable, no request is sent.
        if (disableList == null || disableList.isEmpty()) {
            return;
        }
        showLoading();
        List<String> disableIds = new ArrayList<>();
        for (int i = 0; i < disableList.size(); i++) {
            // Sends each unavailable row's own id; onMoveCollect sends their product ids instead.
            disableIds.add(disableList.get(i).getId() + "");
        }
        mPresenter.clearFail(disableIds);
    }
    /**
     * 移入收藏
     */
    @OnClick(R.id.tv_move_collection)
    public void onMoveCartCollect() {
        if (null == cartProductAdapter) {
            toast("没有可收藏得商品");
            return;
        }
        // Collecting uses product ids, whereas onDeleteProduct uses the checked cart-row ids.
        List<String> checkedProductIds = cartProductAdapter.getCheckedProductIds();
        if (checkedProductIds == null || checkedProductIds.isEmpty()) {
            toast("请选择要收藏的商品");
            return;
        }
        showLoading();
        mPresenter.moveCollect(checkedProductIds);
    }


    /**
     * 删除商品
     */
    @OnClick(R.id.tv_delete)
    public void onDeleteProduct() {
        if (null == cartProductAdapter) {
            toast("没有可删除得商品");
            return;
        }
        List<String> cartIds = cartProductAdapter.getCheckedIds();
        if (cartIds == null || cartIds.isEmpty()) {
            toast("请选择要删除的商品");
            return;
        }
        showLoading();
        // moveCart removes the checked rows; moveCartSuccess then reloads the list.
        mPresenter.moveCart(cartIds);
    }

    /**
     * 移入收藏
     */
    @OnClick(R.id.ll_move_collection)
    public void onMoveCollect() {
        if (disableList == null || disableList.isEmpty()) {
            return;
        }
        showLoading();
        // 不可买商品
        List<String> productIds = new ArrayList<>();
        for (int i = 0; i < disableList.size(); i++) {
            // Moves every unavailable product to the collection; no selection is involved.
            productIds.add(disableList.get(i).getProductId() + "");
        }
        mPresenter.moveCollect(productIds);
    }

    @Override
    public void complete() {
        // Ends the pull-to-refresh animation started by onRefresh.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void getCartListSuccess(CartListResult cartListResult) {
        // A null result shows the empty state and leaves the lists and totals as they were.
        if (null == cartListResult) {
            msvStatusView.showEmpty();
            return;
        }

        msvStatusView.showContent();
        appUser = cartListResult.getAppUser();
        disableList = cartListResult.getDisableList();
        List<CartListResult.ProductListBean> productList = cartListResult.getProductList();
        // The empty state replaces the content shown just above, but the code below still runs, so
        // both adapters are cleared.
        if ((disableList == null || disableList.isEmpty()) && (productList == null || productList.isEmpty())) {
            msvStatusView.showEmpty();
        }

        if (disableList != null && !disableList.isEmpty()) {
            rlFailProductLayout.setVisibility(View.VISIBLE);
            rvFailRecyclerView.setVisibility(View.VISIBLE);
            failProductAdapter.clear();
            failProductAdapter.addAll(disableList);
        } else {
            rlFailProductLayout.setVisibility(View.GONE);
            rvFailRecyclerView.setVisibility(View.GONE);
            failProductAdapter.clear();
        }

        // Only buyable products are counted, e.g. 3 products and 2 unavailable ones give the title
        // "购物车(3)".
        tlToolbar.setTitle(String.format("购物车(%s)", (productList == null || productList.isEmpty()) ? "0" : productList.size()));

        if (productList != null && !productList.isEmpty()) {
            cartProductAdapter.clear();
            cartProductAdapter.addAll(productList);
        } else {
            cartProductAdapter.clear();
        }
        if (appUser != null) {
            // The vip type "Common" shows the not-VIP prompt and disables settlement;
            // setSettlementEnable below sets the final enabled state.
            llNotVipLayout.setVisibility(appUser.getVipType().equals("Common") ? View.VISIBLE : View.GONE);
            cbSettlementLayout.setEnabled(appUser.getVipType().equals("Common") ? false : true);
        }

        // The server total is shown with BigDecimal.toString as returned, while later updates are
        // formatted with to2Decimal.
        tvTotalPrice.setText(String.format("￥%s", String.valueOf(cartListResult.getTotalPrice().toString())));

        // Both run after the adapter is refilled because they read its checked rows.
        setSettlementEnable();
        setSettlementNumber();
    }

    @Override
    public void clearFailProductSuccess() {
        dismissLoading();
        mPresenter.cartList();
    }

    @Override
    public void error(String msg) {
        // Hides the loading shown by the delete, collect and clear actions; unlike failure(), it
        // leaves the list view state unchanged.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void moveCollectSuccess() {
        toast("收藏成功，前往我得收藏查看");
        dismissLoading();
        mPresenter.cartList();
    }

    @Override
    public void moveCartSuccess() {
        dismissLoading();
        // These read the adapter before the reload, which still holds the deleted rows;
        // getCartListSuccess recomputes them once the new list arrives.
        setSettlementNumber();
        setSettlementEnable();
        mPresenter.cartList();
    }

    @Override
    public void setAmountSuccess(BigDecimal totalPrice, int position, int amount) {
        // Updates the total and that row's amount in place without a reload; position must still
        // point to the row that was edited.
        tvTotalPrice.setText(String.format("￥%s", StringUtils.to2Decimal(totalPrice.doubleValue())));
        cartProductAdapter.getDataAll().get(position).setAmount(amount);
        cartProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAmountError(String msg) {
        // Only shows the message; the row's amount is not changed by this fragment.
        toast(msg);
    }

    @Override
    public void setCheckedSuccess(BigDecimal totalPrice) {
        // The total comes from the server, while the count and enabled state come from the
        // adapter's checks.
        tvTotalPrice.setText(String.format("￥%s", StringUtils.to2Decimal(totalPrice.doubleValue())));
        setSettlementNumber();
        setSettlementEnable();
    }

    @Override
    public void setCheckedError(String msg) {
        toast(msg);
        // The bar is recomputed from the adapter's current checks even when the request failed.
        setSettlementNumber();
        setSettlementEnable();
    }

    @Override
    public void selSecuritySuccess(BigDecimal totalPrice) {
        // The returned total is not used; the reload brings both the total and the chosen
        // services.
        mPresenter.cartList();
    }

    @Override
    public void setAllCheckedSuccess(BigDecimal totalPrice) {
        // The reload redraws every row with its new check state, and getCartListSuccess recomputes
        // the bar again when it arrives.
        mPresenter.cartList();
        setSettlementNumber();
        setSettlementEnable();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // complete() is expected to end the refresh animation once the load finishes.
        mPresenter.cartList();
        setSettlementNumber();
        setSettlementEnable();
    }

    /**
     * Shows the adapter's checked count, e.g. 2 checked rows give "结算(2)"; nothing changes before
     * the adapter exists.
     */
    private void setSettlementNumber() {
        if (cartProductAdapter != null) {
            int checkedCount = cartProductAdapter.getCheckedCount();
            cbSettlementLayout.setText(String.format("结算(%s)", checkedCount));
        }
    }

    /**
     * Enabled only when at least one row is checked and appUser is loaded with a vip type other
     * than "Common"; every other case disables it.
     */
    private void setSettlementEnable() {
        if (cartProductAdapter != null) {
            if (cartProductAdapter.getCheckedIds() != null && !cartProductAdapter.getCheckedIds().isEmpty()) {
                if (appUser != null && !appUser.getVipType().equals("Common")) {
                    cbSettlementLayout.setEnabled(true);
                } else {
                    cbSettlementLayout.setEnabled(false);
                }
            } else {
                cbSettlementLayout.setEnabled(false);
            }
        } else {
            cbSettlementLayout.setEnabled(false);
        }
    }

    @Override
    public void failure(String message) {
        // Resets the bar to zero items, disabled, and "￥0.00", so stale totals are not shown
        // beside the error view.
        msvStatusView.showError();
        cbSettlementLayout.setText(String.format("结算(%s)", "0"));
        cbSettlementLayout.setEnabled(false);
        tvTotalPrice.setText(String.format("￥%s", "0.00"));
        toast(message);
    }
}
