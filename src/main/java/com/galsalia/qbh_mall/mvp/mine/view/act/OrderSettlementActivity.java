/*
 * Runs the order checkout screen: it loads a settlement for either the whole cart or one product,
 * fills in the address, product list, coupon, voucher and rebate rows, and then submits the order.
 * The presenter answers through the View callbacks. getSettlementSuccess stores the
 * SettlementResult, and every later query and submit call reads its temporary order number, so a
 * settlement must be loaded before those calls. Each change of address, coupon, special coupon,
 * voucher box or rebate box sends querySettlement with the whole current selection, and
 * querySettlementSuccess redraws the price breakdown. Submitting takes either the activity-order
 * or the normal-order path, then opens either the payment page or the paid-result page.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.SettlementNotPayProductAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.OrderSettlementCouponDialog;
import com.galsalia.qbh_mall.dialog.OrderSettlementSpeCouponDialog;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.event.BuyInfoTransfer;
import com.galsalia.qbh_mall.entity.order.QuerySettlementResult;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.order.SubmitOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.OrderSettlementContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.OrderSettlementPresenter;
import com.galsalia.qbh_mall.utils.StringUtil;
import com.galsalia.qbh_mall.widget.PayLocationView;
import com.white.easysp.EasySP;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 订单结算
 */

public class OrderSettlementActivity extends BaseMvpActivity<OrderSettlementPresenter> implements OrderSettlementContract.View {

    @BindView(R.id.tl_toolbar)        Toolbar          tlToolbar;
    @BindView(R.id.msv_status_view)   MultiStatusView  msvStatusView;
    @BindView(R.id.plv_pay_location_view)
    PayLocationView plvLocationView;
    @BindView(R.id.rv_recycler_view)  RecyclerView     rvRecyclerView;
    @BindView(R.id.tv_coupon_spe_can_use)
    TextView        tvCanSpeUseCount;
    @BindView(R.id.tv_coupon_can_use) TextView        tvCanUseCount;
    /**
     * Voucher box. Toggling it re-queries the settlement, and getSettlementSuccess enables it only
     * when the settlement reports a non-null, non-zero voucher amount.
     */
    @BindView(R.id.cb_is_use_profit)  CheckBox        cbIsUseProfit;
    @BindView(R.id.cb_is_use_rebate)  CheckBox        cb_is_use_rebate;     //返利是否使用
    @BindView(R.id.tv_can_use_profit) TextView        tvCanUseProfit;
    @BindView(R.id.tv_total_price)    TextView        tvTotalPrice;        //总结算价
    @BindView(R.id.tv_value_total_price)
    TextView        tvProductTotalPrice;       //商品总价
    @BindView(R.id.tv_value_freight)  TextView        tvProductPostage;    //运费
    @BindView(R.id.tv_value_favorable)
    TextView        tvDiscountAmount;      //优惠
    @BindView(R.id.tv_value_settlement)
    TextView        tvProfit;              //代金券
    @BindView(R.id.tv_value_total)    TextView        tvTotalPrice1;       //实付
    @BindView(R.id.et_remarks)        EditText        etRemarks;           //备注
    /**
     * Submit control. It is disabled while no address id is known and enabled once one comes from
     * the settlement or from the address manager.
     */
    @BindView(R.id.tv_submit_order_layout) CheckBox cbSubmitOrder;         //提交订单
    @BindView(R.id.layout_rebate)
    RelativeLayout  layout_rebate;
    @BindView(R.id.layout_rebate_calculate)
    RelativeLayout  layout_rebate_calculate;
    @BindView(R.id.tv_value_rebate)
    TextView        tv_value_rebate;
    @BindView(R.id.tv_can_use_rebate) TextView        tv_can_use_rebate;

    private SettlementNotPayProductAdapter payedProductAdapter;
    /**
     * Latest settlement from the presenter. Its temporary order number goes into every query and
     * submit, and its isActivity value chooses the submit path.
     */
    private SettlementResult               settlementResult;
    private BigDecimal                     total;
    private BigDecimal                     profit;

