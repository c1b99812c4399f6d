/*
 * Binds the views of the "mine" fragment layout into fields of MineFragment and routes clicks on
 * its tappable views to the fragment's handler methods. The constructor looks up each id under the
 * given root view, stores the views the fragment declares as fields, and attaches a debouncing
 * click listener wherever a handler is bound. Views that only carry a click handler are kept in
 * this class's own fields instead. unbind() reverses all of this: it nulls the fragment's view
 * fields and detaches every listener, and it may be called only once per binding.
 */
package com.galsalia.qbh_mall.mvp.mine.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.widget.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is non-null from construction until unbind() runs, and null
   * afterwards marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * These View fields keep each clickable view so that unbind() can remove its listener, including
   * views that have no matching field on the fragment.
   */
  private View txtApplyVipView;

  private View txtRenewalVipView;

  private View civAvatarView;

  private View llIsVipLayoutView;

  private View txtApplyEnterpriseView;

  private View ivSettingView;

  private View rlCouponCenterLayoutView;

  private View rlMsgLayoutView;

  private View rlMyOrderLayoutView;

  private View rlPayLayoutView;

  private View rlCheckLayoutView;

  private View rlShipLayoutView;

  private View rlReceiptLayoutView;

  private View rlEvaluateLayoutView;

  private View rlAfterSaleLayoutView;

  private View ivCloseTipView;

  private View btnTipView;

  /**
   * The source must be the inflated root holding every id below, and this must run on the UI
   * thread. Each lookup is "required", so ButterKnife throws an IllegalStateException naming the
   * field or method from the description string when an id is absent, and a failed cast throws
   * too.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The local view is reused for each clickable id, so one View object is both cast into the
    // fragment field and given the listener.
    View view;
    target.imgVipRight = Utils.findRequiredViewAsType(source, R.id.img_vip_right, "field 'imgVipRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_apply_vip, "field 'txtApplyVip' and method 'onApplyVipApproveView'");
    target.txtApplyVip = Utils.castView(view, R.id.txt_apply_vip, "field 'txtApplyVip'", TextView.class);
    txtApplyVipView = view;
    // ButterKnife's debouncing listener suppresses a rapid repeated click, so a double tap opens
    // the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyVipApproveView();
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_renewal_vip, "field 'txtRenewalVip' and method 'onRenewalVipView'");
    target.txtRenewalVip = Utils.castView(view, R.id.txt_renewal_vip, "field 'txtRenewalVip'", TextView.class);
    txtRenewalVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewalVipView();
      }
    });
    // The avatar is cast to CircleImageView, so the layout's view at this id must be that class or
    // a subclass.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onGotoUserInfo'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    civAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoUserInfo();
      }
    });
    // Display-only views get a field on the fragment but no listener, and so need no entry of
    // their own in this class.
    target.rvServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service_recycler_view, "field 'rvServiceRecyclerView'", RecyclerView.class);
    target.rvCouponRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon_recycler_view, "field 'rvCouponRecyclerView'", RecyclerView.class);
    target.llCouponLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon_layout, "field 'llCouponLayout'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.ttvWaitAfterSale = Utils.findRequiredViewAsType(source, R.id.ttv_wait_after_sale, "field 'ttvWaitAfterSale'", TagTextView.class);
    target.ttvWaitEvaluation = Utils.findRequiredViewAsType(source, R.id.ttv_wait_evaluation, "field 'ttvWaitEvaluation'", TagTextView.class);
    target.ttvWaitPlay = Utils.findRequiredViewAsType(source, R.id.ttv_wait_pay, "field 'ttvWaitPlay'", TagTextView.class);
    target.ttvWaitCheck = Utils.findRequiredViewAsType(source, R.id.ttv_wait_check, "field 'ttvWaitCheck'", TagTextView.class);
    target.ttvWaitReceipt = Utils.findRequiredViewAsType(source, R.id.ttv_wait_receipt, "field 'ttvWaitReceipt'", TagTextView.class);
    target.ttvWaitShip = Utils.findRequiredViewAsType(source, R.id.ttv_wait_ship, "field 'ttvWaitShip'", TagTextView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    // The whole LinearLayout is the click target, so a tap anywhere inside it reaches
    // onGotoVipApproveView.
    view = Utils.findRequiredView(source, R.id.ll_is_vip_layout, "field 'llIsVipLayout' and method 'onGotoVipApproveView'");
    target.llIsVipLayout = Utils.castView(view, R.id.ll_is_vip_layout, "field 'llIsVipLayout'", LinearLayout.class);
    llIsVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoVipApproveView();
      }
    });
    target.tvCountMsg = Utils.findRequiredViewAsType(source, R.id.tv_count_msg, "field 'tvCountMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_apply_enterprise, "field 'txtApplyEnterprise' and method 'onGotoApplyEnterprise'");
    target.txtApplyEnterprise = Utils.castView(view, R.id.txt_apply_enterprise, "field 'txtApplyEnterprise'", TextView.class);
    txtApplyEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoApplyEnterprise();
      }
    });
    target.tvValid = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'tvValid'", TextView.class);
    target.layoutVipValidTip = Utils.findRequiredViewAsType(source, R.id.layout_vip_valid_tip, "field 'layoutVipValidTip'", FrameLayout.class);
    target.tvValidTip = Utils.findRequiredViewAsType(source, R.id.tv_valid_tip, "field 'tvValidTip'", TextView.class);
    // From here on the bound views exist only to receive clicks; the fragment has no field for
    // them, and this class holds the only stored reference.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onGotoSettingView'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoSettingView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_center_layout, "method 'onGotoCouponCenterView'");
    rlCouponCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCouponCenterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_layout, "method 'onGotoMsgCenterView'");
    rlMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoMsgCenterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order_layout, "method 'onGotoMyOrderView'");
    rlMyOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoMyOrderView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_layout, "method 'onGotoPayView'");
    rlPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoPayView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_layout, "method 'onGotoCheckView'");
    rlCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCheckView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ship_layout, "method 'onGotoShipView'");
    rlShipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoShipView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receipt_layout, "method 'onGotoReceiptView'");
    rlReceiptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoReceiptView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate_layout, "method 'onGotoEvaluateView'");
    rlEvaluateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoEvaluateView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_sale_layout, "method 'onGotoAfterSaleView'");
    rlAfterSaleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoAfterSaleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_tip, "method 'onCloseTip'");
    ivCloseTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseTip();
      }
    });
    // btn_tip and txt_apply_vip both call onApplyVipApproveView, so both taps start the same flow.
    view = Utils.findRequiredView(source, R.id.btn_tip, "method 'onApplyVipApproveView'");
    btnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyVipApproveView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind() call finds target already null and throws here, before any view field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the work goes on through the local copy, so the guard above
    // trips on any later call.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy, which can
    // then be released while the fragment object lives on.
    target.imgVipRight = null;
    target.txtApplyVip = null;
    target.imgVip = null;
    target.txtRenewalVip = null;
    target.civAvatar = null;
    target.rvServiceRecyclerView = null;
    target.rvCouponRecyclerView = null;
    target.llCouponLayout = null;
    target.tvUsername = null;
    target.tvVipType = null;
    target.ttvWaitAfterSale = null;
    target.ttvWaitEvaluation = null;
    target.ttvWaitPlay = null;
    target.ttvWaitCheck = null;
    target.ttvWaitReceipt = null;
    target.ttvWaitShip = null;
    target.srlRefreshLayout = null;
    target.llIsVipLayout = null;
    target.tvCountMsg = null;
    target.txtApplyEnterprise = null;
    target.tvValid = null;
    target.layoutVipValidTip = null;
    target.tvValidTip = null;

    // Each listener is an anonymous class that captures the final target, so detaching it removes
    // the view's path back to the fragment before this class's own reference is dropped.
    txtApplyVipView.setOnClickListener(null);
    txtApplyVipView = null;
    txtRenewalVipView.setOnClickListener(null);
    txtRenewalVipView = null;
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    llIsVipLayoutView.setOnClickListener(null);
    llIsVipLayoutView = null;
    txtApplyEnterpriseView.setOnClickListener(null);
    txtApplyEnterpriseView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlCouponCenterLayoutView.setOnClickListener(null);
    rlCouponCenterLayoutView = null;
    rlMsgLayoutView.setOnClickListener(null);
    rlMsgLayoutView = null;
    rlMyOrderLayoutView.setOnClickListener(null);
    rlMyOrderLayoutView = null;
    rlPayLayoutView.setOnClickListener(null);
    rlPayLayoutView = null;
    rlCheckLayoutView.setOnClickListener(null);
    rlCheckLayoutView = null;
    rlShipLayoutView.setOnClickListener(null);
    rlShipLayoutView = null;
    rlReceiptLayoutView.setOnClickListener(null);
    rlReceiptLayoutView = null;
    rlEvaluateLayoutView.setOnClickListener(null);
    rlEvaluateLayoutView = null;
    rlAfterSaleLayoutView.setOnClickListener(null);
    rlAfterSaleLayoutView = null;
    ivCloseTipView.setOnClickListener(null);
    ivCloseTipView = null;
    btnTipView.setOnClickListener(null);
    btnTipView = null;
  }
}
