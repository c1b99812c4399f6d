/*
 * Links FindFragment's view fields to its layout and sends taps on the header image, the
 * message-center row and the search row to the fragment's handler methods. Each tap goes through a
 * DebouncingOnClickListener, so a quick second tap is dropped instead of running the handler
 * twice. The three clickable views are kept in this object so that unbind can remove their
 * listeners after clearing the fragment's fields. Like other Unbinder objects, it can be unbound
 * only once.
 */
package com.galsalia.qbh_mall.mvp.home.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;

/**
 * 发现
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * References kept only for unbind; the message-center and search rows are not fields of the
   * fragment, so this is the only place that holds them.
   */
  private View ivHeaderImageView;
  private View msgCenterLayoutView;
  private View searchLayoutView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    // The header image is both a field and a click target, so it is found once as a plain View and
    // then cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_header_image, "field 'ivHeaderImage' and method 'onGotoBannerDetailsView'");
    target.ivHeaderImage = Utils.castView(view, R.id.iv_header_image, "field 'ivHeaderImage'", ImageView.class);
    ivHeaderImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoBannerDetailsView();
      }
    });
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvCountMsg = Utils.findRequiredViewAsType(source, R.id.tv_count_msg, "field 'tvCountMsg'", TextView.class);
    target.cvBannerLayout = Utils.findRequiredViewAsType(source, R.id.cv_banner_layout, "field 'cvBannerLayout'", CardView.class);
    // This row is looked up only to attach its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.rl_msg_center_layout, "method 'onGotoMsgCenterView'");
    msgCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoMsgCenterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "method 'onGotoSearchView'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoSearchView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivHeaderImage = null;
    target.msvStatusView = null;
    target.tvCountMsg = null;
    target.cvBannerLayout = null;

    // Removing the listeners drops the views' references to the target fragment through the
    // anonymous click handlers.
    ivHeaderImageView.setOnClickListener(null);
    ivHeaderImageView = null;
    msgCenterLayoutView.setOnClickListener(null);
    msgCenterLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
