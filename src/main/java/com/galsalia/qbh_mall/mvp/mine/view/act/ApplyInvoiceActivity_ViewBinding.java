/*
 * Connects an ApplyInvoiceActivity to its layout. It looks up the toolbar and four image views by
 * id and stores them in the activity's fields. Clicks on those four images and on the confirm
 * button all go to the activity's one onViewClicked handler, which tells them apart by view id.
 * The one-argument constructor searches the whole window, while the two-argument one takes any
 * root view. unbind may run only once; it clears the fields and detaches the listeners, and a
 * second call throws.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here marks the binding as already released.
   */
  private ApplyInvoiceActivity target;

  /**
   * Each clickable view is held here so unbind can detach its listener later; the confirm button
   * has no activity field, so this is its only reference.
   */
  private View view2131231125;

  private View view2131231099;

  private View view2131231088;

  private View view2131231087;

  private View view2131230795;

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    // The decor view covers the whole window, so any id in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_paper_invoice, "field 'ivPaperInvoice' and method 'onViewClicked'");
    target.ivPaperInvoice = Utils.castView(view, R.id.iv_paper_invoice, "field 'ivPaperInvoice'", ImageView.class);
    view2131231125 = view;
    // A debouncing listener drops rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_electronic_invoice, "field 'ivElectronicInvoice' and method 'onViewClicked'");
    target.ivElectronicInvoice = Utils.castView(view, R.id.iv_electronic_invoice, "field 'ivElectronicInvoice'", ImageView.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_normal, "field 'ivChooseNormal' and method 'onViewClicked'");
    target.ivChooseNormal = Utils.castView(view, R.id.iv_choose_normal, "field 'ivChooseNormal'", ImageView.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_expert, "field 'ivChooseExpert' and method 'onViewClicked'");
    target.ivChooseExpert = Utils.castView(view, R.id.iv_choose_expert, "field 'ivChooseExpert'", ImageView.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm button is bound only for its click, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // Throws on a second call instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.ivPaperInvoice = null;
    target.ivElectronicInvoice = null;
    target.ivChooseNormal = null;
    target.ivChooseExpert = null;

    // Removing each listener drops the anonymous class's hold on the activity, so a view that
    // outlives it does not keep it alive.
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
