/*
 * Shows the amount due, lets the user pick one of two payment channels, and hands the server's
 * payment parameters to the matching payment helper. The presenter's payment() loads the price and
 * answers through getPaymentPriceSuccess or failure. The pay button calls paymentOrder with
 * "Weixin" or "Alipay", and paymentOrderSuccess gets that same string back to choose its branch.
 * The status view moves between loading, empty, error and content as these callbacks arrive.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.PaymentApproveContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.PaymentApprovePresenter;
import com.galsalia.qbh_mall.utils.alipay.AliPayUtil;
import com.galsalia.qbh_mall.utils.wxpay.WxPayUtil;
import com.galsalia.qbh_mall.wxapi.WXPayBean;

import java.math.BigDecimal;

public class PaymentApproveActivity extends BaseMvpActivity<PaymentApprovePresenter> implements PaymentApproveContract.View {
	@BindView(R.id.tl_toolbar)
	Toolbar tlToolbar;
	@BindView(R.id.msv_status_view)
	MultiStatusView msvStatusView;
	@BindView(R.id.tv_payment_price)
	TextView tvPaymentPrice;
	@BindView(R.id.cb_wx_check)
	CheckBox cbWxCheck;
	@BindView(R.id.cb_ali_check)
	CheckBox cbAliCheck;
	
	/**
	 * Lets the anonymous listeners pass this activity to the payment helpers without qualifying
	 * this.
	 */
	private PaymentApproveActivity self = this;
	/**
	 * Last non-null price reported by the presenter.
	 */
	private BigDecimal paymentPrice;
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_payment_approve;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fields marked with BindView stay null, and the OnClick methods are not wired, until this
		// binding runs.
		ButterKnife.bind(this);
	}
	
	@Override
	public void initData() {
		super.initData();
		msvStatusView.showLoading();
		// Loading is shown before the request, so the price callback or failure is what leaves
		// that state.
		mPresenter.payment();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Requests the price again every time the activity resumes, including on return from
		// another screen; unlike initData it does not switch to the loading state first.
		mPresenter.payment();
	}
	
	@Override
	public void initListener() {
		super.initListener();
		tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Empty and error states both retry the same way: show loading, then request the price
		// again.
		msvStatusView.setEmptyClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				msvStatusView.showLoading();
				mPresenter.payment();
			}
		});
		msvStatusView.setErrorClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				msvStatusView.showLoading();
				mPresenter.payment();
			}
		});
		// Checking one box unchecks the other, but unchecking does nothing, so both can end up
		// unchecked; onGotoPayView rejects that case.
		cbAliCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					cbWxCheck.setChecked(false);
				}
			}
		});
		cbWxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					cbAliCheck.setChecked(false);
				}
			}
		});
	}
	
	@OnClick({R.id.rl_wx_pay})
	public void onWxPay() {
		cbWxCheck.setChecked(true);
		cbAliCheck.setChecked(false);
	}
	
	@OnClick({R.id.rl_ali_pay})
	public void onAliPay() {
		cbWxCheck.setChecked(false);
		cbAliCheck.setChecked(true);
	}
	
	@OnClick({R.id.btn_open})
	public void onGotoPayView() {
		// WeChat wins the ternary if both were checked, though the listeners keep at most one
		// checked.
		if (cbWxCheck.isChecked() || cbAliCheck.isChecked()) {
			showLoading();
			// This literal must match the checks in paymentOrderSuccess; a value matching neither
			// would fall through with no action.
			mPresenter.paymentOrder(cbWxCheck.isChecked() ? "Weixin" : "Alipay");
		} else {
			toast("请选择支付方式");
		}
	}
	
	@Override
	public PaymentApprovePresenter createPresenter() {
		return new PaymentApprovePresenter();
	}
	
	@Override
	public void failure(String msg) {
		// Also reached when placing the order fails, so it both closes the loading dialog and
		// switches the status view to error.
		dismissLoading();
		msvStatusView.showError();
		toast(msg);
	}
	
	@Override
	public void getPaymentPriceSuccess(BigDecimal bigDecimal) {
		// A null price shows the empty state, whose click listener retries.
		if (bigDecimal == null) {
			msvStatusView.showEmpty();
		} else {
			this.paymentPrice = bigDecimal;
			msvStatusView.showContent();
			// BigDecimal.toString keeps the scale, so 12.50 is shown as "12.50", not "12.5".
			tvPaymentPrice.setText(String.format("%s", bigDecimal.toString()));
		}
	}
	
	@Override
	public void paymentOrderSuccess(String payType, PayResult payResult) {
		dismissLoading();
		// payType is the same string that onGotoPayView passed to paymentOrder.
		if (payType.equals("Weixin")) {
			WXPayBean payBean = new WXPayBean();
			
			// Copies the WeChat fields one by one; noncestr goes into setRoundString. No result
			// callback is given here.
			payBean.setAppid(payResult.getWxpay().getAppid());
			payBean.setPartnerid(payResult.getWxpay().getPartnerid());
			payBean.setPrepayid(payResult.getWxpay().getPrepayid());
			payBean.setRoundString(payResult.getWxpay().getNoncestr());
			payBean.setSign(payResult.getWxpay().getSign());
			payBean.setTimeStamp(payResult.getWxpay().getTimestamp());
			WxPayUtil.pay(self, payBean, "");
			
		} else if (payType.equals("Alipay")) {
			// Alipay reports back through the listener: success opens PayResultActivity with 2,
			// failure with 1, and confirming does nothing.
			AliPayUtil.pay(self, payResult.getAlipay(), new AliPayUtil.PayListener() {
				@Override
				public void success() {
					PayResultActivity.toThisActivity(self, 2, "");
				}
				
				@Override
				public void failed() {
					PayResultActivity.toThisActivity(self, 1, "");
				}
				
				@Override
				public void confirming() {
				}
			});
			
		}
	}
}
