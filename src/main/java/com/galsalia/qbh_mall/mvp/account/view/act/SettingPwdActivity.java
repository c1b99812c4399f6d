/*
 * Lets a user set a password using a token and phone number passed as intent extras, then logs in
 * with it and prepares push and chat accounts. The toolbar's right button validates the two
 * entries and hands the password and token to SettingPwdPresenter, which reports back through
 * failure or setPwdSuccess. On success the activity logs in by phone and password, stores the
 * returned token, sets up JPush and Hyphenate chat identities, and moves to MainActivity. Two
 * checkboxes switch each field between masked and plain text.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;

import com.hyphenate.helpdesk.callback.Callback;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.common.utils.AppManager;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.user.UserResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.contract.SettingPwdContract;
import com.galsalia.qbh_mall.mvp.account.presenter.SettingPwdPresenter;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.pusher.JPushUtil;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.white.easysp.EasySP;

public class SettingPwdActivity extends BaseMvpActivity<SettingPwdPresenter> implements SettingPwdContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.cb_is_show_pwd)
    CheckBox cbIsShowPwd;
    @BindView(R.id.cb_is_show_pwd_new)
    CheckBox cbIsShowPwdNew;

    /**
     * Both come from the starting intent's extras. Phone is used for the automatic login after the
     * password is set, and token for the presenter call.
     */
    private String phone;
    private String token;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    public SettingPwdPresenter createPresenter() {
        return new SettingPwdPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras both fields stay null; when extras exist but lack "phone", phone
            // becomes the empty string.
            token = bundle.getString("token");
            phone = bundle.getString("phone", "");
        }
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
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                String pwd = etPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                // Only the first field is length-checked; because the second must equal it, the
                // second inherits the same bounds. For example, "abc12" (5 chars) is rejected,
                // while "abc123" typed twice reaches the presenter.
                if (!TextUtil.isLengthRange(pwd, 6, 16)) {
                    toast(getString(R.string.please_input_correct_pwd));
                } else if (!pwd.equals(newPwd)) {
                    toast(getString(R.string.pwd_different));
                } else {
                    // The loading indicator stays up until failure or setPwdSuccess dismisses it.
                    showLoading();
                    mPresenter.setPwd(pwd, token);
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

    /**
     * Checked applies the masking transformation and unchecked shows plain text. The cursor is
     * moved back to the end because swapping the transformation method can reposition it.
     */
    private void showOrHidePwd(Boolean isChecked, EditText editText) {
        editText.setTransformationMethod(isChecked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        editText.setSelection(editText.length());
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void setPwdSuccess(String pwd) {
        dismissLoading();
        // The automatic login pairs the phone from the intent extras with the password just
        // confirmed.
        toast("注册成功");
        //用新密码自动登录
        Http.get().apiService(UserApi.class).loginByPwd(phone, pwd)
                .compose(RxUtil.translate(this))
                .subscribe(new RxObserver<UserResult>(this) {
                    @Override
                    protected void error(String code, String msg) {
                        // On a login error the flow calls AppManager.finishWithoutTarget with
                        // LoginActivity instead of opening MainActivity.
                        AppManager.get().finishWithoutTarget(LoginActivity.class);
                    }

                    @Override
                    protected void success(UserResult result) {
                        if (result != null) {
                            // The authentication value is saved as the session token before any
                            // push or chat setup.
                            UserSP.get().setToken(result.getAuthentication());
                            JPushUtil.resumePush(getApplicationContext());
                            //设置JPush别名
                            boolean aliasSet = EasySP.init(SettingPwdActivity.this).getBoolean("jpush_alias", false);
                            String cachePhone = EasySP.init(SettingPwdActivity.this).getString("phone", "");
                            // The alias is set when no alias flag is stored, or when the cached
                            // phone differs from the logged-in one. On a first login the cached
                            // phone is "", so any real phone triggers setAlias with the user id,
                            // e.g. "42".
                            if (!aliasSet || !cachePhone.equals(result.getPhone())) {
                                JPushUtil.setAlias(result.getId() + "");
                            }
                            // Chat credentials are derived from the user id, so id 42 gives
                            // username_42 and password_42. The same pair is used for registration
                            // and for login.
                            final String username = "username_" + result.getId();
                            final String password = "password_" + result.getId();
                            EasySP.init(SettingPwdActivity.this).putString("nickname", result.getNickName());
                            // The phone stored here is what the next login compares against in the
                            // alias check above.
                            EasySP.init(SettingPwdActivity.this).putString("phone", result.getPhone());
                            // Registration is tried first. On success the account logs in, and the
                            // credentials are then stored as hx_username and hx_password.
                            HXIMUtil.register(username, password, new Callback() {
                                @Override
                                public void onSuccess() {
                                    HXIMUtil.login(username, password, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            EasySP.init(SettingPwdActivity.this).putString("hx_username", username);
                                            EasySP.init(SettingPwdActivity.this).putString("hx_password", password);
                                        }

                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onProgress(int i, String s) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(int i, String s) {
                                    // Error code 203 is the only registration error after which
                                    // login is still attempted with the same pair; any other error
                                    // leaves chat credentials unstored.
                                    if (i == 203) {
                                        HXIMUtil.login(username, password, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                EasySP.init(SettingPwdActivity.this).putString("hx_username", username);
                                                EasySP.init(SettingPwdActivity.this).putString("hx_password", password);
                                            }

                                            @Override
                                            public void onError(int i, String s) {

                                            }

                                            @Override
                                            public void onProgress(int i, String s) {

                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                            // Navigation does not depend on the chat callbacks, which only store
                            // credentials. MainActivity is started before
                            // finishWithoutTarget(MainActivity) is called.
                            startActivity(MainActivity.class);
                            AppManager.get().finishWithoutTarget(MainActivity.class);
                        } else {
                            // A null result takes the same path as a login error.
                            AppManager.get().finishWithoutTarget(LoginActivity.class);
                        }
                    }
                });
    }
}
