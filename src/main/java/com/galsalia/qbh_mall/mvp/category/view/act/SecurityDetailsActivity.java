/*
 * Shows a product detail screen. initView reads the id, title and price from the launching
 * intent's extras and points the web view at the H5 detail page for that id, and initData asks the
 * presenter for structured details. The presenter answers through getSecuritySuccess or failure,
 * which fill the banner pager and the price and spec texts or switch the status view. Retry taps
 * on the error or empty state repeat the same request. securityId feeds the web view URL, every
 * request and every share link. Toolbar buttons open a share sheet, a popup menu and customer
 * service.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter1;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.dialog.ShareDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.Dimens;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.product.SecurityDetailsResult;
import com.galsalia.qbh_mall.mvp.category.contract.act.SecurityDetailsContract;
import com.galsalia.qbh_mall.mvp.category.presenter.act.SecurityDetailsPresenter;
import com.galsalia.qbh_mall.mvp.category.view.frg.BannerImageFragment;
import com.galsalia.qbh_mall.mvp.category.view.frg.BannerVideoFragment1;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.utils.ListUtil;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.utils.qq.QQUtil;
import com.galsalia.qbh_mall.utils.sina.SinaUtil;
import com.galsalia.qbh_mall.utils.wxpay.WxPayUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the IUiListener passed to the QQ share in onShare; its three callbacks at the end
 * of the class do nothing with the outcome.
 */