    private OrderSettlementCouponDialog    settlementCouponDialog;     //优惠券时使用
    private OrderSettlementSpeCouponDialog settlementSpeCouponDialog;     //专享优惠券使用
    /**
     * Coupon lists copied from the latest settlement. The two dialog openers check them for
     * emptiness and show them as the selectable items.
     */
    private List<SettlementResult.DiscountsBean> discounts;
    private List<SettlementResult.SpecifalDiscountsBean> discountsSpe;
    /**
     * Address id kept as a string, set either from the settlement's address or from the address
     * picked in the manager. It is passed unchanged to every query and submit.
     */
    private String   addressId;
    /**
     * Count label such as "3张可用". It is shown again when the coupon selection is cleared.
     */
    private String   canUseCount;   //可用优惠券数量
    private String   canSpeUseCount;

    /**
     * flag 1 是购物车结算  2 商品购买
     */
    private int flag;
    /**
     * Alias for this, used as the Context inside the anonymous listeners.
     */
    private OrderSettlementActivity self = this;
    private BuyInfoTransfer buyInfo;
    private SettlementResult.DiscountsBean              temCouponResult;//临时的选择优惠券数据源
    private SettlementResult.SpecifalDiscountsBean temSpeCouponResult;//临时的选择专享优惠券数据源
    private String shareStr = "";
    private static final String FLAG      = "flag";
    private static final String BUY_INFO  = "buy_info"; //购买的商品详情
    private static final String SHARE_STR = "share_str";
    /**
     * Public flag values for toThisActivity. Any other flag value makes initData and the retry
     * listeners load nothing.
     */
    public static final int FLAG_CART = 1;
    public static final int FLAG_PRODUCT = 2;
    /**
     * Request code for the address manager. onActivityResult handles a result only when it comes
     * back with this code.
     */
    private static final int REQUEST_CODE = 2000;

