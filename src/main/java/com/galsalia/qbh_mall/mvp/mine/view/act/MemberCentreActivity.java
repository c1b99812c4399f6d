/*
 * Shows the member-centre screen: it reads the user's name, avatar, VIP flag and expiry fields
 * from the launching intent's extras, asks the presenter for the VIP package list of
 * vipPackageType, and lets the user pick one package and one of two payment methods before
 * requesting a renewal. The package choice is held in vipPackageDto and in the choose flag of each
 * list item, while the payment choice is held in two check boxes that uncheck each other. On
 * renewSuccess the PayResult is handed to WeChat Pay or Alipay, matching the payType string that
 * onViewClicked sent. Coming back to the screen after the first load resets both choices and
 * reloads the list.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.MemberCentreMonthAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.VipPackageDto;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.MemberCentreContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.MemberCentrePresenter;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.galsalia.qbh_mall.utils.alipay.AliPayUtil;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.utils.wxpay.WxPayUtil;
import com.galsalia.qbh_mall.wxapi.WXPayBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：会员中心界面
 */
public class MemberCentreActivity extends BaseMvpActivity<MemberCentrePresenter> implements MemberCentreContract.View {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    //微信支付check
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    //支付宝pay check
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rcy_month)
    RecyclerView rcyMonth;
    //华为头像
    @BindView(R.id.civ_avatar_huawei)
    CircleImageView civAvatarHuawei;
    //价格
    @BindView(R.id.txt_price)
    TextView txtPrice;
    //用户名称
    @BindView(R.id.txt_userName)
    TextView txtUserName;
    //vip标识
    @BindView(R.id.txt_vipFlag)
    TextView txtVipFlag;
    //购买
    @BindView(R.id.btn_payment)
    Button btnPayment;
    //到期时间
    @BindView(R.id.txt_expires_time)
    TextView txtExpiresTime;
    /**
     * Shows memberCentreMonthList; vipPackageListSuccess refills it through clear and addAll.
     */
    private MemberCentreMonthAdapter memberCentreMonthAdapter;
    /**
     * Starts as the empty list the adapter is built with. vipPackageListSuccess replaces it with
     * the presenter's list, so the item click handler indexes the same objects the adapter shows.
     */
    private List<VipPackageDto> memberCentreMonthList;
    private MemberCentreActivity self = this;
    /**
     * Package chosen for purchase; null means none, which onViewClicked rejects with a toast. It
     * is set by the first-item default in vipPackageListSuccess or by an item tap, and cleared in
     * onResume.
     */
    private VipPackageDto vipPackageDto = null;
    /**
     * True until initData sends the first package request; after that onResume does the reloading.
     */
    private boolean isFirst = true;
    //用户名称
    private String userName = "";
    //会员标识
    private String vipFlag = "";
    //用户头像
    private String avatarUrl = "";
    //会员到期时间
    private String expires = "";
    //过期时间
    private String expiresDate = "";
    //是否过期 2 已过期
    private String isExpires = "";
    //会员套餐类型
    private String vipPackageType = "1";
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.cb_wx_check)
    CheckBox cbWxCheck;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.cb_ali_check)
    CheckBox cbAliCheck;
    //等级
    @BindView(R.id.img_vip)
    ImageView imgVip;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Extras are optional; without them every text field stays empty and vipPackageType stays
        // "1".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userName = extras.getString("userName", "");
            vipFlag = extras.getString("vipFlag", "");
            avatarUrl = extras.getString("avatarUrl", "");
            expires = extras.getString("expires", "");
            expiresDate = extras.getString("expiresDate", "");
            vipPackageType = extras.getString("vipPackageType", "1");
            isExpires = extras.getString("isExpires", "");
        }
        rcyMonth.setLayoutManager(new LinearLayoutManager(self));
        memberCentreMonthList = new ArrayList<>();
        // The adapter must exist before initListener runs, because initListener attaches the item
        // click handler to it.
        memberCentreMonthAdapter = new MemberCentreMonthAdapter(self, memberCentreMonthList, R.layout.item_member_centre_month);
        rcyMonth.setAdapter(memberCentreMonthAdapter);
        GlideUtil.loadAvatar(this, avatarUrl, civAvatarHuawei);
        txtUserName.setText(userName);
        // The expiry text is hidden when no expiresDate was passed, but its content is still set
        // below.
        txtExpiresTime.setVisibility(expiresDate.equals("") ? View.GONE : View.VISIBLE);
        // Only the value "2" counts as expired. Any other value, including empty, shows the passed
        // VIP flag in yellow and the date followed by the expiry suffix.
        if (isExpires.equals("2")) {
            txtVipFlag.setText("会员已到期");
            txtVipFlag.setTextColor(Color.parseColor("#cccccc"));
            imgVip.setImageResource(R.drawable.b5_ic_v_gray);
            txtExpiresTime.setText("已到期");
        } else {
            txtVipFlag.setText(vipFlag);
            txtVipFlag.setTextColor(getResources().getColor(R.color.color_yellow));
            imgVip.setImageResource(R.drawable.b5_ic_v_huang);
            txtExpiresTime.setText(expiresDate + "到期");
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Guarded so the first request is sent once; clearing isFirst then hands later reloads to
        // onResume.
        if (isFirst) {
            mPresenter.vipPackageList(vipPackageType);
            isFirst = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while isFirst is still true. On later resumes the chosen package, both payment
        // boxes and the shown price are reset before reloading, because vipPackageListSuccess only
        // re-selects a package when the new list is non-empty.
        if (!isFirst) {
            vipPackageDto = null;
            cbWxCheck.setChecked(false);
            cbAliCheck.setChecked(false);
            txtPrice.setText("￥0.00");
            mPresenter.vipPackageList(vipPackageType);
        }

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
        //联系客服
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                HXIMUtil.openView(MemberCentreActivity.this);
            }
        });
        // Single-choice selection: only the tapped position is marked chosen, stored as
        // vipPackageDto and priced, then every row is redrawn. For example, tapping position 2 of
        // 3 items clears items 0 and 1 and sets item 2.
        memberCentreMonthAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                for (int i = 0; i < memberCentreMonthList.size(); i++) {
                    if (i == position) {
                        memberCentreMonthList.get(i).setChoose(true);
                        vipPackageDto = memberCentreMonthList.get(i);
                        txtPrice.setText("￥" + memberCentreMonthList.get(i).getPrice());
                    } else {
                        memberCentreMonthList.get(i).setChoose(false);
                    }
                }
                memberCentreMonthAdapter.notifyDataSetChanged();
            }
        });
        // Checking Alipay unchecks WeChat. Unchecking does nothing, so both boxes can end up
        // unchecked, a state onViewClicked rejects.
        cbAliCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbWxCheck.setChecked(false);
                }
            }
        });
        // Mirror of the Alipay listener: checking WeChat unchecks Alipay.
        cbWxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbAliCheck.setChecked(false);
                }
            }
        });
    }


    /**
     * Tapping anywhere on the WeChat row selects it as the payment method.
     */
    @OnClick(R.id.rl_wx_pay)
    public void onWxPay() {
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
    }

    @OnClick(R.id.txt_vip_tip)
    public void onVipTip() {
        // Opens the membership-benefits article, built from BaseApi.BASE_API plus the article path
        // with articleType=Vip.
        WebViewActivity.toThisActivity(self,"会员权益",BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=Vip");
    }


    @OnClick(R.id.rl_ali_pay)
    public void onAliPay() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_centre;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods of this activity to its views.
        ButterKnife.bind(this);
    }

    @Override
    public MemberCentrePresenter createPresenter() {
        return new MemberCentrePresenter();
    }


    @Override
    public void vipPackageListSuccess(List<VipPackageDto> memberCentreMonthList) {
        if (memberCentreMonthList != null && memberCentreMonthList.size() > 0) {
            memberCentreMonthList.get(0).setChoose(true);
            vipPackageDto = memberCentreMonthList.get(0);
            txtPrice.setText("￥" + memberCentreMonthList.get(0).getPrice());
        }
        // Stores the presenter's list so that item taps and the adapter work on the same objects.
        this.memberCentreMonthList = memberCentreMonthList;
        memberCentreMonthAdapter.clear();
        memberCentreMonthAdapter.addAll(memberCentreMonthList);
    }

    @Override
    public void renewSuccess(String payType, PayResult obj) {
        dismissLoading();
        if (payType.equals("Weixin")) {
            // Copies the WeChat fields of the result into a WXPayBean; the noncestr value goes
            // into its roundString field.
            WXPayBean wxPayBean = new WXPayBean();
            wxPayBean.setAppid(obj.getWxpay().getAppid());
            wxPayBean.setPartnerid(obj.getWxpay().getPartnerid());
            wxPayBean.setPrepayid(obj.getWxpay().getPrepayid());
            wxPayBean.setRoundString(obj.getWxpay().getNoncestr());
            wxPayBean.setSign(obj.getWxpay().getSign());
            wxPayBean.setTimeStamp(obj.getWxpay().getTimestamp());
            WxPayUtil.pay(self, wxPayBean, "");
        } else if (payType.equals("Alipay")) {
            //支付宝支付
            AliPayUtil.pay(self, obj.getAlipay(), new AliPayUtil.PayListener() {
                // Success and failure each open PayResultActivity with the matching status; the
                // confirming state is ignored.
                @Override
                public void success() {
                    PayResultActivity.toThisActivity(self, PayResultActivity.PAY_SUCCESS, "");
                }

                @Override
                public void failed() {
                    PayResultActivity.toThisActivity(self, PayResultActivity.PAY_FAILED, "");
                }

                @Override
                public void confirming() {

                }
            });
        }
    }

    @Override
    public void failure(String message) {
        // Hides the loading view that onViewClicked showed before sending the renewal request.
        dismissLoading();
        toast(message);
    }

    @OnClick(R.id.btn_payment)
    public void onViewClicked() {
        if (vipPackageDto == null) {
            toast("请选择套餐");
            return;
        }
        // A package must be chosen first, then a payment method. "Weixin" is sent when the WeChat
        // box is checked, otherwise "Alipay".
        if (cbAliCheck.isChecked() || cbWxCheck.isChecked()) {
            showLoading();
            mPresenter.renew(vipPackageDto.getId(), cbWxCheck.isChecked() ? "Weixin" : "Alipay");
        } else {
            toast("请选择支付方式");
        }
    }
}
