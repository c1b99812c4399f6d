/*
 * Shows a balance that is requested from the presenter on every onResume and written to tvBalance
 * by getBalanceSuccess, so coming back from the detail screen shows a fresh value. The toolbar
 * either closes the screen or opens the activity rules article. Failures only raise a toast and
 * leave the previous balance on screen.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.mine.contract.act.VoucherContact;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.VoucherPresenter;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;

public class VoucherActivity extends BaseMvpActivity<VoucherPresenter> implements VoucherContact.View {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Used by the anonymous toolbar listener, where this would refer to the listener.
     */
    private VoucherActivity self = this;

    @OnClick(R.id.btn_reward_details)
    public void onGotoRewardDetailsView() {
        startActivity(AccountDetailActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载余额
        mPresenter.getBalance();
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
                WebViewActivity.toThisActivity(self, "活动规则", BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=ActivityRule");
            }
        });
    }

    @Override
    public VoucherPresenter createPresenter() {
        return new VoucherPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voucher;
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public void getBalanceSuccess(String balance) {
        // The %s format writes the string as it is, so a null balance shows "null".
        tvBalance.setText(String.format("%s", balance));
    }

}