public class SecurityDetailsActivity extends BaseMvpActivity<SecurityDetailsPresenter>
    implements SecurityDetailsContract.View, IUiListener {

  /*-------------------------------------------------------------------------------------------*/
  @BindView(R.id.wv_web_view) WebView wvWebView;
  @BindView(R.id.msv_status_view) MultiStatusView msvStatusView;

  @BindView(R.id.vp_view_pager) ViewPager vpBannerViewPager;
  /**
   * Shows the current banner page as "n/total". initBannerViewPager and the page-change listener
   * update it, and it is hidden when the result has no pictures.
   */
  @BindView(R.id.tv_indicator) TextView tvIndicator;
  /**
   * Used only as the vertical anchor for the popup placed in onMore.
   */
  @BindView(R.id.rl_product_toolbar) RelativeLayout rlToolbar;

  @BindView(R.id.tv_product_price) TextView tvProductPrice;
  @BindView(R.id.tv_product_title) TextView tvProductTitle;
  @BindView(R.id.tv_date) TextView tvDate;
  @BindView(R.id.tv_security_details) TextView tvSecurityDetails;
  /*-------------------------------------------------------------------------------------------*/

  private String securityId;
  /**
   * Shown as-is in tvProductTitle once details arrive, while the response's own name goes into
   * tvSecurityDetails.
   */
  private String productTitle;
  private String productPrice;

  private ViewPagerAdapter1 viewPagerAdapter;
  /**
   * Rebuilt on every successful load. The page-change listener reads its size, so it is expected
   * to be set before a page is selected.
   */
  private ArrayList<Fragment> fragments;

  /**
   * Alias for this, so anonymous listeners can pass the activity where a plain this would mean the
   * listener.
   */
  private SecurityDetailsActivity self = this;

  @Override public SecurityDetailsPresenter createPresenter() {
    return new SecurityDetailsPresenter();
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_security_details;
  }

  /**
   * The error state's click listener, set in initListener, re-sends the request.
   */
  @Override public void failure(String msg) {
    msvStatusView.showError();
    toast(msg);
  }

  @OnClick(R.id.iv_return) public void onReturn() {
    finish();
  }

  /**
   * Builds a four-item share sheet whose click positions 0 to 3 follow the order of the
   * setShareItem calls. Every item shares the same H5 detail URL built from BASE_API and
   * securityId.
   */
  @OnClick(R.id.iv_share) public void onShare() {
    ShareDialog.newInstance(self)
        .setShareItem(R.drawable.b2_ic_wa_d, "微信")
        .setShareItem(R.drawable.b2_ic_friend_d, "朋友圈")
        .setShareItem(R.drawable.b2_ic_sina_d, "微博")
        .setShareItem(R.drawable.b2_ic_qq_d, "QQ")
        .setShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
          @Override public void onItemClick(ShareDialog shareDialog, int position) {
            shareDialog.dismiss();
            switch (position) {
              case 0:
                // Positions 0 and 1 both go through WxPayUtil, one as text and one as a web link,
                // with a trailing int of 0 and 1 respectively.
                WxPayUtil.shareText(BaseApi.BASE_API + "product/h5Detail.jhtml?id=" + securityId,0);
                break;
              case 1:
                WxPayUtil.shareWeb(BaseApi.BASE_API + "product/h5Detail.jhtml?id=" + securityId,"","",null,1);
                break;
              case 2:
                // SinaUtil.create is called with this activity before every share, and
                // onActivityResult forwards results to SinaUtil.authCallback.
                SinaUtil.create(self);
                SinaUtil.shareText("文章详情",BaseApi.BASE_API + "product/h5Detail.jhtml?id=" + securityId);
                break;
              case 3:
                // The activity itself is passed last as the listener that receives the share
                // result.
                QQUtil.shareQQ(self,"文章详情","",BaseApi.BASE_API + "product/h5Detail.jhtml?id=" + securityId,"",self);
                break;
              default:
                break;
            }
          }
        })
        .setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
          @Override public void onCancelClick(ShareDialog shareDialog) {
            shareDialog.dismiss();
          }
        })
        .show();
  }

  /**
   * Inflates a new popup on every tap and places it just below the toolbar, lined up horizontally
   * with the tapped icon.
   */
  @OnClick(R.id.iv_more_a) public void onMore(View view) {
    View popupView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_product, null);
    TextView gotoHomeView = popupView.findViewById(R.id.tv_goto_home_layout);
    TextView gotoSearchView = popupView.findViewById(R.id.tv_goto_search_layout);

    final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // A background drawable, even a fully transparent one, is set together with
    // setOutsideTouchable so that a touch outside the popup closes it.
    popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setTouchable(true);

    if (popupWindow.isShowing()) {
      popupWindow.dismiss();
    } else {
      int[] location1 = new int[2];
      rlToolbar.getLocationInWindow(location1);
      // x is the tapped view's window position, and y is the toolbar's top plus toolbar_height.
      // For example, a toolbar top of 50 and a height of 48 gives y = 50 + dp2px(48).
      int height = Dimens.getDp(self, R.dimen.toolbar_height);
      int[] location2 = new int[2];
      view.getLocationInWindow(location2);
      popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, location2[0],
          location1[1] + Dimens.dp2px(height));
    }

    // The "home" entry only closes this screen, while the search entry opens SearchActivity and
    // leaves this screen on the back stack.
    gotoHomeView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        popupWindow.dismiss();
        finish();
      }
    });
    gotoSearchView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        popupWindow.dismiss();
        startActivity(SearchActivity.class);
      }
    });
  }

  @OnClick(R.id.ll_call_customer_service) public void onGotoCustomerView() {
    HXIMUtil.openView(self);
  }

  /**
   * Sends the first details request with the securityId that initView read. Later requests come
   * only from the status view's retry listeners.
   */
  @Override public void initData() {
    super.initData();
    mPresenter.securityDetails(securityId);
  }

  /**
   * Missing extras leave all three strings null, and the web view URL then ends in the text
   * "null".
   */
  @Override public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      securityId = bundle.getString("security_id");
      productTitle = bundle.getString("product_title");
      productPrice = bundle.getString("product_price");
    }

    initWebView();
  }

  /**
   * The first entry becomes a video page when its video path is non-empty, and an image page
   * otherwise. Every later entry is an image page, and each page receives the full picture list
   * from ListUtil.toStringList1.
   */
  private void initBannerViewPager(List<SecurityDetailsResult.PicListBean> picListBeen) {
    fragments = new ArrayList<>();
    List<String> pictureList = ListUtil.toStringList1(picListBeen);
    for (int i = 0; i < picListBeen.size(); i++) {
      SecurityDetailsResult.PicListBean picListBean = picListBeen.get(i);

      if (i == 0) {
        if (picListBean.getVideoPath().equals("")) {
          fragments.add(BannerImageFragment.newInstance(picListBean.getRealPicture(), i, pictureList));
        } else {
          fragments.add(
              BannerVideoFragment1.newInstance(self, picListBean.getRealVideoPath(), picListBean.getRealPicture(), pictureList));
        }
      } else {
        fragments.add(BannerImageFragment.newInstance(picListBean.getRealPicture(), i, pictureList));
      }
    }

    viewPagerAdapter = new ViewPagerAdapter1(getSupportFragmentManager(), fragments);
    // A limit of size - 1 keeps every banner page alive: 4 pictures give a limit of 3. With one
    // picture the value is 0, which ViewPager raises to its minimum of 1.
    vpBannerViewPager.setOffscreenPageLimit(fragments.size() - 1);
    vpBannerViewPager.setAdapter(viewPagerAdapter);
    // The pager opens on page 0, so the indicator starts at "1/total".
    tvIndicator.setText("1" + "/" + fragments.size());
  }

  @Override public void initListener() {
    super.initListener();
    // Only onPageSelected is used: selecting index 2 of 5 pages shows "3/5".
    vpBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        tvIndicator.setText((position + 1) + "/" + fragments.size());
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    // 设置错误点击
    msvStatusView.setErrorClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Switches to loading before re-requesting, and the presenter's callback then replaces it
        // with content, empty or error.
        msvStatusView.showLoading();
        mPresenter.securityDetails(securityId);
      }
    });

    // 设置空点击
    msvStatusView.setEmptyClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        msvStatusView.showLoading();
        mPresenter.securityDetails(securityId);
      }
    });
  }

  /**
   * Loads the same H5 detail URL that the share items link to, with JavaScript on and caching off.
   */
  private void initWebView() {
    wvWebView.loadUrl(BaseApi.BASE_API + "product/h5Detail.jhtml?id=" + securityId);

    wvWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel(); // 证书无效时拒绝加载
      }
    });
    wvWebView.setWebChromeClient(new WebChromeClient());

    WebSettings settings = wvWebView.getSettings();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Mixed-content mode exists only from API 21. Compatibility mode lets an HTTPS page load
      // some HTTP subresources, such as images.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    settings.setJavaScriptEnabled(true);                //支持js
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);   //不使用缓存
    settings.setSupportZoom(false);                     //不支持缩放
    settings.setBuiltInZoomControls(false);             //关闭内置的缩放控制
    settings.setDisplayZoomControls(true);              //显示缩放控件
  }

  /**
   * A null result shows the empty state. Otherwise the content is shown first, then the banner,
   * title and first spec. With no specs the method returns early and leaves price, details and
   * date untouched.
   */
  @Override public void getSecuritySuccess(SecurityDetailsResult securityDetailsResult) {
    if (securityDetailsResult == null) {
      msvStatusView.showEmpty();
      return;
    }
    msvStatusView.showContent();

    if (securityDetailsResult.getPicList() != null && !securityDetailsResult.getPicList()
        .isEmpty()) {
      tvIndicator.setVisibility(View.VISIBLE);
      initBannerViewPager(securityDetailsResult.getPicList());
    } else {
      tvIndicator.setVisibility(View.GONE);
    }

    // 加载商品标题
    tvProductTitle.setText(productTitle);
    // 加载商品价格
    List<SecurityDetailsResult.SpListBean> spListBeen = securityDetailsResult.getSpList();
    if (spListBeen == null || spListBeen.isEmpty()) {
      return;
    }
    // Only the first spec is used. A value of 12 gives a date of "12期" and details of the name
    // followed directly by 12.
    tvProductPrice.setText(String.format("%s", spListBeen.get(0).getSecurityPrice()));
    // 名称 + 规格值
    tvSecurityDetails.setText(String.format("%s%s", securityDetailsResult.getName(),
        spListBeen.get(0).getValue()));
    // 规格值 + 期
    tvDate.setText(String.format("%s期", spListBeen.get(0).getValue()));
  }

  /**
   * Forwards every result, whatever its request code, to SinaUtil.authCallback before the base
   * class handling.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    SinaUtil.authCallback(requestCode,resultCode,data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The three IUiListener callbacks ignore the QQ share result.
   */
  @Override public void onComplete(Object response) {

  }

  @Override public void onError(UiError error) {

  }

  @Override public void onCancel() {

  }
}
