/*
 * Binds the views of HuaweiVipApproveActivity's layout into the activity's fields, wires six
 * clickable views to the activity's handlers, and undoes both on unbind. The constructor looks
 * each id up under a source view and fails at once if a required view is absent or of the wrong
 * type. It also keeps its own reference to every view that got a listener, because four of them
 * have no field in the activity. unbind() must run exactly once: afterwards the activity's view
 * fields are null and those listeners are removed, and a second call throws.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class HuaweiVipApproveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private HuaweiVipApproveActivity target;

  /**
   * This and the similar View fields below are kept only so unbind can remove their click
   * listeners.
   */
  private View btnCardUploadView;

  private View topLayoutView;

  private View btnWorkCardUploadView;

  private View btnWechatDingdingCardUploadView;

  private View btnOtherCardUploadView;

  private View btnCommitView;

  @UiThread
  public HuaweiVipApproveActivity_ViewBinding(HuaweiVipApproveActivity target) {
    // Searches the whole window: the decor view is the root of everything the activity shows, so
    // any id in its layout is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaweiVipApproveActivity_ViewBinding(final HuaweiVipApproveActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.imgCardChoose = Utils.findRequiredViewAsType(source, R.id.img_card_choose, "field 'imgCardChoose'", ImageView.class);
    target.imgWorkCardChoose = Utils.findRequiredViewAsType(source, R.id.img_work_card_choose, "field 'imgWorkCardChoose'", ImageView.class);
    target.llRedemptionCodeView = Utils.findRequiredViewAsType(source, R.id.ll_redemption_code_view, "field 'llRedemptionCodeView'", LinearLayout.class);
    target.llWechatDingdingView = Utils.findRequiredViewAsType(source, R.id.ll_wechat_dingding_view, "field 'llWechatDingdingView'", LinearLayout.class);
    target.llOtherView = Utils.findRequiredViewAsType(source, R.id.ll_other_view, "field 'llOtherView'", LinearLayout.class);
    target.imgWechatDingdingcardChoose = Utils.findRequiredViewAsType(source, R.id.img_wechat_dingdingcard_choose, "field 'imgWechatDingdingcardChoose'", ImageView.class);
    target.imgOtherCardChoose = Utils.findRequiredViewAsType(source, R.id.img_other_card_choose, "field 'imgOtherCardChoose'", ImageView.class);
    target.cbDingding = Utils.findRequiredViewAsType(source, R.id.cb_dingding, "field 'cbDingding'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    // One view serves as both the btnCardUpload field and the onCardUpload trigger, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_card_upload, "field 'btnCardUpload' and method 'onCardUpload'");
    target.btnCardUpload = Utils.castView(view, R.id.btn_card_upload, "field 'btnCardUpload'", Button.class);
    btnCardUploadView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap yields one call to
    // onCardUpload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardUpload();
      }
    });
    target.etRedemptionCode = Utils.findRequiredViewAsType(source, R.id.et_redemption_code, "field 'etRedemptionCode'", EditText.class);
    target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'etOtherName'", EditText.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // The view at id ll_top_layout is cast to RelativeLayout; castView throws if the inflated view
    // is of another class.
    view = Utils.findRequiredView(source, R.id.ll_top_layout, "field 'rlTopLayout' and method 'onShowApproveMode'");
    target.rlTopLayout = Utils.castView(view, R.id.ll_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowApproveMode();
      }
    });
    target.tvVipMode = Utils.findRequiredViewAsType(source, R.id.tv_vip_mode, "field 'tvVipMode'", TextView.class);
    target.includeCard = Utils.findRequiredView(source, R.id.include_card, "field 'includeCard'");
    target.includeEmail = Utils.findRequiredView(source, R.id.include_email, "field 'includeEmail'");
    target.includeWorkCard = Utils.findRequiredView(source, R.id.include_word_card, "field 'includeWorkCard'");
    target.includeWechatDingdingCard = Utils.findRequiredView(source, R.id.include_wechat_dingding_card, "field 'includeWechatDingdingCard'");
    target.includeOtherCard = Utils.findRequiredView(source, R.id.include_other_card, "field 'includeOtherCard'");
    target.cdtvDownTextView = Utils.findRequiredViewAsType(source, R.id.cdtv_get_code, "field 'cdtvDownTextView'", CountDownTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // This and the next three views get a listener but no field in the activity, so only this
    // class holds them.
    view = Utils.findRequiredView(source, R.id.btn_work_card_upload, "method 'onWorkCardUpload'");
    btnWorkCardUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkCardUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_dingdingcard_card_upload, "method 'onWechatDingdingCardUpload'");
    btnWechatDingdingCardUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatDingdingCardUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_card_upload, "method 'onOtherCardUpload'");
    btnOtherCardUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherCardUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  /**
   * Call once, when the activity's views are no longer used.
   */
  @Override
  @CallSuper
  public void unbind() {
    HuaweiVipApproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call hits the check above and throws instead of touching the
    // views again.
    this.target = null;

    target.imgCardChoose = null;
    target.imgWorkCardChoose = null;
    target.llRedemptionCodeView = null;
    target.llWechatDingdingView = null;
    target.llOtherView = null;
    target.imgWechatDingdingcardChoose = null;
    target.imgOtherCardChoose = null;
    target.cbDingding = null;
    target.cbWechat = null;
    target.btnCardUpload = null;
    target.etRedemptionCode = null;
    target.etOtherName = null;
    target.tlToolbar = null;
    target.rlTopLayout = null;
    target.tvVipMode = null;
    target.includeCard = null;
    target.includeEmail = null;
    target.includeWorkCard = null;
    target.includeWechatDingdingCard = null;
    target.includeOtherCard = null;
    target.cdtvDownTextView = null;
    target.etEmail = null;
    target.etCode = null;

    // Removing each listener drops an anonymous object that holds the activity, so views that
    // outlive the activity do not keep it reachable.
    btnCardUploadView.setOnClickListener(null);
    btnCardUploadView = null;
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
    btnWorkCardUploadView.setOnClickListener(null);
    btnWorkCardUploadView = null;
    btnWechatDingdingCardUploadView.setOnClickListener(null);
    btnWechatDingdingCardUploadView = null;
    btnOtherCardUploadView.setOnClickListener(null);
    btnOtherCardUploadView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
