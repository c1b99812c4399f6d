/*
 * Runs SMS-code sign-up for either a person or a company, chosen by extras in the starting intent.
 * The user requests a code, which starts a countdown and calls RegisterPresenter.getCode, then
 * submits phone and code. After local checks, the presenter's register or companyRegister runs,
 * and registerSuccess passes the returned token and phone on to SettingPwdActivity. The two
 * protocol links first request an article title, then open the matching web page when
 * getArticleTitleSuccess answers.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.account.contract.RegisterContract;
import com.galsalia.qbh_mall.mvp.account.presenter.RegisterPresenter;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {
    public static final int USER_PROTOCOL = 0x101;              //用户协议标识
    public static final int REGISTER_PROTOCOL = 0x102;          //隐私协议标识

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvGetCode;

    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;                //注册协议

    /**
     * The same object as this, used as the context when opening web pages.
     */
    private RegisterActivity self = this;

    /**
     * These defaults keep personal registration when no extras arrive. Only the exact value 1
     * selects it, so any other regType value takes the company path.
     */
    private String regType = "1";
    private String name = "";
    private String simpleName = "";
    private String businessLicense = "";
    private String addrDetail = "";
    private String licensePicture = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Each key falls back to its default when absent, so a partial bundle mixes passed and
        // default values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            regType = bundle.getString("regType", "1");
            name = bundle.getString("name", "");
            simpleName = bundle.getString("simpleName", "");
            businessLicense = bundle.getString("businessLicense", "");
            addrDetail = bundle.getString("addrDetail", "");
            licensePicture = bundle.getString("licensePicture", "");
        }
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void failure(String msg) {
        // Only shows the message. The loading indicator from onRegister is closed by
        // registerSuccess or registerFailed.
        toast(msg);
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
    }

    @OnClick(R.id.btn_register)
    public void onRegister() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks stop at the first failure, and the code must be exactly six characters after
        // trim, as on the login screen.
        if (!TextUtil.isMobileNO(phone)) {
            toast(getString(R.string.please_input_correct_phone));
        } else if (TextUtils.isEmpty(code) || code.length() != 6) {
            toast(getString(R.string.please_input_6_code));
        } else if (!cbProtocol.isChecked()){
            toast(getString(R.string.agree_to_the_agreement));
        } else {
            hideInputMethod();
            showLoading();
            //选择注册必传的参数
            if (regType.equals("1")){
                mPresenter.register(phone, code);                                   //默认个人注册
            }else{
                mPresenter.companyRegister(name, simpleName, businessLicense,
                        licensePicture, addrDetail, phone, code);                   //企业注册传的参数
            }
        }
    }

    @OnClick(R.id.cdtv_get_code)
    public void onSendCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtil.isMobileNO(phone)) {
            hideInputMethod();
            // Regist is the purpose tag for sign-up codes, and the countdown starts without
            // waiting for sendCodeSuccess.
            cdtvGetCode.start();
            mPresenter.getCode(phone, "Regist");
        } else {
            toast(getString(R.string.please_input_correct_phone));
        }
    }

    @Override
    public void registerSuccess(String token, String phone) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("phone", phone);
        // This activity is not finished, so it stays below SettingPwdActivity on the back stack.
        startActivity(SettingPwdActivity.class, bundle);
    }

    @Override
    public void registerFailed(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void sendCodeSuccess() {
        toast("发送验证码成功");
    }

    @Override
    public void sendCodeFailed(String msg) {
        toast("发送验证码失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is released after the base class teardown, as in LoginActivity.
        cdtvGetCode.release();
    }


    @Override
    public void getArticleTitleSuccess(String data, int protocolType) {
        // Unknown protocol types open nothing. The address uses the article type that matches the
        // request sent by the click handler.
        switch (protocolType) {
            case USER_PROTOCOL:             //用户协议
                WebViewActivity.toThisActivity(self, data, BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=RegProtocol");
                break;
            case REGISTER_PROTOCOL:         //隐私协议
                WebViewActivity.toThisActivity(self, data, BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=PrivacyPolicy");
                break;
        }
    }

    @OnClick(R.id.tv_register_protocol)
    public void onGotoWebView() {
        mPresenter.systemArticleTitle("PrivacyPolicy", REGISTER_PROTOCOL);
    }

    @OnClick(R.id.tv_user_protocol)
    public void gotoUserProtocolView() {
        mPresenter.systemArticleTitle("RegProtocol", USER_PROTOCOL);
    }
}
