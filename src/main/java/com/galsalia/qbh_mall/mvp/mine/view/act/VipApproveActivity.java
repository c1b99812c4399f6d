/*
 * Shows the user's membership approval state by switching among five included layouts inside a
 * MultiStatusView, with one visible at a time. initData starts the first presenter.getMineInfo()
 * request with the loading view up. The presenter answers through one of the auth*LLB callbacks or
 * through failure(). onResume repeats the request on later resumes unless a failed approval is on
 * screen, because isFail then stays true. Three rows open approval screens with request code 1001,
 * and a RESULT_OK from any of them closes this screen too. The reset button either hands off to
 * company approval or returns to the not-approved layout.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.VipApproveContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.VipApprovePresenter;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipApproveActivity extends BaseMvpActivity<VipApprovePresenter> implements VipApproveContract.View {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rl_huawei_layout)
    RelativeLayout rlHuaweiLayout;
    @BindView(R.id.rl_payment_layout)
    RelativeLayout rlPaymentLayout;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tv_status_huawei)
    TextView tvStatusHuawei;
    @BindView(R.id.tv_status_payment)
    TextView tvStatusPayment;
    //认证状态
    @BindView(R.id.include_auth_no_layout)
    LinearLayout includeAuthNoLayout;
    @BindView(R.id.include_auth_success_huawei_layout)
    RelativeLayout includeAuthSuccessHuaweiLayout;
    @BindView(R.id.include_auth_success_money_layout)
    RelativeLayout includeAuthSuccessMoneyLayout;
    @BindView(R.id.include_auth_wait_layout)
    RelativeLayout includeAuthWaitLayout;
    @BindView(R.id.include_auth_fail_layout)
    RelativeLayout includeAuthFailLayout;

    @BindView(R.id.civ_avatar_huawei)
    CircleImageView civAvatarHuawei;
    @BindView(R.id.civ_avatar_payment)
    CircleImageView civAvatarPayment;
    @BindView(R.id.tv_username_huawei)
    TextView tvUsernameHuawei;
    @BindView(R.id.tv_username_payment)
    TextView tvUsernamePayment;
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.txt_fail_reason)
    TextView txtFailReason;

    /**
     * Lets the anonymous toolbar listeners pass this activity as a Context, since inside them this
     * refers to the listener.
     */
    private VipApproveActivity self = this;
    /**
     * Guards the initial load: initData fetches only while this is true and then clears it, and
     * onResume refetches only after it is cleared.
     */
    private boolean isFirst = true;
    /**
     * Set only by authFailLLB; once true, onResume stops refetching, so the failed layout and its
     * reason stay shown until the user leaves or resets.
     */
    private boolean isFail = false;
    /**
     * onRenewalFee ignores taps while this is null or empty.
     */
    private String payAmount;//续费金额

    @OnClick(R.id.rl_huawei_layout)
    public void onGotoHuaweiView() {
        // Request code 1001 is shared by all three approval rows, so onActivityResult treats them
        // alike and closes this screen on RESULT_OK.
        startActivityForResult(HuaweiVipApproveActivity.class, 1001);
    }

    @OnClick(R.id.rl_payment_layout)
    public void onGotoPaymentView() {
        startActivityForResult(PaymentApproveActivity.class, 1001);
    }

    @OnClick(R.id.rl_company_layout)
    public void onGotoCompanyView() {
        startActivityForResult(CompanyVipApproveActivity.class, 1001);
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
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the approval rules article, built on the server base URL, in a web view.
                WebViewActivity.toThisActivity(self, "认证规则", BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=AuthRule");
            }
        });
        // The empty and error states retry the same way: they show loading, then request the data
        // again, and the result arrives through one of the callbacks below.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getMineInfo();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getMineInfo();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Runs the first load only once, so a repeated initData call does not fire a second
        // request.
        if (isFirst) {
            msvStatusView.showLoading();
            mPresenter.getMineInfo();
            isFirst = false;
        }
        // Callers can pass isEnterprise=true to swap the title and blank the right-hand toolbar
        // text; a missing extra defaults to false and keeps the layout's toolbar.
        if (getIntent().getBooleanExtra("isEnterprise", false)) {
            tlToolbar.setTitle("企业会员认证");
            tlToolbar.setRightText("");
        }
    }

    /**
     * Assigned only in authFailLLB and null until then; while it is null, onResetApprove falls
     * back to the not-approved layout.
     */
    private MineResult mineResult;

    @Override
    public VipApprovePresenter createPresenter() {
        return new VipApprovePresenter();
    }

    @Override
    public void failure(String msg) {
        // The error view's click listener already retries getMineInfo, so no separate retry is
        // needed here.
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches only once initData has made the first request and no failed approval is being
        // shown, so a refresh cannot replace the fail layout.
        if (!isFirst) {//已加载
            if (!isFail) {
                mPresenter.getMineInfo();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sub-screen leaves this screen open; only RESULT_OK reaches the switch.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1001:
                finish();
                break;
        }
    }

    @OnClick(R.id.btn_payment)
    public void onRenewalFee() {
        // Example: with payAmount null or "", a tap returns at once; with "99.00", PayActivity
        // opens with the VIP flag, that amount, an empty string and 0L.
        if (TextUtils.isEmpty(payAmount)) {
            return;
        }
        PayActivity.toThisActivity(this, PayActivity.FLAG_VIP, "", payAmount, 0L);
    }

    @OnClick(R.id.btn_reset_approve)
    public void onResetApprove() {
        // An enterprise record with applyType 1 sends the user to company approval and closes this
        // screen. A null stored result, a null enterprise or any other type instead shows the
        // not-approved layout in place, without any request.
        if (mineResult != null && mineResult.getUser().getEnterprise() != null && mineResult.getUser().getEnterprise().getApplyType() == 1) {
            startActivity(CompanyVipApproveActivity.class);
            finish();
        } else {
            msvStatusView.showContent();
            includeAuthNoLayout.setVisibility(View.VISIBLE);
            includeAuthSuccessMoneyLayout.setVisibility(View.GONE);
            includeAuthSuccessHuaweiLayout.setVisibility(View.GONE);
            includeAuthWaitLayout.setVisibility(View.GONE);
            includeAuthFailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void authNoLLB(MineResult mineResult) {
        // Shows the not-approved layout and hides the other four.
        msvStatusView.showContent();
        includeAuthNoLayout.setVisibility(View.VISIBLE);
        includeAuthSuccessMoneyLayout.setVisibility(View.GONE);
        includeAuthSuccessHuaweiLayout.setVisibility(View.GONE);
        includeAuthWaitLayout.setVisibility(View.GONE);
        includeAuthFailLayout.setVisibility(View.GONE);
    }

    @Override
    public void authWaitLLB(MineResult mineResult) {
        // A null result means there is nothing to show, so the empty view appears and its click
        // reloads.
        if (mineResult == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        includeAuthNoLayout.setVisibility(View.GONE);
        includeAuthSuccessHuaweiLayout.setVisibility(View.GONE);
        includeAuthSuccessMoneyLayout.setVisibility(View.GONE);
        includeAuthWaitLayout.setVisibility(View.VISIBLE);
        includeAuthFailLayout.setVisibility(View.GONE);
    }

    @Override
    public void authSuccessLLB(MineResult mineResult) {
        // A null result shows the empty view, whose click reloads the data.
        if (mineResult == null) {
            msvStatusView.showEmpty();
            return;
        }
    }

    @Override
    public void authFailLLB(MineResult mineResult) {
        if (mineResult == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        includeAuthNoLayout.setVisibility(View.GONE);
        includeAuthSuccessMoneyLayout.setVisibility(View.GONE);
        includeAuthSuccessHuaweiLayout.setVisibility(View.GONE);
        includeAuthWaitLayout.setVisibility(View.GONE);
        includeAuthFailLayout.setVisibility(View.VISIBLE);
        // The status description and the reason come from the result's user object; a null reason
        // turns into the text "null" through string concatenation.
        tvStatusHuawei.setText(mineResult.getUser().getAuthStatusDesc());
        txtFailReason.setText("失败原因：" + mineResult.getUser().getReason());
        // Blocks the onResume refresh so this layout is not replaced.
        isFail = true;
        //重新认证时据此判断是否跳转公司认证
        this.mineResult = mineResult;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods through VipApproveActivity_ViewBinding;
        // those fields are null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        // The layout must hold every id bound in VipApproveActivity_ViewBinding, or binding
        // throws.
        return R.layout.activity_vip_approve;
    }

}
