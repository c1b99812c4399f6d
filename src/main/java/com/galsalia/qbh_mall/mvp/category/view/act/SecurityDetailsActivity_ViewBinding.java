/*
 * Connects SecurityDetailsActivity to its layout. The constructor looks up each annotated view
 * under a root view and assigns it to the matching activity field. It also attaches debouncing
 * click listeners that call onReturn, onShare, onMore and onGotoCustomerView. The clicked views
 * are kept in fields so that unbind can detach their listeners. unbind then nulls the activity's
 * fields and its own target, and a second call throws.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;

public class SecurityDetailsActivity_ViewBinding implements Unbinder {
  private SecurityDetailsActivity target;

  private View view2131231134;
  private View view2131231141;
  private View view2131231124;
  private View view2131231186;

  @UiThread
  public SecurityDetailsActivity_ViewBinding(SecurityDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityDetailsActivity_ViewBinding(final SecurityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout mismatch fails at bind time.
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.vpBannerViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpBannerViewPager'", ViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_product_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSecurityDetails = Utils.findRequiredViewAsType(source, R.id.tv_security_details, "field 'tvSecurityDetails'", TextView.class);
    // The same local is reused for each clickable view, and each one is also copied into its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onReturn'");
    view2131231134 = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click's
    // re-enable has run, so a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_a, "method 'onMore'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only onMore receives the clicked view, which it uses to position its popup horizontally.
        target.onMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_customer_service, "method 'onGotoCustomerView'");
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCustomerView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityDetailsActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebView = null;
    target.msvStatusView = null;
    target.vpBannerViewPager = null;
    target.tvIndicator = null;
    target.rlToolbar = null;
    target.tvProductPrice = null;
    target.tvProductTitle = null;
    target.tvDate = null;
    target.tvSecurityDetails = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity after it is unbound.
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
  }
}
