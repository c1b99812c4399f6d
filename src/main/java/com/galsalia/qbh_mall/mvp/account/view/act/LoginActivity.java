/*
 * Runs the login screen, which has two modes in one view: phone plus password, and phone plus SMS
 * code; the visible panel decides which mode is active. Click handlers check input locally, show a
 * toast for the first failed check, and otherwise call LoginPresenter. The presenter answers
 * through the LoginContract.View callbacks defined here. On success the activity saves the user's
 * details with EasySP, resumes push, registers or logs in a chat account built from the user id in
 * the background, and opens the main screen.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.helpdesk.callback.Callback;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.entity.user.UserResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.contract.LoginContract;
import com.galsalia.qbh_mall.mvp.account.presenter.LoginPresenter;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.galsalia.qbh_mall.pusher.JPushUtil;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.white.easysp.EasySP;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    private static final String TAG = "LoginActivity";
    /**
     * Sent with an article request and handed back to getArticleTitleSuccess, which uses it to
     * pick the page to open. REGISTER_PROTOCOL below works the same way.
     */
    public static final int USER_PROTOCOL = 0x101;              //用户协议标识
    public static final int REGISTER_PROTOCOL = 0x102;          //隐私协议标识

    @BindView(R.id.ll_phone_and_pwd_login)
    LinearLayout llPhoneAndPwdLoginLayout;
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLoginLayout;
    @BindView(R.id.ll_phone_and_pwd_login_tv)
    LinearLayout llPhoneAndPwdLoginTv;
    @BindView(R.id.tv_forgot_pwd)
    TextView tvForgotPwd;                                           //忘记密码
    @BindView(R.id.tv_phone_number_login)
    TextView tvPhoneNumberLogin;                                    //手机验证码登陆

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_input_phone_phone)
    TextInputEditText etPhonePhone;                                 //手机登录手机号
    @BindView(R.id.et_input_phone_code)
    TextInputEditText etPhoneCode;                                  //手机登录验证码
    @BindView(R.id.et_input_pwd_phone)
    TextInputEditText etPwdPhone;                                   //密码登录手机号
    @BindView(R.id.et_input_pwd_pwd)
    TextInputEditText etPwdPwd;                                     //密码登录密码

    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvSendCode;

    /**
     * Both login modes refuse to submit until this box is ticked.
     */
    @BindView(R.id.cb_protocol)
    CheckBox cbPtotocol;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @OnClick(R.id.btn_login)
    public void onLogin() {
        hideSoftKeyboard();
        // The password panel is in use when the code panel is GONE. Any other visibility,
        // including INVISIBLE, takes the code path.
        if (llPhoneLoginLayout.getVisibility() == View.GONE) {                      //手机/密码登录
            String phone = etPwdPhone.getText().toString().trim();
            String pwd = etPwdPwd.getText().toString().trim();

            // Checks run in order and stop at the first failure, so a bad phone is reported even
            // when the password is also wrong and the box is unticked.
            if (!TextUtil.isMobileNO(phone)) {                                      //判断手机号码输入是否正确
                toast(getString(R.string.please_input_correct_phone));
            } else if (!TextUtil.isLengthRange(pwd, 6, 16)) {                       //判断密码输入是否正确
                toast(getString(R.string.please_input_correct_pwd));
            } else if (!cbPtotocol.isChecked()){
                toast(getString(R.string.agree_to_the_agreement));
            } else {
                // The loading indicator stays up until the presenter calls loginSuccess or
                // failure.
                hideInputMethod();
                showLoading();
                mPresenter.loginByPwd(phone, pwd);
            }
        } else {                                                                    //手机/验证码登录
            String phone = etPhonePhone.getText().toString().trim();
            String code = etPhoneCode.getText().toString().trim();
            if (!TextUtil.isMobileNO(phone)) {                                      //判断手机号码输入是否正确
                toast(getString(R.string.please_input_correct_phone));
            } else if (TextUtils.isEmpty(code) || code.length() != 6) {             //判断验证码输入是否正确
                toast(getString(R.string.please_input_6_code));
            } else if (!cbPtotocol.isChecked()){
                toast(getString(R.string.agree_to_the_agreement));
            } else {
                hideInputMethod();
                showLoading();
                mPresenter.loginByCode(phone, code);
            }
        }
    }

    @OnClick(R.id.ll_phone_and_pwd_login_tv)
    public void onSwitchLogin() {
        // The label text is the only record of the mode, and it names the mode a tap will switch
        // to. For example, while it reads phone_number_login, a tap shows the code panel and
        // changes the label to phone_and_pwd_login.
        String loginBtnName = tvPhoneNumberLogin.getText().toString().trim();
        if (loginBtnName.equals(getResources().getString(R.string.phone_number_login))) {        //手机验证码登陆
            llPhoneAndPwdLoginLayout.setVisibility(View.GONE);
            llPhoneLoginLayout.setVisibility(View.VISIBLE);
            tvPhoneNumberLogin.setText(getResources().getString(R.string.phone_and_pwd_login));
        } else {                                                                                 //手机密码登陆
            llPhoneAndPwdLoginLayout.setVisibility(View.VISIBLE);
            llPhoneLoginLayout.setVisibility(View.GONE);
            tvPhoneNumberLogin.setText(getResources().getString(R.string.phone_number_login));
        }
    }

    @OnClick(R.id.tv_forgot_pwd)
    public void onForgotPwd() {
        hideInputMethod();
        startActivity(ForgotPwdActivity.class);
    }

    @OnClick(R.id.cdtv_get_code)
    public void onSendCode() {
        // Reads the phone from the code-login field, not the password-login one.
        String phone = etPhonePhone.getText().toString().trim();
        if (TextUtil.isMobileNO(phone)) {
            hideInputMethod();
            // The countdown starts as soon as the request is sent, without waiting for
            // sendCodeSuccess.
            cdtvSendCode.start();
            // Login is the purpose tag sent with the phone; RegisterActivity sends Regist for the
            // same call.
            mPresenter.getCode(phone, "Login");
        } else {
            toast(getString(R.string.please_input_correct_phone));
        }
    }

    @OnClick(R.id.btn_register)
    public void onGotoRegister() {
        startActivity(RegisterTypeActivity.class);
    }

    @Override
    public void loginSuccess(final UserResult result) {
        dismissLoading();
        //恢复消息推送
        JPushUtil.resumePush(getApplicationContext());
        //设置极光别名
        boolean hasSet = EasySP.init(this).getBoolean("jpush_alias", false);
        String phone = EasySP.init(this).getString("phone", "");
        if (!hasSet || !phone.equals(result.getPhone())) {
            JPushUtil.setAlias(result.getId() + "");
        }
        // Chat credentials come only from the user id, so the same values are rebuilt on every
        // login. For example, id 42 gives username_42 and password_42.
        final String username = "username_" + result.getId();
        final String password = "password_" + result.getId();
        EasySP.init(this).putString("nickname", result.getNickName());
        // Because phone is overwritten after the comparison above, the next login with the same
        // phone skips the alias step once the flag is set.
        EasySP.init(this).putString("phone", result.getPhone());
        EasySP.init(this).putString("viptype", result.getVipType());
        //注册环信id
        HXIMUtil.register(username, password, new Callback() {
            @Override
            public void onSuccess() {
                HXIMUtil.login(username, password, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Credentials are saved only after the chat login succeeds, so a failed
                        // login leaves any earlier stored values in place.
                        EasySP.init(LoginActivity.this).putString("hx_username", username);
                        EasySP.init(LoginActivity.this).putString("hx_password", password);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Logger.get().e("HX login failed: " + i + " " + s);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                // Any other registration error ends the chain: no login is tried and nothing is
                // stored.
                if (i == 203) {
                    //用户已存在则登陆
                    HXIMUtil.login(username, password, new Callback() {
                        @Override
                        public void onSuccess() {
                            EasySP.init(LoginActivity.this).putString("hx_username", username);
                            EasySP.init(LoginActivity.this).putString("hx_password", password);
                        }

                        @Override
                        public void onError(int i, String s) {
                            Logger.get().e("HX login failed: " + i + " " + s);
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
        // The main screen opens right away, without waiting for the chat account steps above.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void sendCodeSuccess() {
        toast("发送验证码成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cdtvSendCode.release();
    }

    @Override
    public void getArticleTitleSuccess(String data, int protocolType) {
        // The protocol type is the one the click handler sent. The article title in data is passed
        // on with the page address, and any other type opens nothing.
        switch (protocolType) {
            case USER_PROTOCOL:             //用户协议
                WebViewActivity.toThisActivity(this, data, BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=RegProtocol");
                break;
            case REGISTER_PROTOCOL:         //隐私协议
                WebViewActivity.toThisActivity(this, data, BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=PrivacyPolicy");
                break;
        }
    }

    @OnClick(R.id.tv_register_protocol)
    public void onGotoWebView() {
        // PrivacyPolicy pairs with REGISTER_PROTOCOL, so getArticleTitleSuccess opens the
        // privacy-policy article.
        mPresenter.systemArticleTitle("PrivacyPolicy", REGISTER_PROTOCOL);
    }

    @OnClick(R.id.tv_user_protocol)
    public void gotoUserProtocolView() {
        mPresenter.systemArticleTitle("RegProtocol", USER_PROTOCOL);
    }
}
