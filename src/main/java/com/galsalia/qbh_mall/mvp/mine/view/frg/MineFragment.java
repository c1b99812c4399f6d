/*
 * Builds the signed-in user's account page: profile and avatar, membership status, order-state
 * counters, claimable coupons, a grid of service shortcuts and an unread-message badge. Each
 * onResume asks MinePresenter for the account data and the message count, and the results come
 * back through the MineContract.View callbacks. getMineInfoSuccess stores the result in mineResult
 * and vipType, which the click handlers read later. The service grid is built only after the first
 * successful load, because its entries depend on vipType. The unread-message receiver is
 * registered in initView, gets its listener in initListener and is unregistered in onDestroy.
 */
package com.galsalia.qbh_mall.mvp.mine.view.frg;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.utils.DateUtil;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.MinieServiceEntity;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.home.contract.frg.MineContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.MinePresenter;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CollectionActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CompanyVipApproveActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CouponCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.EvaluationCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.FeedbackActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MemberCentreActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MsgCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyCouponActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyOrderActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.RebateActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.SettingActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.UserInfoActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VipApproveActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VoucherActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.galsalia.qbh_mall.pusher.UnreadMsgReceiver;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.TagTextView;
import com.white.easysp.EasySP;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View, OnRefreshListener {

    Unbinder unbinder;

    @BindView(R.id.rv_coupon_recycler_view)
    RecyclerView rvCouponRecyclerView;
    @BindView(R.id.tv_valid)
    TextView tvValid;
    @BindView(R.id.rv_service_recycler_view)
    RecyclerView rvServiceRecyclerView;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_vip_right)
    ImageView imgVipRight;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    /**
     * Bound to the awaiting-payment badge and used under this name.
     */
    @BindView(R.id.ttv_wait_pay)
    TagTextView ttvWaitPlay;
    @BindView(R.id.ttv_wait_check)
    TagTextView ttvWaitCheck;
    @BindView(R.id.ttv_wait_ship)
    TagTextView ttvWaitShip;
    @BindView(R.id.ttv_wait_receipt)
    TagTextView ttvWaitReceipt;
    @BindView(R.id.ttv_wait_evaluation)
    TagTextView ttvWaitEvaluation;
    @BindView(R.id.ttv_wait_after_sale)
    TagTextView ttvWaitAfterSale;
    @BindView(R.id.tv_count_msg)
    TextView tvCountMsg;
    @BindView(R.id.txt_apply_vip)
    TextView txtApplyVip;
    @BindView(R.id.txt_apply_enterprise)
    TextView txtApplyEnterprise;
    @BindView(R.id.txt_renewal_vip)
    TextView txtRenewalVip;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.ll_coupon_layout)
    LinearLayout llCouponLayout;
    @BindView(R.id.layout_vip_valid_tip)
    FrameLayout layoutVipValidTip;
    @BindView(R.id.tv_valid_tip)
    TextView tvValidTip;
    @BindView(R.id.ll_is_vip_layout)
    LinearLayout llIsVipLayout;
    /**
     * Created in initView; initListener attaches the claim click handler to it, so initView has to
     * run first.
     */
    private CouponAdapter couponAdapter;
    /**
     * Stays null until the first successful account load, then is kept and reused for the life of
     * this fragment instance.
     */
    private ServiceAdapter serviceAdapter;

    /**
     * Filled once by initServiceRecyclerView and handed to serviceAdapter as its item list.
     */
    private List<MinieServiceEntity> serviceEntities = new ArrayList<>();
    /**
     * Holds "Common" until the first load replaces it with the server's value; click handlers
     * compare it with "Common", "Temp" and "Enterprise".
     */
    private String vipType = "Common";
    /**
     * The last photo URL from a successful load, reused when a later load fails and passed to the
     * member centre.
     */
    private String avatarUrl;

    private UnreadMsgReceiver unreadMsgReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Starts as a fresh instance and is replaced on each successful load; the avatar and
     * enterprise click handlers read the user from it.
     */
    private MineResult mineResult = new MineResult();

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Passes an empty arguments bundle; the fragment reads no arguments in the code here.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Registers the receiver before initListener can set its listener, and creates couponAdapter
     * before initListener uses it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerUnreadMsgReceiver();
        initCouponRecyclerView();
        // The underline flag is added to the flags the paint already has.
        txtApplyVip.getPaint().setFlags(txtApplyVip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtRenewalVip.getPaint().setFlags(txtRenewalVip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtApplyEnterprise.getPaint().setFlags(txtApplyEnterprise.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * Returns early when a receiver already exists, so a repeated initView does not register a
     * second receiver.
     */
    private void registerUnreadMsgReceiver() {
        if (unreadMsgReceiver != null) {
            return;
        }
        // A local broadcast manager only delivers intents sent inside this app through
        // LocalBroadcastManager with the matching action.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galsalia.qbh_mall.unread.msg.count");
        unreadMsgReceiver = new UnreadMsgReceiver();
        localBroadcastManager.registerReceiver(unreadMsgReceiver, intentFilter);
    }

    private void initCouponRecyclerView() {
        // Coupons are laid out two per row.
        rvCouponRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        couponAdapter = new CouponAdapter(getContext(), new ArrayList<>(), R.layout.item_mine_coupon);
        rvCouponRecyclerView.setAdapter(couponAdapter);
    }

    /**
     * The first call builds the entries and the adapter. Later calls only reattach the existing
     * adapter when the RecyclerView has none, such as a newly inflated view on this same fragment
     * instance.
     */
    private void initServiceRecyclerView() {
        if (serviceAdapter == null) {
            // Four columns: the eight common entries fill two rows, and the Enterprise rebate
            // entry makes nine, which adds a third row holding one item.
            rvServiceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

            serviceEntities.add(new MinieServiceEntity(0, "内购认证", R.drawable.b5_ic_approve_d));
            // Checked only on the first build, so a vipType that changes afterwards neither adds
            // nor removes the rebate entry.
            if (vipType.equals("Enterprise")) {
                serviceEntities.add(new MinieServiceEntity(1, "企业返利", R.drawable.icon_rebate));
            }
            serviceEntities.add(new MinieServiceEntity(2, "优惠券", R.drawable.b5_ic_coupon_d));
            serviceEntities.add(new MinieServiceEntity(3, "收货地址", R.drawable.b5_ic_site_d));
            serviceEntities.add(new MinieServiceEntity(4, "我的收藏", R.drawable.b5_ic_enshrine_d));
            serviceEntities.add(new MinieServiceEntity(5, "意见反馈", R.drawable.b5_ic_tickling_d));
            serviceEntities.add(new MinieServiceEntity(6, "常见问题", R.drawable.b5_ic_trouble_d));
            serviceEntities.add(new MinieServiceEntity(7, "联系客服", R.drawable.b5_ic_service_d));
            serviceEntities.add(new MinieServiceEntity(8, "代金券", R.drawable.b5_ic_voucher_d));
            serviceAdapter = new ServiceAdapter(getContext(), serviceEntities, R.layout.item_mine_service_gv);
            rvServiceRecyclerView.setAdapter(serviceAdapter);
            // Click dispatch is keyed on entity ids, not positions, so it stays correct when the
            // rebate entry is missing and the later items move up one place.
            initFuncListener();
        } else if (rvServiceRecyclerView.getAdapter() == null) {
            rvServiceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rvServiceRecyclerView.setAdapter(serviceAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume; their results arrive later through getMineInfoSuccess
        // or getMineInfoFailed and countMsgSuccess.
        mPresenter.getMineInfo();
        mPresenter.getCountMsg();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        // A coupon tap shows the loading dialog and asks the presenter to claim it by its id as a
        // string; getCouponSuccess and getCouponFailed both dismiss the dialog.
        couponAdapter.setOnItemClickListener(new OnItemClickListener<MineResult.DiscountsBean>() {
            @Override
            public void onItemClick(View convertView, MineResult.DiscountsBean data, int position) {
                showLoading();
                mPresenter.getCoupon(data.getId() + "");
            }
        });
        if (unreadMsgReceiver != null) {
            unreadMsgReceiver.setOnUnreadMsgCountListener(new UnreadMsgReceiver.OnUnreadMsgCountListener() {
                @Override
                public void onUnreadMsgCount(String count) {
                    // The broadcast count must be a decimal integer string for parseInt. A zero
                    // count leaves the badge as it is, and countMsgSuccess is the path that hides
                    // it.
                    if (tvCountMsg != null && Integer.parseInt(count) > 0) {
                        tvCountMsg.setVisibility(View.VISIBLE);
                        tvCountMsg.setText(count);
                    }
                }
            });
        }
    }

    private void initFuncListener() {
        serviceAdapter.setOnItemClickListener(new OnItemClickListener<MinieServiceEntity>() {
            @Override
            public void onItemClick(View convertView, MinieServiceEntity data, int position) {
                // Switches on the entity id set in initServiceRecyclerView; for example, without
                // the rebate entry the coupon item sits at position 1 but still carries id 2.
                switch (data.getId()) {
                    case 0:
                        //内购认证
                        if (vipType.equals("Common") || vipType
                                .equals("Temp")) {
                            startActivity(VipApproveActivity.class);
                        } else {
                            Toast.makeText(getActivity(), "您已经是会员了，无需认证", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        //企业返利
                        startActivity(RebateActivity.class);
                        break;
                    case 2:
                        //优惠券
                        startActivity(MyCouponActivity.class);
                        break;
                    case 3:
                        //地址
                        startActivity(AddressManagerActivity.class);
                        break;
                    case 4:
                        //收藏
                        startActivity(CollectionActivity.class);
                        break;
                    case 5:
                        //意见反馈
                        startActivity(FeedbackActivity.class);
                        break;
                    case 6:
                        //常见问题
                        WebViewActivity.toThisActivity(getActivity(), "常见问题", BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=FAQ");
                        break;
                    case 7:
                        //联系客服
                        HXIMUtil.openView(getContext());
                        break;
                    case 8:
                        //代金券
                        startActivity(VoucherActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.civ_avatar)
    public void onGotoUserInfo() {
        //个人信息
        startActivity(UserInfoActivity.class);
    }

    @OnClick(R.id.img_btn_setting)
    public void onGotoSettingView() {
        //进入设置界面
        startActivity(SettingActivity.class);
    }

    @OnClick(R.id.img_btn_coupon)
    public void onGotoCouponCenterView() {
        //进入优惠券中心
        startActivity(CouponCenterActivity.class);
    }

    @OnClick(R.id.img_btn_msg_center)
    public void onGotoMsgCenterView() {
        //进入消息中心
        startActivity(MsgCenterActivity.class);
    }

    /**
     * The order handlers below pass 0 to 4 to MyOrderActivity.toThisActivity, one number per state
     * in this order: all, awaiting payment, awaiting review, awaiting shipment, awaiting receipt.
     */
    @OnClick(R.id.ll_all_order_layout)
    public void onGotoMyOrderView() {
        //全部订单
        MyOrderActivity.toThisActivity(getActivity(), 0);
    }

    @OnClick(R.id.ll_wait_pay_layout)
    public void onGotoPayView() {
        //待支付
        MyOrderActivity.toThisActivity(getActivity(), 1);
    }

    @OnClick(R.id.ll_wait_check_layout)
    public void onGotoCheckView() {
        //待审核
        MyOrderActivity.toThisActivity(getActivity(), 2);
    }

    @OnClick(R.id.ll_wait_ship_layout)
    public void onGotoShipView() {
        //待发货
        MyOrderActivity.toThisActivity(getActivity(), 3);
    }

    @OnClick(R.id.ll_wait_receive_layout)
    public void onGotoReceiptView() {
        //待收货
        MyOrderActivity.toThisActivity(getActivity(), 4);
    }

    @OnClick(R.id.ll_wait_evaluate_layout)
    public void onGotoEvaluateView() {
        //待评价
        startActivity(EvaluationCenterActivity.class);
    }

    @OnClick(R.id.ll_after_sale_layout)
    public void onGotoAfterSaleView() {
        //售后列表
        startActivity(AfterSaleActivity.class);
    }

    @OnClick(R.id.img_vip_right)
    public void onGotoVipApproveView() {
        //会员中心，箭头只对会员显示
        if (vipType.equals("Common")) {
            // The arrow is already hidden for Common users by getMineInfoSuccess, and this return
            // is a second guard that keeps the handler from reading mineResult.
            return;
        }
        MineResult.UserBean user = mineResult.getUser();
        Bundle bundle = new Bundle();
        bundle.putString("userName", user.getNickname());
        bundle.putString("vipFlag", user.getFlag());
        bundle.putString("avatarUrl", avatarUrl);
        // "expires" and "expiresDate" both carry the same expiry date string.
        bundle.putString("expires", user.getExpiresDate());
        bundle.putString("expiresDate", user.getExpiresDate());
        // 内购会员（Temp）的套餐为类型 2
        bundle.putString("vipPackageType", vipType.equals("Temp") ? "2" : "1");
        bundle.putString("isExpires", user.getIsExpires());
        startActivity(MemberCentreActivity.class, bundle);
    }

    @OnClick(R.id.txt_apply_enterprise)
    public void onGotoApplyEnterprise() {
        // The two branches use the same test that getMineInfoSuccess uses to show this link, so
        // the link is visible exactly when a tap leads somewhere.
        MineResult.UserBean.EnterpriseBean enterpriseBean = mineResult.getUser().getEnterprise();
        //企业申请
        if (!vipType.equals("Enterprise")
                && "Success".equals(mineResult.getUser().getAuthStatus())) {
            // A non-Enterprise user whose authentication succeeded applies for company membership;
            // the screen is started for a result with request code 1001.
            startActivityForResult(CompanyVipApproveActivity.class, 1001);
        } else if (enterpriseBean != null && enterpriseBean.getApplyType() == 1
                && !"Success".equals(mineResult.getUser().getAuthStatus())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEnterprise", true);
            startActivity(VipApproveActivity.class, bundle);
        }
    }

    /**
     * Bound to the apply text and to the tip button.
     */
    @OnClick({R.id.txt_apply_vip, R.id.btn_tip})
    public void onApplyVipApproveView() {
        //申请认证
        startActivity(VipApproveActivity.class);
    }

    @OnClick(R.id.img_btn_close_tip)
    public void onCloseTip() {
        // The tip stays hidden until a later load for a Temp user close to expiry shows it again.
        layoutVipValidTip.setVisibility(View.GONE);
    }

    @Override
    public void getMineInfoSuccess(MineResult mineResult) {
        // Ends the pull-to-refresh spinner whether the load came from a pull or from onResume.
        srlRefreshLayout.finishRefresh();
        this.mineResult = mineResult;
        avatarUrl = mineResult.getUser().getRealPhoto();
        // Only a non-empty URL is saved under the "avatar" key, so an empty result does not
        // overwrite an earlier cached avatar.
        if (avatarUrl != null && !avatarUrl.equals("")) {
            EasySP.init(getContext()).putString("avatar", avatarUrl);
        }
        GlideUtil.loadAvatar(getContext(), mineResult.getUser().getRealPhoto(), civAvatar);
        tvUsername.setText(mineResult.getUser().getNickname());
        vipType = mineResult.getUser().getVipType();
        if (vipType.equals("Common")) {
            // 普通用户
            tvVipType.setText("普通会员");
            tvVipType.setTextColor(Color.parseColor("#cccccc"));
            imgVip.setImageResource(R.drawable.b5_ic_v_gray);
            imgVipRight.setVisibility(View.GONE);
            txtApplyVip.setVisibility(View.VISIBLE);
        } else {
            // 会员
            MineResult.UserBean.EnterpriseBean enterpriseBean = mineResult.getUser().getEnterprise();
            // Shows the enterprise link under the same two conditions onGotoApplyEnterprise acts
            // on.
            if ((!vipType.equals("Enterprise")
                    && "Success".equals(mineResult.getUser().getAuthStatus())) ||
                    (enterpriseBean != null && enterpriseBean.getApplyType() == 1
                            && !"Success".equals(mineResult.getUser().getAuthStatus()))) {
                txtApplyEnterprise.setVisibility(View.VISIBLE);
            } else {
                txtApplyEnterprise.setVisibility(View.GONE);
            }
            imgVipRight.setVisibility(View.VISIBLE);
            txtApplyVip.setVisibility(View.GONE);
            // isExpires "0" and "1" both show the membership flag in yellow, "2" shows an expired
            // label in grey, and any other value leaves the previous text and icon.
            if (mineResult.getUser().getIsExpires().equals("0")) {
                //是会员
                tvVipType.setText(mineResult.getUser().getFlag());
                tvVipType.setTextColor(getResources().getColor(R.color.color_yellow));
                imgVip.setImageResource(R.drawable.b5_ic_v_huang);
                txtRenewalVip.setVisibility(View.GONE);
            } else if (mineResult.getUser().getIsExpires().equals("1")) {
                tvVipType.setText(mineResult.getUser().getFlag());
                tvVipType.setTextColor(getResources().getColor(R.color.color_yellow));
                imgVip.setImageResource(R.drawable.b5_ic_v_huang);
            } else if (mineResult.getUser().getIsExpires().equals("2")) {
                //会员已到期
                tvVipType.setText("会员已到期");
                tvVipType.setTextColor(Color.parseColor("#cccccc"));
                imgVip.setImageResource(R.drawable.b5_ic_v_gray);
            }
        }

        // Temp users get the apply link back, even though the member branch above hid it, now
        // offering full membership, plus the expiry date text.
        if (vipType.equals("Temp")) {
            txtRenewalVip.setVisibility(View.GONE);
            txtApplyVip.setVisibility(View.VISIBLE);
            txtApplyVip.setText("申请正式会员");
            tvValid.setText(mineResult.getUser().getExpiresDate() + "到期");
            Date today = new Date();
            Date validDate = DateUtil.strToDate(mineResult.getUser().getExpiresDate(), "yyyy-MM-dd");
            // Only an expiry still in the future can show the tip. The tip appears when 7 or fewer
            // days remain: 3 days left shows it, 10 does not.
            if (today.compareTo(validDate) < 0) {
                try {
                    int days = DateUtil.daysBetween(today, validDate);
                    if (days <= 7) {
                        layoutVipValidTip.setVisibility(View.VISIBLE);
                        tvValidTip.setText(String.format("您的内购会员将于%d天后到期，到期后可申请内购会员认证，通过后继续享受内购优惠", days));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Non-Temp users never see the expiry tip or date, and the renewal link shows only
            // when isExpires is "2"; equals called on the literal tolerates a null value.
            layoutVipValidTip.setVisibility(View.GONE);
            tvValid.setText("");
            if ("2".equals(mineResult.getUser().getIsExpires())) {
                txtRenewalVip.setVisibility(View.VISIBLE);
            } else {
                txtRenewalVip.setVisibility(View.GONE);
            }
        }

        // Each counter hides its badge at zero with INVISIBLE, so the layout keeps its space. A
        // nonzero count such as 12 is shown as "12".
        int afterSaleCount = mineResult.getOrder().getAfter();
        int waitComment = mineResult.getOrder().getWaitComment();
        int waitConfirm = mineResult.getOrder().getWaitConfirm();
        int waitLogistics = mineResult.getOrder().getWaitLogistics();
        int waitPay = mineResult.getOrder().getWaitPay();
        int waitAudit = mineResult.getOrder().getWaitAudit();

        ttvWaitShip.setVisibility(waitLogistics == 0 ? View.INVISIBLE : View.VISIBLE);
        ttvWaitShip.setText(String.format("%s", waitLogistics));
        ttvWaitAfterSale.setVisibility(afterSaleCount == 0 ? View.INVISIBLE : View.VISIBLE);
        ttvWaitAfterSale.setText(String.format("%s", afterSaleCount));
        ttvWaitEvaluation.setVisibility(waitComment == 0 ? View.INVISIBLE : View.VISIBLE);
        ttvWaitEvaluation.setText(String.format("%s", waitComment));
        ttvWaitReceipt.setVisibility(waitConfirm == 0 ? View.INVISIBLE : View.VISIBLE);
        ttvWaitReceipt.setText(String.format("%s", waitConfirm));
        ttvWaitPlay.setVisibility(waitPay == 0 ? View.INVISIBLE : View.VISIBLE);
        ttvWaitPlay.setText(String.format("%s", waitPay));
        ttvWaitCheck.setVisibility(waitAudit == 0 ? View.INVISIBLE : View.VISIBLE);
        ttvWaitCheck.setText(String.format("%s", waitAudit));

        // A non-empty list replaces the adapter contents through clear then addAll. A null or
        // empty list hides the section and leaves the adapter's earlier items in place.
        if (mineResult.getDiscounts() != null && !mineResult.getDiscounts().isEmpty()) {
            llCouponLayout.setVisibility(View.VISIBLE);
            couponAdapter.clear();
            couponAdapter.addAll(mineResult.getDiscounts());
        } else {
            llCouponLayout.setVisibility(View.GONE);
        }
        // Runs after vipType is set, so the first successful load decides whether the rebate entry
        // exists.
        initServiceRecyclerView();
    }

    @Override
    public void getMineInfoFailed() {
        // Falls back to the avatar URL from the last successful load; before any success it is
        // still null.
        GlideUtil.loadAvatar(getContext(), avatarUrl, civAvatar);
    }

    @Override
    public void getCouponSuccess() {
        dismissLoading();
        // Reloads the account data so the coupon list and counters show the claimed coupon.
        mPresenter.getMineInfo();
        toast("领取成功");
    }

    @Override
    public void getCouponFailed(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void countMsgSuccess(CountMsgResult countMsgResult) {
        if (countMsgResult != null) {
            // The badge shows logistics plus system messages, for example 2 + 3 shows "5". A total
            // of zero hides it, and a null result leaves it unchanged.
            int count = countMsgResult.getLogistics() + countMsgResult.getSystem();
            if (count > 0) {
                tvCountMsg.setVisibility(View.VISIBLE);
                tvCountMsg.setText(String.format("%s", count));
            } else {
                tvCountMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failure(String msg) {
        // Unlike error, this also ends the refresh spinner, so a failed pull-to-refresh stops
        // spinning.
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        toast(msg);
    }

    @Override
    public void error(String error) {
        dismissLoading();
        toast(error);
    }

    @OnClick(R.id.txt_renewal_vip)
    public void onRenewalVipView() {
        // Opens the customer-service chat with a free-renewal request as its text; the other
        // arguments are passed as they stand.
        HXIMUtil.openView(getContext(), "", 3, "", "申请免费续期", "", "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads only the account data, not the unread-message count.
        mPresenter.getMineInfo();
    }

    @Override
    public void onDestroy() {
        // localBroadcastManager is always set together with the receiver, so it is non-null
        // whenever this check passes.
        if (unreadMsgReceiver != null) {
            localBroadcastManager.unregisterReceiver(unreadMsgReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    /**
     * Left empty; loading is driven by onResume and by pull-to-refresh instead.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the view, so the @BindView fields and
        // @OnClick handlers attach to this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown, so the fields stop referring to the
        // destroyed view.
        unbinder.unbind();
    }

    /**
     * Each coupon shows its discount amount as the price. A "Product" coupon is titled with its
     * name, and any other type is titled with a spend-threshold label, for example limit 100 and
     * discount 20 gives 满100减20.
     */
    private class CouponAdapter extends GoAdapter<MineResult.DiscountsBean> {
        CouponAdapter(Context context, List<MineResult.DiscountsBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(GoViewHolder viewHolder, MineResult.DiscountsBean itemData, int position) {
            if (itemData != null) {
                viewHolder.setText(R.id.tv_mine_coupon_price, itemData.getDiscountAmount().toString());
                if (itemData.getType().equals("Product")) {
                    viewHolder.setText(R.id.tv_mine_coupon_title, itemData.getName());
                } else {
                    viewHolder.setText(R.id.tv_mine_coupon_title, String.format("满%s减%s", itemData.getLimitAmount().toString(), itemData.getDiscountAmount().toString()));
                }
            }
        }
    }

    /**
     * Each service entry shows its title and its drawable icon; clicks are handled by the listener
     * set in initFuncListener.
     */
    private class ServiceAdapter extends GoAdapter<MinieServiceEntity> {
        ServiceAdapter(Context context, List<MinieServiceEntity> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(GoViewHolder viewHolder, MinieServiceEntity itemData, int position) {
            if (itemData != null) {
                viewHolder.setText(R.id.tv_service_title, itemData.getTitle());
                viewHolder.setImageResouce(R.id.iv_service_image, itemData.getImageRes());
            }
        }
    }
}
