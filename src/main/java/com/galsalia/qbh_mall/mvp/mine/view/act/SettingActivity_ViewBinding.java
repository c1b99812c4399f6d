/*
 * Connects SettingActivity to its layout: it looks up the toolbar and six TextViews and stores
 * them in the activity's fields, then attaches click handlers that call the activity's annotated
 * methods. Each clickable view is also kept in a field of this class, so unbind can detach its
 * listeners and drop every reference. The constructor must run before the activity touches its
 * views, and unbind may run only once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

/**
 * Holds the activity and each clickable view from construction until unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * Each of these fields keeps one clickable view only so unbind can remove its listeners later.
   */
  private View view2131231249;

  private View view2131231401;

  private View view2131231452;

  private View view2131231447;

  private View view2131231431;

  private View view2131231415;

  private View view2131231432;

  private View view2131231433;

  private View view2131231417;

  private View view2131230807;

  private View view2131231412;

  private View view2131231429;

  private View view2131231423;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, with the quoted field name in the message, if the id is missing
    // or the view has a different type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvCustomerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone_number, "field 'tvCustomerPhoneNumber'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvInfoUse = Utils.findRequiredViewAsType(source, R.id.tv_info_use, "field 'tvInfoUse'", TextView.class);
    target.tvInfoShare = Utils.findRequiredViewAsType(source, R.id.tv_info_share, "field 'tvInfoShare'", TextView.class);
    target.tvIcpNo = Utils.findRequiredViewAsType(source, R.id.tv_icp_no, "field 'tvIcpNo'", TextView.class);
    // The description names the target method, so a missing row is reported against its handler.
    view = Utils.findRequiredView(source, R.id.ll_user_info_layout, "method 'onGotoUserInfoView'");
    view2131231249 = view;
    // The debouncing listener ignores taps that follow each other in quick succession, so a fast
    // double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoUserInfoView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_layout, "method 'onGotoAboutWeView'");
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoAboutWeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push1_layout, "method 'gotoNotiSetting'");
    view2131231452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNotiSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privance_layout, "method 'gotoPrivance'");
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPrivance();
      }
    });
    // This one row gets both a click handler and a long-click handler, and the description names
    // both methods.
    view = Utils.findRequiredView(source, R.id.rl_icp_layout, "method 'gotoIcpWebview' and method 'copyIcp'");
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoIcpWebview();
      }
    });
    // Plain long-click listener that returns copyIcp's result. A true result consumes the press,
    // so the debounced click does not run as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.copyIcp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update_layout, "method 'onCheckUpdate'");
    view2131231415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_share_layout, "method 'onInfoShareClick'");
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_use_layout, "method 'onInfoUseClick'");
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoUseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache_layout, "method 'onClearCache'");
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCache();
      }
    });
    // Logout is a button rather than a layout row but is wired the same way.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogout'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_layout, "method 'onCallService'");
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallService();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center_layout, "method 'onGotoHelpCenterView'");
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoHelpCenterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_destroy_account, "method 'onDestroyAccount'");
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestroyAccount();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call is caught by the check above.
    this.target = null;

    // Nulls the activity's view fields, so code running after unbind sees null instead of stale
    // views.
    target.tlToolbar = null;
    target.tvCacheSize = null;
    target.tvCustomerPhoneNumber = null;
    target.tvVersion = null;
    target.tvInfoUse = null;
    target.tvInfoShare = null;
    target.tvIcpNo = null;

    // Each click listener is removed before its field is dropped, because the listener holds a
    // reference to the activity.
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231452.setOnClickListener(null);
    view2131231452 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131231431.setOnClickListener(null);
    // The ICP row also had a long-click listener, so both are removed.
    view2131231431.setOnLongClickListener(null);
    view2131231431 = null;
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
  }
}
