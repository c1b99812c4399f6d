/*
 * Looks up the invoice edit screen's views under a root view, stores them in the activity's
 * fields, and sends taps on seven of them to the activity's single onViewClicked handler. The
 * unbind method undoes all of this. The two-argument constructor does the lookups in order, and
 * Butter Knife's required-view helpers throw if a view is missing or has the wrong type. Each
 * tappable view also goes into a private field of its own, so unbind can still reach it after the
 * activity's fields are cleared. Unbinding works only once; a second call throws.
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

public class ApplyInvoiceEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Once it is null, that marks the bindings as already cleared.
   */
  private ApplyInvoiceEditActivity target;

  /**
   * Each of these private View fields holds one tappable view. Unbind nulls the activity's fields
   * first, so these separate references are what let it remove the listeners afterwards.
   */
  private View view2131231086;

  private View view2131231089;

  private View view2131231125;

  private View view2131231099;

  private View view2131231088;

  private View view2131231087;

  private View view2131231416;

  @UiThread
  public ApplyInvoiceEditActivity_ViewBinding(ApplyInvoiceEditActivity target) {
    // Uses the whole window's decor view as the search root. The activity's layout must already be
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInvoiceEditActivity_ViewBinding(final ApplyInvoiceEditActivity target, View source) {
    this.target = target;

    View view;
    // The lookup checks the found view against the project's own Toolbar class, not the platform
    // toolbar.
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", Toolbar.class);
    // The description string names the field and the handler. It only appears in the exception
    // message when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_choose_company, "field 'mIvChooseCompany' and method 'onViewClicked'");
    target.mIvChooseCompany = Utils.castView(view, R.id.iv_choose_company, "field 'mIvChooseCompany'", ImageView.class);
    view2131231086 = view;
    // The Butter Knife debouncing listener drops a repeat click that arrives before the earlier
    // one has been released, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_person, "field 'mIvChoosePerson' and method 'onViewClicked'");
    target.mIvChoosePerson = Utils.castView(view, R.id.iv_choose_person, "field 'mIvChoosePerson'", ImageView.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and type-checked in one call, and no separate reference is
    // kept for them.
    target.mTvChoosePerson = Utils.findRequiredViewAsType(source, R.id.tv_choose_person, "field 'mTvChoosePerson'", TextView.class);
    target.mEtInvoiceHead = Utils.findRequiredViewAsType(source, R.id.et_invoice_head, "field 'mEtInvoiceHead'", EditText.class);
    target.mEtIdentifierNumber = Utils.findRequiredViewAsType(source, R.id.et_identifier_number, "field 'mEtIdentifierNumber'", EditText.class);
    target.mEtCompanyTel = Utils.findRequiredViewAsType(source, R.id.et_company_tel, "field 'mEtCompanyTel'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
    target.mEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'mEtCompanyAddress'", EditText.class);
    target.mLlExtraInfo = Utils.findRequiredViewAsType(source, R.id.ll_extra_info, "field 'mLlExtraInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_paper_invoice, "field 'mIvPaperInvoice' and method 'onViewClicked'");
    target.mIvPaperInvoice = Utils.castView(view, R.id.iv_paper_invoice, "field 'mIvPaperInvoice'", ImageView.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_electronic_invoice, "field 'mIvElectronicInvoice' and method 'onViewClicked'");
    target.mIvElectronicInvoice = Utils.castView(view, R.id.iv_electronic_invoice, "field 'mIvElectronicInvoice'", ImageView.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_normal, "field 'mIvChooseNormal' and method 'onViewClicked'");
    target.mIvChooseNormal = Utils.castView(view, R.id.iv_choose_normal, "field 'mIvChooseNormal'", ImageView.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_expert, "field 'mIvChooseExpert' and method 'onViewClicked'");
    target.mIvChooseExpert = Utils.castView(view, R.id.iv_choose_expert, "field 'mIvChooseExpert'", ImageView.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'mTvChooseAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "field 'mRlChooseAddress' and method 'onViewClicked'");
    // The view under this id must be a LinearLayout or a subclass of it, or the type check throws.
    target.mRlChooseAddress = Utils.castView(view, R.id.rl_choose_address, "field 'mRlChooseAddress'", LinearLayout.class);
    view2131231416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtReceiveEmail = Utils.findRequiredViewAsType(source, R.id.et_receive_email, "field 'mEtReceiveEmail'", EditText.class);
    target.mRlReceiveEmail = Utils.findRequiredViewAsType(source, R.id.rl_receive_email, "field 'mRlReceiveEmail'", RelativeLayout.class);
    target.mTvChooseExpert = Utils.findRequiredViewAsType(source, R.id.tv_choose_expert, "field 'mTvChooseExpert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInvoiceEditActivity target = this.target;
    // Clearing the target first means a second unbind stops here instead of calling into listeners
    // that were already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not dereference them.
    target.mTlToolbar = null;
    target.mIvChooseCompany = null;
    target.mIvChoosePerson = null;
    target.mTvChoosePerson = null;
    target.mEtInvoiceHead = null;
    target.mEtIdentifierNumber = null;
    target.mEtCompanyTel = null;
    target.mEtBankName = null;
    target.mEtBankAccount = null;
    target.mEtCompanyAddress = null;
    target.mLlExtraInfo = null;
    target.mIvPaperInvoice = null;
    target.mIvElectronicInvoice = null;
    target.mIvChooseNormal = null;
    target.mIvChooseExpert = null;
    target.mTvChooseAddress = null;
    target.mRlChooseAddress = null;
    target.mEtReceiveEmail = null;
    target.mRlReceiveEmail = null;
    target.mTvChooseExpert = null;

    // Removing each listener drops the anonymous object that points back to the activity. The view
    // is then released from this binder as well.
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
  }
}
