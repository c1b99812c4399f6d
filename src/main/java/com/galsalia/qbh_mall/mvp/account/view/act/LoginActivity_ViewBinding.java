/*
 * Connects a LoginActivity to its layout. The constructor finds each required view by id, assigns
 * the activity's view fields and attaches debounced click listeners that call its handlers, and
 * unbind reverses both. Seven views get listeners; three of them (the register button and the two
 * protocol links) have no field on the activity and are held only here. The one-argument
 * constructor searches the window's decor view, so the content view must already be set, and
 * unbind may run only once.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind sees null and throws.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, even after the matching
   * activity field is set to null or when the activity has no such field.
   */
  private View llPhoneAndPwdLoginTvView;

  private View tvForgotPwdView;

  private View btnLoginView;

  private View cdtvSendCodeView;

  private View btnRegisterView;

  private View tvRegisterProtocolView;

  private View tvUserProtocolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException naming the field in
    // the description string.
    target.llPhoneAndPwdLoginLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_and_pwd_login, "field 'llPhoneAndPwdLoginLayout'", LinearLayout.class);
    target.llPhoneLoginLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLoginLayout'", LinearLayout.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // handler, and the description names both so a failure points at each.
    view = Utils.findRequiredView(source, R.id.ll_phone_and_pwd_login_tv, "field 'llPhoneAndPwdLoginTv' and method 'onSwitchLogin'");
    target.llPhoneAndPwdLoginTv = Utils.castView(view, R.id.ll_phone_and_pwd_login_tv, "field 'llPhoneAndPwdLoginTv'", LinearLayout.class);
    llPhoneAndPwdLoginTvView = view;
    // Repeat clicks that arrive before the main thread runs the reset posted after a click are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd' and method 'onForgotPwd'");
    target.tvForgotPwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'", TextView.class);
    tvForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPwd();
      }
    });
    target.tvPhoneNumberLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_login, "field 'tvPhoneNumberLogin'", TextView.class);
    // onLogin reads text fields that are bound further down. This is fine because the constructor
    // finishes on the UI thread before any click can be delivered.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.etPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone_phone, "field 'etPhonePhone'", TextInputEditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_input_phone_code, "field 'etPhoneCode'", TextInputEditText.class);
    target.etPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_input_pwd_phone, "field 'etPwdPhone'", TextInputEditText.class);
    target.etPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd_pwd, "field 'etPwdPwd'", TextInputEditText.class);
    // The countdown view uses the same cdtv_get_code id as the forgot-password screen, but here it
    // is stored under the name cdtvSendCode.
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvSendCode' and method 'onSendCode'");
    target.cdtvSendCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvSendCode'", CountDownTextView.class);
    cdtvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    target.cbPtotocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbPtotocol'", CheckBox.class);
    // Only a method is bound to this id, so the view is kept in btnRegisterView and nowhere else.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onGotoRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onGotoWebView'");
    tvRegisterProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoWebView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'gotoUserProtocolView'");
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserProtocolView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to views of the old layout.
    target.llPhoneAndPwdLoginLayout = null;
    target.llPhoneLoginLayout = null;
    target.llPhoneAndPwdLoginTv = null;
    target.tvForgotPwd = null;
    target.tvPhoneNumberLogin = null;
    target.btnLogin = null;
    target.etPhonePhone = null;
    target.etPhoneCode = null;
    target.etPwdPhone = null;
    target.etPwdPwd = null;
    target.cdtvSendCode = null;
    target.cbPtotocol = null;

    // Each listener holds the activity through its anonymous class, and clearing it breaks that
    // link from the view side.
    llPhoneAndPwdLoginTvView.setOnClickListener(null);
    llPhoneAndPwdLoginTvView = null;
    tvForgotPwdView.setOnClickListener(null);
    tvForgotPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    cdtvSendCodeView.setOnClickListener(null);
    cdtvSendCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvRegisterProtocolView.setOnClickListener(null);
    tvRegisterProtocolView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
  }
}
