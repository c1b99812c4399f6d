/*
 * Wires VipApproveActivity to its layout. The constructor looks up each id in the source view,
 * stores the view in the matching activity field, and attaches debouncing click listeners that
 * call the activity's handler methods. Views that carry a listener are also kept in private fields
 * so unbind() can detach them later. unbind() nulls the activity's fields and the listeners and
 * may run only once; a second call throws.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipApproveActivity_ViewBinding implements Unbinder {
  private VipApproveActivity target;

  /**
   * Kept only to remove the click listeners in unbind(); rl_company_layout and btn_reset_approve
   * have no activity field, so these are their only references.
   */
  private View rlHuaweiLayoutView;
  private View rlPaymentLayoutView;
  private View btnPaymentView;
  private View rlCompanyLayoutView;
  private View btnResetApproveView;

  @UiThread
  public VipApproveActivity_ViewBinding(VipApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipApproveActivity_ViewBinding(final VipApproveActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // findRequiredView throws with this description if the id is missing. castView then checks the
    // type, because the same view serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.rl_huawei_layout, "field 'rlHuaweiLayout' and method 'onGotoHuaweiView'");
    target.rlHuaweiLayout = Utils.castView(view, R.id.rl_huawei_layout, "field 'rlHuaweiLayout'", RelativeLayout.class);
    rlHuaweiLayoutView = view;
    // DebouncingOnClickListener drops any click that comes before the main thread has run again
    // after the first, so a double tap starts only one approval screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoHuaweiView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_layout, "field 'rlPaymentLayout' and method 'onGotoPaymentView'");
    target.rlPaymentLayout = Utils.castView(view, R.id.rl_payment_layout, "field 'rlPaymentLayout'", RelativeLayout.class);
    rlPaymentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoPaymentView();
      }
    });
    // Views without a handler use findRequiredViewAsType, which combines the lookup and the type
    // check.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvStatusHuawei = Utils.findRequiredViewAsType(source, R.id.tv_status_huawei, "field 'tvStatusHuawei'", TextView.class);
    target.tvStatusPayment = Utils.findRequiredViewAsType(source, R.id.tv_status_payment, "field 'tvStatusPayment'", TextView.class);
    target.includeAuthNoLayout = Utils.findRequiredViewAsType(source, R.id.include_auth_no_layout, "field 'includeAuthNoLayout'", LinearLayout.class);
    target.includeAuthSuccessHuaweiLayout = Utils.findRequiredViewAsType(source, R.id.include_auth_success_huawei_layout, "field 'includeAuthSuccessHuaweiLayout'", RelativeLayout.class);
    target.includeAuthSuccessMoneyLayout = Utils.findRequiredViewAsType(source, R.id.include_auth_success_money_layout, "field 'includeAuthSuccessMoneyLayout'", RelativeLayout.class);
    target.includeAuthWaitLayout = Utils.findRequiredViewAsType(source, R.id.include_auth_wait_layout, "field 'includeAuthWaitLayout'", RelativeLayout.class);
    target.includeAuthFailLayout = Utils.findRequiredViewAsType(source, R.id.include_auth_fail_layout, "field 'includeAuthFailLayout'", RelativeLayout.class);
    target.civAvatarHuawei = Utils.findRequiredViewAsType(source, R.id.civ_avatar_huawei, "field 'civAvatarHuawei'", CircleImageView.class);
    target.civAvatarPayment = Utils.findRequiredViewAsType(source, R.id.civ_avatar_payment, "field 'civAvatarPayment'", CircleImageView.class);
    target.tvUsernameHuawei = Utils.findRequiredViewAsType(source, R.id.tv_username_huawei, "field 'tvUsernameHuawei'", TextView.class);
    target.tvUsernamePayment = Utils.findRequiredViewAsType(source, R.id.tv_username_payment, "field 'tvUsernamePayment'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onRenewalFee'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewalFee();
      }
    });
    target.txtFailReason = Utils.findRequiredViewAsType(source, R.id.txt_fail_reason, "field 'txtFailReason'", TextView.class);
    // Only the handler is bound here, so the view is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_company_layout, "method 'onGotoCompanyView'");
    rlCompanyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCompanyView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_approve, "method 'onResetApprove'");
    btnResetApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetApprove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second unbind() finds null and
    // throws IllegalStateException.
    VipApproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views cannot be reached through it after
    // unbinding.
    target.tlToolbar = null;
    target.rlHuaweiLayout = null;
    target.rlPaymentLayout = null;
    target.msvStatusView = null;
    target.tvStatusHuawei = null;
    target.tvStatusPayment = null;
    target.includeAuthNoLayout = null;
    target.includeAuthSuccessHuaweiLayout = null;
    target.includeAuthSuccessMoneyLayout = null;
    target.includeAuthWaitLayout = null;
    target.includeAuthFailLayout = null;
    target.civAvatarHuawei = null;
    target.civAvatarPayment = null;
    target.tvUsernameHuawei = null;
    target.tvUsernamePayment = null;
    target.tvExpireDate = null;
    target.btnPayment = null;
    target.txtFailReason = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target, which would keep the activity reachable from the views.
    rlHuaweiLayoutView.setOnClickListener(null);
    rlHuaweiLayoutView = null;
    rlPaymentLayoutView.setOnClickListener(null);
    rlPaymentLayoutView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
    rlCompanyLayoutView.setOnClickListener(null);
    rlCompanyLayoutView = null;
    btnResetApproveView.setOnClickListener(null);
    btnResetApproveView = null;
  }
}
