/*
 * Runs a two-step password change. First the original password is checked through the presenter;
 * then a new password is entered twice and submitted together with the original. As on the phone
 * screen, the toolbar's right text marks the step: next for the check, anything else for the
 * new-password form. The back arrow, the back key and the right button all branch on that text.
 * Each password field has a checkbox that toggles masking, and on success the saved token is
 * cleared before the login screen opens.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.AppManager;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.common.widget.ClearEditText;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyPwdContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.ModifyPwdPresenter;

public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {
	@BindView(R.id.tl_toolbar)
	Toolbar  tlToolbar;
	@BindView(R.id.et_original_pwd)
	ClearEditText etOriginalPwd;
	@BindView(R.id.ll_new_layout)
	LinearLayout     llNewLayout;
	@BindView(R.id.ll_original_layout)
	LinearLayout     llOriginalLayout;
	@BindView(R.id.et_new_pwd)
	ClearEditText etNewPwd;
	@BindView(R.id.et_new_pwd_again)
	ClearEditText etNewPwdAgain;
	@BindView(R.id.cb_is_show_pwd_new)
	CheckBox         cbShowPwdNew;
	@BindView(R.id.cb_is_show_pwd_new_again)
	CheckBox         cbShowPwdNewAgain;
	@BindView(R.id.cb_is_show_pwd_original)
	CheckBox         cbShowPwdOriginal;

	@Override
	public void initListener() {
		super.initListener();
		// From the new-password form, the back arrow returns to the check step and empties both
		// new fields but keeps the original password as typed.
		tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
			@Override
			public void onClick(View view) {
				if (tlToolbar.getRightText().equals(getResources().getString(R.string.next))) {
					finish();
				} else {
					tlToolbar.setTitle(getResources().getString(R.string.verification_original_pwd));
					tlToolbar.setRightText(getResources().getString(R.string.next));
					llNewLayout.setVisibility(View.GONE);
					llOriginalLayout.setVisibility(View.VISIBLE);
					etNewPwd.setText("");
					etNewPwdAgain.setText("");
				}
			}
		});
		tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
			@Override
			public void onClick(View view) {
				// Step one calls modifyPwd with an empty second argument. Only validPwdSuccess
				// switches the form.
				if (tlToolbar.getRightText().equals(getResources().getString(R.string.next))) {
					// Passwords are not trimmed, so spaces count toward the 6 to 16 length checked
					// by TextUtil.isLengthRange.
					String pwd = etOriginalPwd.getText().toString();

					if (!TextUtil.isLengthRange(pwd, 6, 16)) {
						toast("请输入6-16位密码");
					} else {
						hideInputMethod();
						mPresenter.modifyPwd(pwd, "");
					}
				} else {
					// Step two needs the new password within the length range and both entries
					// equal, so "abc123" against "abc124" fails. The original password is read
					// again from its still-filled field.
					String pwd = etNewPwd.getText().toString();
					String newPwdAgain = etNewPwdAgain.getText().toString();

					if (!TextUtil.isLengthRange(pwd, 6, 16)) {
						toast("请输入6-16位密码");
					} else if (!newPwdAgain.equals(pwd)) {
						toast("两次密码输入不同");
					} else {
						hideInputMethod();
						mPresenter.modifyPwd(etOriginalPwd.getText().toString(), pwd);
					}
				}
			}
		});
		cbShowPwdOriginal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				showOrHidePwd(b, etOriginalPwd);
			}
		});
		cbShowPwdNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				showOrHidePwd(b, etNewPwd);
			}
		});
		cbShowPwdNewAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				showOrHidePwd(b, etNewPwdAgain);
			}
		});
	}

	// A checked box masks the text, an unchecked one shows it.
	private void showOrHidePwd(Boolean checked, EditText text) {
		text.setTransformationMethod(checked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
		// Moves the cursor to the end of the text after the display change.
		text.setSelection(text.length());
	}

	/**
	 * Same step logic as the back arrow, applied to the system back key.
	 */
	@Override
	public void onBackPressed() {
		if (tlToolbar.getRightText().equals(getResources().getString(R.string.next))) {
			super.onBackPressed();
		} else {
			tlToolbar.setTitle(getResources().getString(R.string.verification_original_pwd));
			tlToolbar.setRightText(getResources().getString(R.string.next));
			llNewLayout.setVisibility(View.GONE);
			llOriginalLayout.setVisibility(View.VISIBLE);
			etNewPwd.setText("");
			etNewPwdAgain.setText("");
		}
	}

	@Override
	public ModifyPwdPresenter createPresenter() {
		return new ModifyPwdPresenter();
	}

	@Override
	public void failure(String message) {
		toast(message);
	}

	@Override
	public void validPwdSuccess() {
		// Any right text other than next sends the toolbar handlers and onBackPressed into their
		// step-two branches.
		tlToolbar.setRightText(getResources().getString(R.string.complete));
		tlToolbar.setTitle(getResources().getString(R.string.verification_original_pwd));
		llOriginalLayout.setVisibility(View.GONE);
		llNewLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void modifySuccess() {
		toast("密码修改成功");
		// finishAll runs first, then the saved token is set to empty, and only then is
		// LoginActivity started.
		AppManager.get().finishAll();
		UserSP.get().setToken("");
		startActivity(LoginActivity.class);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_modify_pwd;
	}
}
