/*
 * Connects the verification activity's fields to views in its layout and routes clicks on the
 * upload and submit buttons to onViewClicked. The constructor looks up each view by id and casts
 * it to the field's type, failing with an error that names the field if the view is missing or of
 * the wrong type. unbind later clears every field and both listeners.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class CompanyVipApproveActivity_ViewBinding implements Unbinder {
  private CompanyVipApproveActivity target;

  private View btnUploadLicenseView;
  private View btnSubmitView;

  @UiThread
  public CompanyVipApproveActivity_ViewBinding(CompanyVipApproveActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyVipApproveActivity_ViewBinding(final CompanyVipApproveActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_license, "field 'btnUploadLicense' and method 'onViewClicked'");
    target.btnUploadLicense = Utils.castView(view, R.id.btn_upload_license, "field 'btnUploadLicense'", Button.class);
    // The button view is held separately so unbind can remove its listener.
    btnUploadLicenseView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a fast double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameSimple = Utils.findRequiredViewAsType(source, R.id.et_name_simple, "field 'etNameSimple'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyVipApproveActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.etName = null;
    target.etCode = null;
    target.etAddress = null;
    target.imgLicense = null;
    target.btnUploadLicense = null;
    target.btnSubmit = null;
    target.etNameSimple = null;

    btnUploadLicenseView.setOnClickListener(null);
    btnUploadLicenseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
