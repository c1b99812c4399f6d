/*
 * Binds CommonPayActivity's annotated fields to views in its layout and routes clicks from five
 * views to its onViewClicked. The constructor looks up each view by id through findRequired calls
 * and keeps each clickable view in a field. unbind later uses those fields to clear the listeners.
 * unbind also nulls the activity's view fields and can succeed only once per binding.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class CommonPayActivity_ViewBinding implements Unbinder {
  private CommonPayActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131230830;

  private View view2131231845;

  private View view2131231469;

  private View view2131231866;

  private View view2131231116;

  @UiThread
  public CommonPayActivity_ViewBinding(CommonPayActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPayActivity_ViewBinding(final CommonPayActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvReceivingAccount = Utils.findRequiredViewAsType(source, R.id.tv_receiving_account, "field 'tvReceivingAccount'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.ivProof = Utils.findRequiredViewAsType(source, R.id.iv_proof, "field 'ivProof'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The submit button is looked up once and serves both as the btnSubmit field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230830 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot trigger onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectAccount = Utils.findRequiredViewAsType(source, R.id.ll_select_account, "field 'llSelectAccount'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The copy button has no field in the activity; it is kept here only to carry its listener.
    view = Utils.findRequiredView(source, R.id.tv_receiving_account_copy, "method 'onViewClicked'");
    view2131231845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_proof, "method 'onViewClicked'");
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_account, "method 'onViewClicked'");
    view2131231866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPayActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.msvStatusView = null;
    target.tvPayAmount = null;
    target.tvReceivingAccount = null;
    target.tvCompanyName = null;
    target.tvBankName = null;
    target.ivProof = null;
    target.etRemark = null;
    target.btnSubmit = null;
    target.llSelectAccount = null;
    target.tvTips = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131231845.setOnClickListener(null);
    view2131231845 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231866.setOnClickListener(null);
    view2131231866 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
  }
}
