/*
 * Shows the after-sale type chooser for one order. The flag passed at launch decides which of the
 * three option rows are visible, and the presenter loads the order's product picture, title and
 * specification into the header. Tapping a row opens ApplyForAfterSaleActivity for a result, and a
 * RESULT_OK reply under this screen's request code closes this screen as well. The MultiStatusView
 * moves from loading to content or error as the presenter reports back, and its error view repeats
 * the same load.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.afterorder.AfterOrderInfoResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AfterSaleTypeContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.AfterSaleTypePresenter;
import com.galsalia.qbh_mall.utils.Enums;

public class AfterSaleTypeActivity extends BaseMvpActivity<AfterSaleTypePresenter>
    implements AfterSaleTypeContract.View {

  /**
   * Alias for this, passed as the Activity or context to the apply starter and to GlideUtil.
   */
  private AfterSaleTypeActivity self = this;

  @BindView(R.id.tl_toolbar)
  Toolbar tlToolbar;
  @BindView(R.id.msv_status_view)
  MultiStatusView msvStatusView;
  @BindView(R.id.rl_only_refund)
  RelativeLayout rlOnlyRefundLayout;
  @BindView(R.id.rl_refund_return_of_goods)
  RelativeLayout rlRefundReturnOfGoodsLayout;
  @BindView(R.id.iv_product_image)
  ImageView ivProductImage;
  @BindView(R.id.tv_product_title)
  TextView tvProductTitle;
  @BindView(R.id.tv_product_params)
  TextView tvProductParams;
  @BindView(R.id.rl_exchange)
  RelativeLayout mRlExchange;

  /**
   * Extras keys written by toThisActivity and read back in initView; both sides must use the same
   * strings.
   */
  private static final String FLAG = "flag";
  private static final String AFTER_ORDER_ID = "after_order_id";

  /**
   * Holds AfterSaleType.getType() of the launching type; it stays 0 when the intent carries no
   * extras.
   */
  private int flag;
  private String afterOrderId;

  /**
   * Sent with every launch of the apply screen and matched in onActivityResult to decide whether
   * to close.
   */
  private final int REQUEST_CODE_APPLY_SALE = 1001;

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Without extras, flag stays 0 and afterOrderId stays null, and the null id is still passed to
    // the presenter in initData.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      flag = bundle.getInt(FLAG);
      afterOrderId = bundle.getString(AFTER_ORDER_ID);
    }

    //仅退款
    if (flag == Enums.AfterSaleType.ONLY_REFUND.getType()) {
      rlOnlyRefundLayout.setVisibility(View.VISIBLE);
      rlRefundReturnOfGoodsLayout.setVisibility(View.GONE);
      mRlExchange.setVisibility(View.GONE);
    } else if (flag == Enums.AfterSaleType.RETURN_OF_GOODS.getType()) {  //退货退款
      rlOnlyRefundLayout.setVisibility(View.GONE);
      rlRefundReturnOfGoodsLayout.setVisibility(View.VISIBLE);
      mRlExchange.setVisibility(View.GONE);
    } else {  //换货
      rlOnlyRefundLayout.setVisibility(View.VISIBLE);
      rlRefundReturnOfGoodsLayout.setVisibility(View.VISIBLE);
      mRlExchange.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void initData() {
    super.initData();

    // Loading is shown before the request so that success or failure can replace it with content
    // or error.
    msvStatusView.showLoading();
    mPresenter.afterOrderInfo(afterOrderId);

  }

  @Override
  public void initListener() {
    super.initListener();
    tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // The finish button inside the status view closes the screen, the same as the toolbar's back
    // action.
    msvStatusView.setViewOncClickListener(R.id.tv_finish, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    msvStatusView.setErrorClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Retry uses the same afterOrderId and shows loading again before the request, as initData
        // does.
        msvStatusView.showLoading();
        mPresenter.afterOrderInfo(afterOrderId);
      }
    });

  }

  /**
   * Stores the type as its int value plus the order id; it uses startActivity, so the caller gets
   * no result from this screen.
   */
  public static void toThisActivity(Activity activity, Enums.AfterSaleType type,
      String afterOrderId) {
    Intent intent = new Intent(activity, AfterSaleTypeActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt(FLAG, type.getType());
    bundle.putString(AFTER_ORDER_ID, afterOrderId);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }

  //仅退款
  @OnClick(R.id.rl_only_refund)
  public void onGotoOnlyRefundView() {

    // Every row handler passes APPLICATION mode, its own type and this screen's order id, under
    // REQUEST_CODE_APPLY_SALE.
    ApplyForAfterSaleActivity
        .toThisActivity(self, REQUEST_CODE_APPLY_SALE, Enums.AfterEdit.APPLICATION,
            Enums.AfterSaleType.ONLY_REFUND, afterOrderId);

  }

  //退货退款
  @OnClick(R.id.rl_refund_return_of_goods)
  public void onGotoOnlyRefundReturnOfGoodsView() {

    ApplyForAfterSaleActivity
        .toThisActivity(self, REQUEST_CODE_APPLY_SALE, Enums.AfterEdit.APPLICATION,
            Enums.AfterSaleType.RETURN_OF_GOODS, afterOrderId);

  }

  //换货
  @OnClick(R.id.rl_exchange)
  public void onGotoExchangeView() {
    ApplyForAfterSaleActivity
        .toThisActivity(self, REQUEST_CODE_APPLY_SALE, Enums.AfterEdit.APPLICATION,
            Enums.AfterSaleType.EXCHANGE, afterOrderId);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_after_sale_type;
  }


  @Override
  public AfterSaleTypePresenter createPresenter() {
    return new AfterSaleTypePresenter();
  }

  @Override
  public void failure(String msg) {
    // The message is trimmed and compared exactly; only this text is written into the error view's
    // tv_error, and any other message is shown as a toast. The error view is shown in both cases.
    if (msg.trim().equals("正在售后或售后成功")) {
      msvStatusView.setViewText(R.id.tv_error, msg);
    } else {
      toast(msg);
    }
    msvStatusView.showError();
  }

  @Override
  public void success(AfterOrderInfoResult data) {
    // A null result is treated like a failure, and the header is left as it was.
    if (data == null) {
      msvStatusView.showError();
      return;
    }
    msvStatusView.showContent();

    GlideUtil.load(self, data.getRealProductPicture(), ivProductImage);
    tvProductTitle.setText(data.getProductTitle());
    tvProductParams.setText(data.getSpecification());

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK for the apply request closes this screen; a cancelled apply leaves it open so
    // another type can be picked.
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_APPLY_SALE) {
      finish();
    }
  }
}