    /**
     * Read from EasySP preferences under "viptype". Only the value "Enterprise" makes the two
     * rebate rows visible.
     */
    private String vipType;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without extras, flag stays 0 and buyInfo stays null, so no settlement request is sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt(FLAG);
            buyInfo = (BuyInfoTransfer) bundle.getSerializable(BUY_INFO);
            shareStr = bundle.getString(SHARE_STR);
        }
        vipType = EasySP.init(self).getString("viptype");
        // The rebate row and its calculation row are shown only for "Enterprise"; for any other
        // value, or an empty one, both are set to GONE.
        if(!StringUtil.isEmpty(vipType) && vipType.equals("Enterprise")){
            layout_rebate.setVisibility(View.VISIBLE);
            layout_rebate_calculate.setVisibility(View.VISIBLE);
        }else{
            layout_rebate.setVisibility(View.GONE);
            layout_rebate_calculate.setVisibility(View.GONE);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list; getSettlementSuccess clears it and adds the
        // settlement's products.
        payedProductAdapter = new SettlementNotPayProductAdapter(self, new ArrayList<>(), R.layout
                .item_my_order_not_pay);
        rvRecyclerView.setAdapter(payedProductAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Chooses the request by flag. The cart settlement takes no arguments; the product
        // settlement sends buyInfo's product id, amount, price id, share code and the two
        // specification id sets. In the product case a missing buyInfo returns before the loading
        // view is shown.
        if (flag == FLAG_CART) {
            msvStatusView.showLoading();
            mPresenter.cartSettlement();
        } else if (flag == FLAG_PRODUCT) {
            if (null == buyInfo) return;
            msvStatusView.showLoading();
            mPresenter.productSettlement(buyInfo.getProductId(), buyInfo.getAmount(), buyInfo.getPriceId(), shareStr,
                    buyInfo.getSecuritySpecificationIds(), buyInfo.getGiftSpecificationIds());
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        //标题栏左点击
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each box listener passes its own new state and reads the other box, so every query
        // carries both flags together with the current coupon ids. An empty string is sent for
        // each coupon that is not selected.
        cbIsUseProfit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.querySettlement(settlementResult.getTempOrderNo(), addressId, temCouponResult == null ?
                        "" : temCouponResult.getUserDiscountsId() + "", isChecked, temSpeCouponResult == null ?
                        "" : temSpeCouponResult.getId() + "", cb_is_use_rebate.isChecked());
            }
        });

        cb_is_use_rebate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.querySettlement(settlementResult.getTempOrderNo(), addressId, temCouponResult == null ?
                        "" : temCouponResult.getUserDiscountsId() + "", cbIsUseProfit.isChecked(),  temSpeCouponResult == null ?
                        "" : temSpeCouponResult.getId() + "",isChecked);
            }
        });

        // Retrying from the error view repeats the same flag-based load as initData.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == FLAG_CART) {
                    msvStatusView.showLoading();
                    mPresenter.cartSettlement();
                } else if (flag == FLAG_PRODUCT) {
                    if (null == buyInfo) return;
                    msvStatusView.showLoading();
                    mPresenter.productSettlement(buyInfo.getProductId(), buyInfo.getAmount(), buyInfo.getPriceId(), shareStr,
                            buyInfo.getSecuritySpecificationIds(), buyInfo.getGiftSpecificationIds());
                }
            }
        });
        // Tapping the empty view reloads in the same way as the error-view retry.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == FLAG_CART) {
                    msvStatusView.showLoading();
                    mPresenter.cartSettlement();
                } else if (flag == FLAG_PRODUCT) {
                    if (null == buyInfo) return;
                    msvStatusView.showLoading();
                    mPresenter.productSettlement(buyInfo.getProductId(), buyInfo.getAmount(), buyInfo.getPriceId(), shareStr,
                            buyInfo.getSecuritySpecificationIds(), buyInfo.getGiftSpecificationIds());
                }
            }
        });
    }

    /**
     * 去地址管理页面
     */
    @OnClick(R.id.tv_location_position)
    public void onGotoAddressView() {
        Bundle bundle = new Bundle();
        // Passes FLAG 1 to the address manager. The chosen address comes back through
        // onActivityResult under REQUEST_CODE.
        bundle.putInt(FLAG, 1);
        startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
    }

    /**
     * 去支付
     */
    @OnClick(R.id.tv_submit_order_layout)
    public void onGotoPayView() {
        // Does nothing until a settlement has loaded.
        if (null == settlementResult) return;
        // When isActivity is 1, the same arguments go to submitActOrder; any other value uses
        // submitOrder. The remark text is sent as typed, and the result arrives in the matching
        // success callback or in error.
        if (settlementResult.getIsActivity() == 1) {
            showLoading();
            mPresenter.submitActOrder(settlementResult.getTempOrderNo(), addressId, temCouponResult == null ? "" : temCouponResult
                    .getUserDiscountsId() + "", cbIsUseProfit.isChecked(), etRemarks.getText().toString(), temSpeCouponResult == null ?
                    "" : temSpeCouponResult.getId() + ""   , cb_is_use_rebate.isChecked());
        } else {
            showLoading();
            mPresenter.submitOrder(settlementResult.getTempOrderNo(), addressId, temCouponResult == null ? "" : temCouponResult
                    .getUserDiscountsId() + "", cbIsUseProfit.isChecked(), etRemarks.getText().toString(),temSpeCouponResult == null ?
                    "" : temSpeCouponResult.getId() + "", cb_is_use_rebate.isChecked());
        }
    }

    @OnClick(R.id.tv_coupon_can_use)
    public void showCouponDialog() {
        // The dialog opens only when the settlement listed at least one coupon; otherwise a toast
        // says none is available.
        if (null != discounts && !discounts.isEmpty()) {
            // The dialog is created once and reused. On each tap it is given the current list and
            // a fresh listener again, so it always reflects the latest settlement.
            if (null == settlementCouponDialog) {
                settlementCouponDialog = new OrderSettlementCouponDialog(self);
            }
            settlementCouponDialog.setBottomText("关闭");
            settlementCouponDialog.setTitle("优惠券");
            settlementCouponDialog.setCheckButton(R.drawable.check_box_all_selected);
            settlementCouponDialog.setItems(discounts);
            settlementCouponDialog.setOnRadioListClickListener(new OrderSettlementCouponDialog.OnRadioListClickListener() {
                @Override
                public void onClick(SettlementResult.DiscountsBean result, int position) {
                    // A normal coupon is refused while the selected special coupon has overlap
                    // "0". In that case the selection stays unchanged and no query is sent. For
                    // example, with a non-stacking special coupon held, picking any normal coupon
                    // only shows the toast.
                    if (temSpeCouponResult != null && temSpeCouponResult.getOverlap().equals("0")) {
                        toast("优惠券不可叠加使用");
                        return;
                    }
                    temCouponResult = result;
                    // A null result clears the choice and puts the count label back. A real coupon
                    // shows its amount with a minus sign, e.g. 10.00 becomes "-10.00". The new
                    // choice is then sent with querySettlement.
                    if (temCouponResult != null) {
                        tvCanUseCount.setText("-" + temCouponResult.getDiscountAmount().toString());
                    } else {
                        tvCanUseCount.setText(canUseCount);
                    }
                    mPresenter.querySettlement(settlementResult.getTempOrderNo(), addressId, result == null ? "" :
                            result.getUserDiscountsId() + "", cbIsUseProfit.isChecked(), temSpeCouponResult == null ?
                            "" : temSpeCouponResult.getId() + "", cb_is_use_rebate.isChecked());
                }
            });
            // Tapping the label while the dialog is open closes it instead.
            if (settlementCouponDialog.isShowing()) {
                settlementCouponDialog.dismiss();
            } else {
                settlementCouponDialog.show();
            }
        } else {
            toast("暂无可用优惠券");
        }
    }

    @OnClick(R.id.tv_coupon_spe_can_use)
    public void showCouponSpeDialog() {
        if (null != discountsSpe && !discountsSpe.isEmpty()) {
            if (null == settlementSpeCouponDialog) {
                settlementSpeCouponDialog = new OrderSettlementSpeCouponDialog(self);
            }
            settlementSpeCouponDialog.setBottomText("关闭");
            settlementSpeCouponDialog.setTitle("优惠券");
            settlementSpeCouponDialog.setCheckButton(R.drawable.check_box_all_selected);
            settlementSpeCouponDialog.setItems(discountsSpe);
            settlementSpeCouponDialog.setOnRadioListClickListener(new OrderSettlementSpeCouponDialog.OnRadioListClickListener
                    () {
                @Override
                public void onClick(SettlementResult.SpecifalDiscountsBean result, int position) {
                    // Here the overlap check looks at the newly picked special coupon, and only
                    // when a normal coupon is already held. Clearing with a null result is always
                    // accepted.
                    if (temCouponResult != null && result != null && result.getOverlap().equals("0")) {
                        toast("该优惠券不可叠加使用");
                        return;
                    }
                    temSpeCouponResult = result;
                    if (temSpeCouponResult != null) {
                        tvCanSpeUseCount.setText("-" + temSpeCouponResult.getDiscountAmount().toString());
                    } else {
                        // Clearing the special coupon restores its count label; otherwise the
                        // label shows the minus-signed amount. Either way the settlement is then
                        // re-queried.
                        tvCanSpeUseCount.setText(canSpeUseCount);
                    }
                    mPresenter.querySettlement(settlementResult.getTempOrderNo(), addressId, temCouponResult == null ? "" :
                            temCouponResult.getUserDiscountsId() + "", cbIsUseProfit.isChecked(), result == null ? "" :
                            result.getId() + "", cb_is_use_rebate.isChecked());
                }
            });
            if (settlementSpeCouponDialog.isShowing()) {
                settlementSpeCouponDialog.dismiss();
            } else {
                settlementSpeCouponDialog.show();
            }
        } else {
            toast("暂无可用优惠券");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with REQUEST_CODE is handled. A cancelled picker, or missing
        // data, keeps the earlier address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    if (data != null) {
                        AddressListResult addressInfo = (AddressListResult) data.getSerializableExtra
                                ("address_info");
                        if (addressInfo != null) {
                            addressId = addressInfo.getId() + "";
                            // Re-enables submitting, which getSettlementSuccess disables when the
                            // settlement had no address.
                            cbSubmitOrder.setEnabled(true);
                            plvLocationView.setTvUsername(addressInfo.getName());
                            plvLocationView.setTvPhone(addressInfo.getPhone());
                            plvLocationView.setTvAddress(addressInfo.getDetailAddress());
                            // Re-queries so the price breakdown is recalculated for the new
                            // address id, with the current coupons and boxes.
                            mPresenter.querySettlement(settlementResult.getTempOrderNo(), addressId, temCouponResult ==
                                    null ? "" : temCouponResult.getUserDiscountsId() + "", cbIsUseProfit.isChecked(), temSpeCouponResult == null ?
                                    "" : temSpeCouponResult.getId() + "", cb_is_use_rebate.isChecked());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public OrderSettlementPresenter createPresenter() {
        return new OrderSettlementPresenter();
    }

    @Override
    public void failure(String message) {
        // A load failure switches the status view to its error state, which makes the retry
        // listener available. error(), by contrast, only toasts and leaves the content in place.
        msvStatusView.showError();
        dismissLoading();
        toast(message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_settlement;
    }


    /**
     * Cart entry point: only the flag is carried, so buyInfo stays null and initData runs the cart
     * settlement.
     */
    public static void toThisActivity(Activity activity, int flag) {
        Intent intent = new Intent(activity, OrderSettlementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flag);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Product entry point: the flag, the share code and the serializable buyInfo are passed for
     * the product settlement request.
     */
    public static void toThisActivity(Activity activity, int flag, BuyInfoTransfer buyInfo, String shareCode) {
        Intent intent = new Intent(activity, OrderSettlementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flag);
        bundle.putString(SHARE_STR, shareCode);
        bundle.putSerializable(BUY_INFO, buyInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void getSettlementSuccess(SettlementResult result) {
        // A null result shows the empty view and keeps any earlier settlement and selections.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        settlementResult = result;
        total = result.getTotal();
        profit = result.getProfit();
        //地址
        SettlementResult.AddressBean address = result.getAddress();
        // With no address, submitting stays disabled until one is picked in the address manager.
        if(address == null){  //地址为空
            plvLocationView.setNotAddress("您还没有收货地址");
            cbSubmitOrder.setEnabled(false);
        }else{
            addressId = address.getId() + "";
            cbSubmitOrder.setEnabled(true);
            plvLocationView.setTvPhone(address.getPhone());
            plvLocationView.setTvUsername(address.getName());
            plvLocationView.setTvAddress(address.getDetailAddress());
        }
        //商品
        if (result.getProductList() == null || result.getProductList().isEmpty())
            ;
        else {
            payedProductAdapter.clear();
            payedProductAdapter.addAll(result.getProductList());
        }
        //优惠券
        discounts = result.getDiscounts();
        // Builds the count label from the list size, e.g. three coupons give "3张可用".
        canUseCount = String.format("%s张可用", discounts.size());
        tvCanUseCount.setText(canUseCount);
        SettlementResult.DiscountsBean disResult = null;
        // Picks the coupon with the largest amount, and ties keep the earliest. Trace for amounts
        // 5, 10, 10: disResult starts at 5, the second coupon wins because 10 > 5, and the third
        // does not replace it because 10 is not greater than 10.
        for (SettlementResult.DiscountsBean discount : discounts) {
            if (null == disResult) disResult = discount;
            if (discount.getDiscountAmount().compareTo(disResult.getDiscountAmount()) > 0) {
                disResult = discount;
            }
        }
        // The best coupon is preselected and its amount replaces the count label. The special
        // coupon selection is not changed here.
        if (disResult != null) {
            temCouponResult = disResult;
            tvCanUseCount.setText("-" + temCouponResult.getDiscountAmount().toString());
        }
        //专享优惠券
        discountsSpe = result.getSpecifalDiscounts();
        canSpeUseCount = String.format("%s张可用", discountsSpe.size());
        tvCanSpeUseCount.setText(canSpeUseCount);
        //代金券
        cbIsUseProfit.setEnabled(result.getProfit() != null &&
                result.getProfit().compareTo(BigDecimal.ZERO) != 0);
        tvCanUseProfit.setText(String.format("可用代金券抵扣￥%s", result.getProfit() == null ? "0.00" : result
                .getProfit()
                .toString()));
        //返利
        cb_is_use_rebate.setEnabled(result.getRebate() != null &&
                result.getRebate().compareTo(BigDecimal.ZERO) != 0);
        tv_can_use_rebate.setText(String.format("可用返利￥%s", result.getRebate() == null ? "0.00" : result
                .getRebate().toString()));
        tvTotalPrice.setText(String.format("￥%s", result.getTotal().toString()));       //总结算
        //商品总价
        tvProductTotalPrice.setText(String.format("￥%s", result.getProductTotalPrice().toString()));
        //运费
        tvProductPostage.setText(String.format("￥%s", result.getPostage().toString()));
        //优惠
        tvDiscountAmount.setText(String.format("-￥%s", (double) 0));
        //代金券
        tvProfit.setText(String.format("-￥%s", (double) 0));
        //实际支付
        tvTotalPrice1.setText(String.format("￥%s", result.getTotal().toString()));
        // Requests the breakdown for the new selection with the voucher flag fixed at false,
        // whatever the box shows. querySettlementSuccess then overwrites the placeholder totals.
        mPresenter.querySettlement(settlementResult.getTempOrderNo(), addressId, temCouponResult == null ?
                "" : (temCouponResult.getUserDiscountsId() + ""), false,temSpeCouponResult == null ?
                "" : (temSpeCouponResult.getId() + ""),cb_is_use_rebate.isChecked());
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void submitOrderSuccess(SubmitOrderResult result) {
        dismissLoading();
        if (result != null) {
            // An amount above zero opens the payment page with the order id, the amount as text
            // and the timeout. Zero or below goes straight to the paid-result page. Both branches
            // finish this screen; a null result only dismisses the loading indicator.
            if (result.getOrderAmount().compareTo(new BigDecimal(0)) > 0) {
                PayActivity.toThisActivity(self, PayActivity.FLAG_PAY, result.getId(), result
                        .getOrderAmount().toString(), result.getTimeout());
            } else {
                PayResultActivity.toThisActivity(self, PayResultActivity.PAY_SUCCESS, result.getId());
            }
            finish();
        }
    }

    @Override
    public void submitActOrderSuccess(SubmitOrderResult result) {
        dismissLoading();
        if (result != null) {
            // Activity orders are routed in the same way: payment when the amount is above zero,
            // otherwise the paid-result page, and then this screen closes.
            if (result.getOrderAmount().compareTo(new BigDecimal(0)) > 0) {
                PayActivity.toThisActivity(self, PayActivity.FLAG_PAY, result.getId(), result
                        .getOrderAmount().toString(), result.getTimeout());
            } else {
                PayResultActivity.toThisActivity(self, PayResultActivity.PAY_SUCCESS, result.getId());
            }
            finish();
        }
    }

    @Override
    public void querySettlementSuccess(QuerySettlementResult result) {
        // A null result leaves the current breakdown unchanged. The rebate line falls back to
        // "0.00" when no rebate was used, and the top total and the paid total both show the same
        // total.
        if (result != null) {
            tvTotalPrice.setText(String.format("￥%s", result.getTotal().toString()));       //总结算
            //商品总价
            tvProductTotalPrice.setText(String.format("￥%s", result.getProductTotalPrice().toString()));
            //运费
            tvProductPostage.setText(String.format("￥%s", result.getPostage().toString()));
            //优惠
            tvDiscountAmount.setText(String.format("-￥%s", result.getDiscountAmount().toString()));
            //代金券
            tvProfit.setText(String.format("-￥%s", result.getUseMoney().toString()));
            //返利
            tv_value_rebate.setText(String.format("-￥%s", result.getUseRebate() != null ? result.getUseRebate().toString() : "0.00"));
            //实际支付
            tvTotalPrice1.setText(String.format("￥%s", result.getTotal().toString()));
        }
    }
}
