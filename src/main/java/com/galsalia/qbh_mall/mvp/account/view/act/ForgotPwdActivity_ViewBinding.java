/*
 * Connects a ForgotPwdActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields and sends clicks on the code button to onSendCode, and unbind
 * undoes both. The one-argument constructor searches the window's decor view, so the content view
 * must already be set, and unbind may run only once.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already released.
   */
  private ForgotPwdActivity target;

  /**
   * Kept here as well as in the activity field so that unbind can still detach the click listener
   * after the field is set to null.
   */
  private View cdtvGetCodeView;

  @UiThread
  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing from source or the view has another type.
    target.llPhoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'llPhoneLayout'", LinearLayout.class);
    target.llNewPwdLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_pwd_layout, "field 'llNewPwdLayout'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onSendCode'");
    target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    cdtvGetCodeView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread runs the
    // reset it posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.cbIsShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbIsShowPwd'", CheckBox.class);
    target.cbIsShowPwdNew = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_new, "field 'cbIsShowPwdNew'", CheckBox.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // A second call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhoneLayout = null;
    target.llNewPwdLayout = null;
    target.etPhone = null;
    target.cdtvGetCode = null;
    target.etCode = null;
    target.etPwd = null;
    target.etNewPwd = null;
    target.cbIsShowPwd = null;
    target.cbIsShowPwdNew = null;
    target.tlToolbar = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    cdtvGetCodeView.setOnClickListener(null);
    cdtvGetCodeView = null;
  }
}
