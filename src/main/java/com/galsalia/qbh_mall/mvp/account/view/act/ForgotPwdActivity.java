/*
 * Runs a two-step password reset on one screen, with the toolbar title marking the current step.
 * In the first step, a phone number and a six-character code go to the presenter, and validSuccess
 * stores the returned token and swaps in the new-password layout. In the second step, the password
 * and token go to resetPwd, and the screen closes on success. Pressing back in the second step,
 * from the toolbar or the hardware key, returns to the first step and clears both password fields;
 * the stored token is kept.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.account.contract.ForgotPwdContract;
import com.galsalia.qbh_mall.mvp.account.presenter.ForgotPwdPresenter;

public class ForgotPwdActivity extends BaseMvpActivity<ForgotPwdPresenter> implements ForgotPwdContract.View {

	@BindView(R.id.cdtv_get_code)
	CountDownTextView cdtvGetCode;
	@BindView(R.id.tl_toolbar)
	Toolbar tlToolbar;
	@BindView(R.id.cb_is_show_pwd)
	CheckBox cbIsShowPwd;
	@BindView(R.id.et_pwd)
	EditText etPwd;
	@BindView(R.id.et_new_pwd)
	EditText etNewPwd;
	@BindView(R.id.cb_is_show_pwd_new)
	CheckBox cbIsShowPwdNew;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.ll_phone_layout)
	LinearLayout llPhoneLayout;
	@BindView(R.id.ll_new_pwd_layout)
	LinearLayout llNewPwdLayout;
	/**
	 * Token from validSuccess, sent with resetPwd; it is null until the phone step has passed.
	 */
	private String token;

	@Override
	public ForgotPwdPresenter createPresenter() {
		return new ForgotPwdPresenter();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_forgot_pwd;
	}

	@Override
	public void failure(String message) {
		dismissLoading();
		toast(message);
	}

	@Override
	public void initListener() {
		super.initListener();
		tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
			@Override
			public void onClick(View view) {
				ForgotPwdActivity.this.back();
			}
		});
		tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
			@Override
			public void onClick(View view) {
				hideInputMethod();
				// The right button's action depends on whether the current title equals the
				// forget_password string, so the title text holds the step state.
				if (tlToolbar.getTitle().equals(getString(R.string.forget_password))) {
					nextStep();
				} else {
					completeModify();
				}
			}
		});
		cbIsShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				showOrHidePwd(isChecked, etPwd);
			}
		});
		cbIsShowPwdNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				showOrHidePwd(isChecked, etNewPwd);
			}
		});
	}

	private void showOrHidePwd(Boolean isCheck, EditText editText) {
		// A checked box applies PasswordTransformationMethod (masked text), and an unchecked box
		// shows plain text. The cursor is then placed at the end of the text.
		editText.setTransformationMethod(isCheck ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
		editText.setSelection(editText.length());
	}

	private void back() {
		// On the phone step the screen closes. On the password step it returns to the phone layout
		// and empties both password fields.
		if (tlToolbar.getTitle().equals(getString(R.string.forget_password))) {
			finish();
		}else{
			tlToolbar.setTitle(getString(R.string.forget_password));
			tlToolbar.setRightText(getString(R.string.next));
			llPhoneLayout.setVisibility(View.VISIBLE);
			llNewPwdLayout.setVisibility(View.GONE);
			etPwd.setText("");
			etNewPwd.setText("");
		}
	}

	private void nextStep() {
		String phone = etPhone.getText().toString().trim();
		String code = etCode.getText().toString().trim();
		// Example: a valid phone with code 12345 is rejected for length. Only exactly six
		// characters after trimming reach validOldPhone.
		if (!TextUtil.isMobileNO(phone)) {
			toast(getString(R.string.please_input_correct_phone));
		} else if (TextUtils.isEmpty(code) || code.length() != 6) {
			toast(getString(R.string.please_input_6_code));
		} else {
			hideInputMethod();
			showLoading();
			mPresenter.validOldPhone(phone, code);
		}
	}

	private void completeModify() {
		String pwd = etPwd.getText().toString();
		String newPwd = etNewPwd.getText().toString();
		// pwd is not trimmed, so spaces count toward the 6 and 16 bounds passed to
		// TextUtil.isLengthRange, and the confirmation must match character for character.
		if (!TextUtil.isLengthRange(pwd, 6, 16)) {
			toast(getString(R.string.please_input_correct_pwd));
		} else if (!pwd.equals(newPwd)) {
			toast(getString(R.string.pwd_different));
		} else {
			hideInputMethod();
			showLoading();
			mPresenter.resetPwd(pwd, token);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On the first step the key gets the default handling. On the second step the screen
			// resets to the first step and returns false without calling super, so the activity is
			// not closed.
			if (tlToolbar.getTitle().equals(getString(R.string.forget_password))) {
				return super.onKeyDown(keyCode, event);
			}
			tlToolbar.setTitle(getString(R.string.forget_password));
			tlToolbar.setRightText(getString(R.string.next));
			llPhoneLayout.setVisibility(View.VISIBLE);
			llNewPwdLayout.setVisibility(View.GONE);
			etPwd.setText("");
			etNewPwd.setText("");
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick(R.id.cdtv_get_code)
	public void onSendCode() {
		String phone = etPhone.getText().toString().trim();
		if (!TextUtil.isMobileNO(phone)) {
			toast(getString(R.string.please_input_correct_phone));
		} else {
			hideInputMethod();
			// The countdown starts before the presenter call, and the purpose string
			// ForgetPassword is sent along with the phone.
			cdtvGetCode.start();
			mPresenter.getCode(phone, "ForgetPassword");
		}
	}

	@Override
	public void sendCodeSuccess() {
		toast("发送验证码成功");
	}

	@Override
	public void validSuccess(String token) {
		this.token = token;
		dismissLoading();
		// Changing the title to new_pwd is what moves the right button and back handling into the
		// second step.
		tlToolbar.setTitle(getString(R.string.new_pwd));
		tlToolbar.setRightText(getString(R.string.complete));
		llPhoneLayout.setVisibility(View.GONE);
		llNewPwdLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void resetPwdSuccess() {
		dismissLoading();
		toast("重置密码成功");
		// Closes the screen once the server accepts the new password.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the CountDownTextView once the activity is destroyed.
		cdtvGetCode.release();
	}
}
