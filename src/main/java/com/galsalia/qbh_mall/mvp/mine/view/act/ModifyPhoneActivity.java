/*
 * Drives a two-step phone number change: first the current number is verified with an SMS code,
 * then a new number and its code are submitted. The toolbar's right text serves as the step
 * marker: next for the first step, binding for the second, and empty after success. The toolbar
 * handlers and onBackPressed branch on that text. validOldSuccess stores the token that the final
 * modifyPhone call carries, and modifySuccess shows the success layout.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyPhoneContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.ModifyPhonePresenter;

public class ModifyPhoneActivity extends BaseMvpActivity<ModifyPhonePresenter> implements ModifyPhoneContract.View {
	@BindView(R.id.tl_toolbar)
	Toolbar                    tlToolbar;
	@BindView(R.id.ll_original_layout)
	LinearLayout               llOriginalLayout;
	@BindView(R.id.ll_new_layout)
	LinearLayout               llNewLayout;
	@BindView(R.id.et_original_phone)
	EditText                   etOriginalPhone;
	@BindView(R.id.et_original_code)
	EditText                   etOriginalCode;
	@BindView(R.id.et_new_phone)
	EditText                   etNewPhone;
	@BindView(R.id.et_new_code)
	EditText                   etNewCode;
	@BindView(R.id.cdtv_original_code)
	CountDownTextView          cdtvOriginalCode;
	@BindView(R.id.cdtv_new_code)
	CountDownTextView          cdtvNewCode;
	@BindView(R.id.ll_binding_success_layout)
	LinearLayout               llBindingSuccessLayout;
	/**
	 * Token returned by the old-number check. It stays null until validOldSuccess runs, and
	 * binding sends it with the new number.
	 */
	private String newToken;

	@Override
	public void initListener() {
		super.initListener();
		// In step two the back arrow returns to step one and empties the new-number fields instead
		// of leaving. In step one, or after success, it closes the screen.
		tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
			@Override
			public void onClick(View view) {
				String rightText = tlToolbar.getRightText().trim();

				if (rightText.equals(getResources().getString(R.string.next))) {
					finish();
				} else if (rightText.equals(getResources().getString(R.string.binding))) {
					tlToolbar.setRightText(getResources().getString(R.string.next));
					llNewLayout.setVisibility(View.GONE);
					llOriginalLayout.setVisibility(View.VISIBLE);
					etNewCode.setText("");
					etNewPhone.setText("");
				} else {
					finish();
				}
			}
		});
		// Once modifySuccess blanks the right text, neither branch matches, so the right button
		// does nothing.
		tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
			@Override
			public void onClick(View view) {
				String rightText = tlToolbar.getRightText().trim();

				if (rightText.equals(getResources().getString(R.string.next))) {
					nextStep();
				} else if (rightText.equals(getResources().getString(R.string.binding))) {
					binding();
				}
			}
		});
	}

	/**
	 * Checks the new number and code before calling modifyPhone. The code must be exactly 6
	 * characters after trimming, so "12345" or "1234567" gets a toast and no request is sent.
	 */
	private void binding() {
		String phone = etNewPhone.getText().toString().trim();
		String code = etNewCode.getText().toString().trim();

		if (!TextUtil.isMobileNO(phone)) {
			toast("请输入正确的手机号");
		} else if (TextUtils.isEmpty(code) || code.length() != 6) {
			toast(getResources().getString(R.string.please_input_6_code));
		} else {
			hideInputMethod();
			mPresenter.modifyPhone(newToken, phone, code);
		}
	}

	/**
	 * Step-one check, with the same rules as binding but on the original-number fields. Only
	 * validOldPhone's success moves the flow forward.
	 */
	private void nextStep() {
		String phone = etOriginalPhone.getText().toString().trim();
		String code = etOriginalCode.getText().toString().trim();

		if (!TextUtil.isMobileNO(phone)) {
			toast("请输入正确的手机号");
		} else if (TextUtils.isEmpty(code) || code.length() != 6) {
			toast(getResources().getString(R.string.please_input_6_code));
		} else {
			hideInputMethod();
			mPresenter.validOldPhone(phone, code);
		}
	}

	/**
	 * The countdown starts before the request is made and runs whether or not sending succeeds.
	 * The second argument tells the presenter which purpose the code is for.
	 */
	@OnClick(R.id.cdtv_original_code)
	public void onSendCodeOriginal() {
		String phone = etOriginalPhone.getText().toString().trim();

		if (!TextUtil.isMobileNO(phone)) {
			toast("请输入正确的手机号");
			return;
		}
		cdtvOriginalCode.start();
		mPresenter.getCode(phone, "ValidOldPhone");
	}

	@OnClick(R.id.cdtv_new_code)
	public void onSendCodeNew() {
		String phone = etNewPhone.getText().toString().trim();

		if (!TextUtil.isMobileNO(phone)) {
			toast("请输入正确的手机号");
			return;
		}
		cdtvNewCode.start();
		mPresenter.getCode(phone, "BindNewPhone");
	}

	/**
	 * Mirrors the back-arrow handler, so the system back key also steps from the new-number form
	 * back to the original form instead of leaving.
	 */
	@Override
	public void onBackPressed() {
		String rightText = tlToolbar.getRightText().trim();

		if (rightText.equals(getResources().getString(R.string.next))) {
			super.onBackPressed();
		} else if (rightText.equals(getResources().getString(R.string.binding))) {
			tlToolbar.setRightText(getResources().getString(R.string.next));
			llNewLayout.setVisibility(View.GONE);
			llOriginalLayout.setVisibility(View.VISIBLE);
			etNewCode.setText("");
			etNewPhone.setText("");
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public ModifyPhonePresenter createPresenter() {
		return new ModifyPhonePresenter();
	}

	@Override
	public void failure(String message) {
		toast(message);
	}

	/**
	 * Switching the right text to binding is what moves both toolbar handlers and onBackPressed
	 * into their step-two branches.
	 */
	@Override
	public void validOldSuccess(String newToken) {
		this.newToken = newToken;
		tlToolbar.setRightText(getResources().getString(R.string.binding));
		llOriginalLayout.setVisibility(View.GONE);
		llNewLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void getCodeSuccess() {
		toast("发送验证码成功");
	}

	/**
	 * An empty right text sends the back arrow and the back key into their closing branch, so from
	 * here back simply leaves the screen.
	 */
	@Override
	public void modifySuccess() {
		tlToolbar.setRightText("");
		tlToolbar.setTitle("更换手机号");
		llNewLayout.setVisibility(View.GONE);
		llBindingSuccessLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cdtvOriginalCode.release();
		cdtvNewCode.release();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_modify_phone;
	}
}
