/*
 * Collects invoice details for one or more orders and submits them through EditInvoicePresenter.
 * initView reads three intent extras: invoiceType, type and ids. It then shows either the email
 * row (electronic) or the address row (paper), and hides the personal option when type is 2.
 * onViewClicked switches between company and personal holders and opens the address picker.
 * onActivityResult stores the address that comes back from the picker. The toolbar's right button
 * checks the fields, builds an InvoiceDto and unpacks it into addInvoiceUser. On success,
 * success() closes this screen and the order-choice and apply screens.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.utils.AppManager;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.invoice.InvoiceDto;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EditInvoiceContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.EditInvoicePresenter;

/**
 * Description: 编辑发票信息
 */
public class EditInvoiceActivity extends BaseMvpActivity<EditInvoicePresenter> implements EditInvoiceContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.iv_choose_company)
    ImageView ivChooseCompany;
    @BindView(R.id.iv_choose_person)
    ImageView ivChoosePerson;
    @BindView(R.id.tv_choose_person)
    TextView tvChoosePerson;
    @BindView(R.id.et_invoice_head)
    EditText etInvoiceHead;
    @BindView(R.id.et_identifier_number)
    EditText etIdentifierNumber;
    @BindView(R.id.et_company_tel)
    EditText etCompanyTel;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.ll_extra_info)
    LinearLayout llExtraInfo;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.rl_choose_address)
    RelativeLayout rlChooseAddress;
    @BindView(R.id.et_receive_email)
    EditText etReceiveEmail;
    @BindView(R.id.rl_receive_email)
    RelativeLayout rlReceiveEmail;

    /**
     * Compared against InvoiceType ordinals: 0 means electronic, and any other value takes the
     * paper path. The default of 1 therefore means paper.
     */
    private int invoiceType; // 发票类型（电子发票，纸质发票）
    /**
     * Passed unchanged to dto.setType on submit.
     */
    private int type;            // 为 2 时隐藏个人选项
    /**
     * Order ids forwarded as one string; defaults to "" when the extra is absent.
     */
    private String ids;         // 订单的id字符串
    /**
     * Set by the company/person toggle and sent as the DTO's invoice type: company requires a tax
     * id, person needs only a title.
     */
    private int invoiceInfo = 1;//1：企业，2：个人
    /**
     * Stays null until the address picker returns; a paper invoice cannot be submitted while it is
     * null.
     */
    private AddressListResult addressInfo;
    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private static int REQUEST_CODE = 10086;

    @Override
    public EditInvoicePresenter createPresenter() {
        return new EditInvoicePresenter();

    }

    @Override
    public void success(HttpResult result) {
        // Closes the two earlier screens of the invoice flow as well as this one, so the user does
        // not step back into a submitted form.
        AppManager.get().finsh(ChooseOrderActivity.class);
        AppManager.get().finsh(ApplyInvoiceActivity.class);
        finish();
    }

    @Override
    public void failure(String err) {
        toast(err);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getExtras() is read directly, so this screen expects to be started with a Bundle.
        invoiceType = getIntent().getExtras().getInt("invoiceType", 1);
        type = getIntent().getExtras().getInt("type", 1);
        ids = getIntent().getExtras().getString("ids", "");

        // Only one delivery row stays visible. For example, invoiceType 0 hides the address row
        // and keeps the email row.
        if (invoiceType == InvoiceType.ELECTRONIC.ordinal()) {

            rlChooseAddress.setVisibility(View.GONE);
        } else {
            rlReceiveEmail.setVisibility(View.GONE);
        }
        // With the personal option hidden, invoiceInfo can only stay at its company value of 1.
        if (type == 2) {
            ivChoosePerson.setVisibility(View.GONE);
            tvChoosePerson.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // Every check below shows a toast and returns before the presenter is called, so
                // an incomplete form sends nothing.
                InvoiceDto dto = new InvoiceDto();
                dto.setOrderIds(ids);
                // A company invoice needs a title and a taxpayer id. The four optional fields are
                // set on the DTO only when they are non-empty.
                if (invoiceInfo == 1) {
                    dto.setInvoiceType(1);
                    if (etInvoiceHead.getText().toString().isEmpty()) {
                        toast("请填写发票抬头");
                        return;
                    }
                    if (etIdentifierNumber.getText().toString().isEmpty()) {
                        toast("请填写纳税人识别号");
                        return;
                    }
                    dto.setInvoiceTitle(etInvoiceHead.getText().toString());
                    dto.setIdentificationNumber(etIdentifierNumber.getText().toString());

                    if (!etCompanyTel.getText().toString().isEmpty()) {
                        dto.setBusinessPhone(etCompanyTel.getText().toString());
                    }
                    if (!etBankName.getText().toString().isEmpty()) {
                        dto.setOpenBank(etBankName.getText().toString());
                    }
                    if (!etBankAccount.getText().toString().isEmpty()) {
                        dto.setBankNo(etBankAccount.getText().toString());
                    }
                    if (!etCompanyAddress.getText().toString().isEmpty()) {
                        dto.setBusinessAddress(etCompanyAddress.getText().toString());
                    }
                } else {
                    // A personal invoice needs only a title; any company fields typed earlier are
                    // not copied.
                    dto.setInvoiceType(2);
                    if (etInvoiceHead.getText().toString().isEmpty()) {
                        toast("请填写发票抬头");
                        return;
                    }
                    dto.setInvoiceTitle(etInvoiceHead.getText().toString());
                }

                // Way 1 means delivery by email and way 2 means a paper invoice sent to the chosen
                // address.
                dto.setType(type);
                if (invoiceType == InvoiceType.ELECTRONIC.ordinal()) {
                    dto.setWay(1);
                    if (etReceiveEmail.getText().toString().isEmpty()) {
                        toast("请填写您的接收邮箱地址");
                        return;
                    } else if (!TextUtil.isEmail(etReceiveEmail.getText().toString())) {
                        toast("接收邮箱地址格式不正确");
                        return;
                    }
                    dto.setEmail(etReceiveEmail.getText().toString());
                } else {
                    dto.setWay(2);
                    if (addressInfo == null) {
                        toast("请选择收货地址");
                        return;
                    }
                    // The address id is widened to long for the DTO.
                    dto.setAddressId((long) addressInfo.getId());
                }

                // The DTO serves only as a holder; its fields are passed one by one, and any
                // optional field left unset goes through as whatever its getter returns.
                mPresenter.addInvoiceUser(dto.getOrderIds(), dto.getAddressId(), dto.getInvoiceType(), dto.getType(),
                        dto.getInvoiceTitle(), dto.getIdentificationNumber(), dto.getBusinessPhone(), dto.getOpenBank(),
                        dto.getBankNo(), dto.getBusinessAddress(), dto.getWay(), dto.getEmail());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the address picker that carries data is handled; other
        // results leave addressInfo unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            // The picker returns the address as a Serializable extra under "address_info"; the
            // label updates only if that extra is present.
            addressInfo = (AddressListResult) data.getSerializableExtra("address_info");
            if (addressInfo != null) {
                tvChooseAddress.setText(addressInfo.getDetailAddress());
                // The darker text colour marks that a real address has replaced the placeholder.
                tvChooseAddress.setTextColor(Color.parseColor("#272727"));
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_invoice;
    }


    /**
     * Left empty, so completion events from the presenter have no effect on this screen.
     */
    @Override
    public void complete() {

    }


    /**
     * Ordinals matter here: ELECTRONIC is 0 and PAPER is 1, and these are compared with the
     * invoiceType extra.
     */
    public enum InvoiceType {
        ELECTRONIC,
        PAPER
    }


    @OnClick({R.id.iv_choose_company, R.id.iv_choose_person, R.id.rl_choose_address})
    public void onViewClicked(View view) {
        // The company and person branches swap the two selection icons, show or hide the extra
        // company fields, and set invoiceInfo, which the submit handler reads.
        switch (view.getId()) {
            case R.id.iv_choose_company:
                ivChooseCompany.setImageResource(R.drawable.b4_ic_button_s);
                ivChoosePerson.setImageResource(R.drawable.b4_ic_button_d);
                llExtraInfo.setVisibility(View.VISIBLE);
                invoiceInfo = 1;
                break;
            case R.id.iv_choose_person:
                ivChoosePerson.setImageResource(R.drawable.b4_ic_button_s);
                ivChooseCompany.setImageResource(R.drawable.b4_ic_button_d);
                llExtraInfo.setVisibility(View.GONE);
                invoiceInfo = 2;
                break;
            case R.id.rl_choose_address:
                Bundle bundle = new Bundle();
                // Passes flag 1 to the address screen and waits for its result under REQUEST_CODE.
                bundle.putInt("flag", 1);
                startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

}
