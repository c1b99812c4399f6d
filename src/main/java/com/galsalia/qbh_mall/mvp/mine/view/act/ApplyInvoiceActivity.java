/*
 * Lets the user pick an invoice type and a delivery form with two pairs of image toggles, then
 * passes both choices as int extras to ChooseOrderActivity. Each tap marks one image of a pair as
 * selected, marks its partner as unselected, and updates the matching field; confirm reads
 * whatever the fields hold at that moment.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ApplyInvoiceActivity extends BaseActivity {

  @BindView(R.id.tl_toolbar)
  Toolbar tlToolbar;
  @BindView(R.id.iv_choose_normal)
  ImageView ivChooseNormal;
  @BindView(R.id.iv_choose_expert)
  ImageView ivChooseExpert;
  @BindView(R.id.iv_paper_invoice)
  ImageView ivPaperInvoice;
  @BindView(R.id.iv_electronic_invoice)
  ImageView ivElectronicInvoice;

  /**
   * Until a toggle is tapped, confirm sends type 1 and invoiceType 1 whatever images the layout
   * shows at first.
   */
  private int type = 1;//1=普票，2=增票
  private int invoiceType = 1;//0=电子，1=纸质

  @Override
  public void initListener() {
    super.initListener();
    tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

  }

  @OnClick({R.id.iv_choose_expert, R.id.iv_choose_normal, R.id.iv_electronic_invoice,
      R.id.iv_paper_invoice, R.id.btn_confirm})
  public void onViewClicked(View view) {
    // Within each pair, selecting one image gives it b4_ic_button_s and its partner
    // b4_ic_button_d, so only one option of the pair looks selected.
    switch (view.getId()) {
      case R.id.iv_choose_expert:
        ivChooseExpert.setImageResource(R.drawable.b4_ic_button_s);
        ivChooseNormal.setImageResource(R.drawable.b4_ic_button_d);
        type = 2;
        break;
      case R.id.iv_choose_normal:
        ivChooseNormal.setImageResource(R.drawable.b4_ic_button_s);
        ivChooseExpert.setImageResource(R.drawable.b4_ic_button_d);
        type = 1;
        break;
      case R.id.iv_electronic_invoice:
        ivElectronicInvoice.setImageResource(R.drawable.b4_ic_button_s);
        ivPaperInvoice.setImageResource(R.drawable.b4_ic_button_d);
        invoiceType = 0;
        break;
      case R.id.iv_paper_invoice:
        ivPaperInvoice.setImageResource(R.drawable.b4_ic_button_s);
        ivElectronicInvoice.setImageResource(R.drawable.b4_ic_button_d);
        invoiceType = 1;
        break;
      case R.id.btn_confirm://确认
        // The choices travel under the keys "invoiceType" and "type". This screen stays open
        // behind ChooseOrderActivity, so returning shows the last choices again.
        Bundle bundle = new Bundle();
        bundle.putInt("invoiceType", invoiceType);
        bundle.putInt("type", type);
        startActivity(new Intent(this, ChooseOrderActivity.class).putExtras(bundle));
        break;
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_apply_invoice;
  }

}
