/*
 * Connects EditInvoiceActivity to its layout: it finds fifteen views under a root view and assigns
 * them to the activity's fields, and it clears them on unbind. Three of those views are also click
 * targets: the company icon, the person icon and the address row. Each one routes its clicks to
 * onViewClicked with the clicked view. A lookup throws if an id is missing or its view has the
 * wrong type, so the layout must contain every id listed here.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class EditInvoiceActivity_ViewBinding implements Unbinder {
  private EditInvoiceActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131296482;

  private View view2131296486;

  private View view2131297150;

  @UiThread
  public EditInvoiceActivity_ViewBinding(EditInvoiceActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInvoiceActivity_ViewBinding(final EditInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView. The cast throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_choose_company, "field 'ivChooseCompany' and method 'onViewClicked'");
    target.ivChooseCompany = Utils.castView(view, R.id.iv_choose_company, "field 'ivChooseCompany'", ImageView.class);
    view2131296482 = view;
    // The clicked view is passed through, so the switch in onViewClicked picks its branch from the
    // view's id; debouncing turns a quick double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_person, "field 'ivChoosePerson' and method 'onViewClicked'");
    target.ivChoosePerson = Utils.castView(view, R.id.iv_choose_person, "field 'ivChoosePerson'", ImageView.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are not clickable and are bound directly by type.
    target.tvChoosePerson = Utils.findRequiredViewAsType(source, R.id.tv_choose_person, "field 'tvChoosePerson'", TextView.class);
    target.etInvoiceHead = Utils.findRequiredViewAsType(source, R.id.et_invoice_head, "field 'etInvoiceHead'", EditText.class);
    target.etIdentifierNumber = Utils.findRequiredViewAsType(source, R.id.et_identifier_number, "field 'etIdentifierNumber'", EditText.class);
    target.etCompanyTel = Utils.findRequiredViewAsType(source, R.id.et_company_tel, "field 'etCompanyTel'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.llExtraInfo = Utils.findRequiredViewAsType(source, R.id.ll_extra_info, "field 'llExtraInfo'", LinearLayout.class);
    target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "field 'rlChooseAddress' and method 'onViewClicked'");
    target.rlChooseAddress = Utils.castView(view, R.id.rl_choose_address, "field 'rlChooseAddress'", RelativeLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReceiveEmail = Utils.findRequiredViewAsType(source, R.id.et_receive_email, "field 'etReceiveEmail'", EditText.class);
    target.rlReceiveEmail = Utils.findRequiredViewAsType(source, R.id.rl_receive_email, "field 'rlReceiveEmail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInvoiceActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity after unbind.
    target.tlToolbar = null;
    target.ivChooseCompany = null;
    target.ivChoosePerson = null;
    target.tvChoosePerson = null;
    target.etInvoiceHead = null;
    target.etIdentifierNumber = null;
    target.etCompanyTel = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.etCompanyAddress = null;
    target.llExtraInfo = null;
    target.tvChooseAddress = null;
    target.rlChooseAddress = null;
    target.etReceiveEmail = null;
    target.rlReceiveEmail = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity alive.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
  }
}
