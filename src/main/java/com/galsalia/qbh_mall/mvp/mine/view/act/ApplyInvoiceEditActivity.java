/*
 * Collects invoice details for one or more orders and submits them. The launching intent supplies
 * the order ids and, optionally, an existing invoice record id. onViewClicked toggles three
 * independent choices and records them in invoiceType, type and invoiceInfo: paper or electronic
 * delivery, normal or special invoice, company or personal title. A delivery address is picked in
 * AddressManagerActivity and comes back through onActivityResult. The toolbar's right button
 * checks the form against those flags, builds an InvoiceDto and hands its values to
 * addInvoiceUser, which sends the request and closes this screen on success.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.api.InvoiceApi;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.common.utils.AppManager;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.invoice.InvoiceDto;
import com.galsalia.qbh_mall.net.RxObserver1;

/**
 * The IView failure callback is implemented as a no-op; request errors are shown through the
 * observer's error method instead.
 */
public class ApplyInvoiceEditActivity extends BaseActivity implements IView {
    //地址请求
    private static int REQUEST_CODE = 10086;

    @BindView(R.id.tl_toolbar)
    Toolbar mTlToolbar;
    @BindView(R.id.iv_paper_invoice)
    ImageView mIvPaperInvoice;
    @BindView(R.id.iv_electronic_invoice)
    ImageView mIvElectronicInvoice;
    @BindView(R.id.iv_choose_normal)
    ImageView mIvChooseNormal;
    @BindView(R.id.iv_choose_expert)
    ImageView mIvChooseExpert;

    @BindView(R.id.rl_choose_address)
    LinearLayout mRlChooseAddress;
    @BindView(R.id.ll_extra_info)
    LinearLayout mLlExtraInfo;
    @BindView(R.id.rl_receive_email)
    RelativeLayout mRlReceiveEmail;
    @BindView(R.id.iv_choose_company)
    ImageView mIvChooseCompany;
    @BindView(R.id.iv_choose_person)
    ImageView mIvChoosePerson;
    /**
     * The same title field is used for company and personal invoices; only the rules checked on
     * submit differ.
     */
    @BindView(R.id.et_invoice_head)
    EditText mEtInvoiceHead;
    @BindView(R.id.et_identifier_number)
    EditText mEtIdentifierNumber;
    @BindView(R.id.et_company_tel)
    EditText mEtCompanyTel;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.et_company_address)
    EditText mEtCompanyAddress;
    @BindView(R.id.et_receive_email)
    EditText mEtReceiveEmail;
    @BindView(R.id.tv_choose_address)
    TextView mTvChooseAddress;
    @BindView(R.id.tv_choose_expert)
    TextView mTvChooseExpert;
    @BindView(R.id.tv_choose_person)
    TextView mTvChoosePerson;
    //选中地址信息
    private AddressListResult addressInfo;
    //订单编号
    private String ids;
    //发票信息编号
    private String id;

    //类型 1 企业 2 个人
    private int invoiceInfo = 1;
    //发票类型 1是普票 2 专票
    private int type = 1;
    //领取方式 0邮箱 1地址
    private int invoiceType = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_invoice_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; code that reads those fields must
        // run after this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The launching intent must carry an extras bundle. A missing key yields an empty string,
        // and an empty id selects the create request rather than the reset request when
        // submitting.
        ids = getIntent().getExtras().getString("ids", "");
        id = getIntent().getExtras().getString("id", "");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Leaving with the back button discards the form without sending anything.
        mTlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and each failure shows a toast and returns at once, so no
                // request is sent until every required field for the chosen options is valid.
                InvoiceDto dto = new InvoiceDto();
                //订单编号
                dto.setOrderIds(ids);
                // A company title requires both a title and a tax number. The four optional
                // company fields are set only when non-empty, so blank ones stay unset in the DTO.
                if (invoiceInfo == 1) {
                    //1 企业 2 个人
                    dto.setInvoiceType(1);
                    if (mEtInvoiceHead.getText().toString().isEmpty()) {
                        toast("请填写发票抬头");
                        return;
                    }
                    if (mEtIdentifierNumber.getText().toString().isEmpty()) {
                        toast("请填写纳税人识别号");
                        return;
                    }
                    dto.setInvoiceTitle(mEtInvoiceHead.getText().toString());
                    dto.setIdentificationNumber(mEtIdentifierNumber.getText().toString());
                    if (!mEtCompanyTel.getText().toString().isEmpty()) {
                        dto.setBusinessPhone(mEtCompanyTel.getText().toString());
                    }
                    if (!mEtBankName.getText().toString().isEmpty()) {
                        dto.setOpenBank(mEtBankName.getText().toString());
                    }
                    if (!mEtBankAccount.getText().toString().isEmpty()) {
                        dto.setBankNo(mEtBankAccount.getText().toString());
                    }
                    if (!mEtCompanyAddress.getText().toString().isEmpty()) {
                        dto.setBusinessAddress(mEtCompanyAddress.getText().toString());
                    }
                } else {
                    //1 企业 2 个人
                    dto.setInvoiceType(2);
                    // A personal title needs only the title; the company fields are hidden and not
                    // read.
                    if (mEtInvoiceHead.getText().toString().isEmpty()) {
                        toast("请填写发票抬头");
                        return;
                    }
                    dto.setInvoiceTitle(mEtInvoiceHead.getText().toString());
                }

                //发票类型 默认1是普票 2 专票
                dto.setType(type);
                // invoiceType is 0 only after the electronic option is tapped, which maps to way 1
                // (email). The default of 1 (paper) maps to way 2 (address).
                if (invoiceType == 0) {
                    //1邮箱
                    dto.setWay(1);
                    if (mEtReceiveEmail.getText().toString().isEmpty()) {
                        toast("请填写您的接收邮箱地址");
                        return;
                    }
                    // An email that is present but fails TextUtil.isEmail gets a separate message
                    // from one that is blank.
                    if (!TextUtil.isEmail(mEtReceiveEmail.getText().toString())) {
                        toast("接收邮箱地址格式不正确");
                        return;
                    }
                    dto.setEmail(mEtReceiveEmail.getText().toString());
                } else {
                    //2地址
                    dto.setWay(2);
                    // addressInfo stays null until onActivityResult stores a picked address, so
                    // paper delivery cannot be submitted without a visit to the address screen.
                    if (null == addressInfo) {
                        toast("请选择收货地址");
                        return;
                    }
                    //地址编号
                    dto.setAddressId(Long.valueOf(addressInfo.getId()));
                }
                // addInvoiceUser sends the create call when id is empty and the reset call, which
                // also passes id, otherwise. For example, launching with id "" and ids "5" creates
                // a new invoice for order "5".
                addInvoiceUser(dto.getOrderIds(), dto.getAddressId(), dto.getInvoiceType(), dto.getType(), dto.getInvoiceTitle(), dto.getIdentificationNumber(), dto.getBusinessPhone(), dto.getOpenBank(), dto.getBankNo(), dto.getBusinessAddress(), dto.getWay(), dto.getEmail());
            }
        });
    }

    /**
     * Each paired option swaps the selected and unselected icons, updates its state field and
     * shows or hides dependent views; the address row opens the picker.
     */
    @OnClick({R.id.iv_paper_invoice, R.id.iv_electronic_invoice, R.id.iv_choose_normal, R.id.iv_choose_expert, R.id.rl_choose_address, R.id.iv_choose_company, R.id.iv_choose_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Paper delivery shows the address row and hides the email row, matching the way-2
            // branch on submit.
            case R.id.iv_paper_invoice:
                mIvPaperInvoice.setImageResource(R.drawable.b4_ic_button_s);
                mIvElectronicInvoice.setImageResource(R.drawable.b4_ic_button_d);
                invoiceType = 1;
                mRlChooseAddress.setVisibility(View.VISIBLE);
                mRlReceiveEmail.setVisibility(View.GONE);
                break;
            // Electronic delivery shows the email row and hides the address row, matching the
            // way-1 branch on submit.
            case R.id.iv_electronic_invoice:
                mIvElectronicInvoice.setImageResource(R.drawable.b4_ic_button_s);
                mIvPaperInvoice.setImageResource(R.drawable.b4_ic_button_d);
                invoiceType = 0;
                mRlChooseAddress.setVisibility(View.GONE);
                mRlReceiveEmail.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_choose_normal:
                mIvChooseNormal.setImageResource(R.drawable.b4_ic_button_s);
                mIvChooseExpert.setImageResource(R.drawable.b4_ic_button_d);
                type = 1;
                mIvChoosePerson.setVisibility(View.VISIBLE);
                mTvChoosePerson.setVisibility(View.VISIBLE);
                break;
            // A special invoice hides the personal-title option, and choosing personal hides the
            // special option, so these controls cannot select both together.
            case R.id.iv_choose_expert:
                mIvChooseExpert.setImageResource(R.drawable.b4_ic_button_s);
                mIvChooseNormal.setImageResource(R.drawable.b4_ic_button_d);
                type = 2;
                mIvChoosePerson.setVisibility(View.GONE);
                mTvChoosePerson.setVisibility(View.GONE);
                break;
            // The chosen address returns through onActivityResult under REQUEST_CODE.
            case R.id.rl_choose_address:
                Bundle bundle = new Bundle();
                //跳转地址管理(选择地址标识)
                bundle.putInt("flag", 1);
                startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
                break;
            case R.id.iv_choose_company:
                mIvChooseCompany.setImageResource(R.drawable.b4_ic_button_s);
                mIvChoosePerson.setImageResource(R.drawable.b4_ic_button_d);
                // The company title shows the extra company fields again and brings back the
                // special-invoice option.
                mLlExtraInfo.setVisibility(View.VISIBLE);
                mIvChooseExpert.setVisibility(View.VISIBLE);
                mTvChooseExpert.setVisibility(View.VISIBLE);
                invoiceInfo = 1;
                break;
            case R.id.iv_choose_person:
                mIvChoosePerson.setImageResource(R.drawable.b4_ic_button_s);
                mIvChooseCompany.setImageResource(R.drawable.b4_ic_button_d);
                mIvChooseExpert.setVisibility(View.GONE);
                mTvChooseExpert.setVisibility(View.GONE);
                mLlExtraInfo.setVisibility(View.GONE);
                invoiceInfo = 2;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is used; a cancelled picker keeps any earlier
        // address.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    return;
                }
                switch (requestCode) {
                    // This literal must stay equal to REQUEST_CODE, or returned addresses are
                    // ignored.
                    case 10086:
                        //返回收货地址
                        addressInfo = (AddressListResult) data.getSerializableExtra("address_info");
                        // A result without the address extra leaves addressInfo null, so
                        // submitting asks for an address again.
                        if (null != addressInfo) {
                            mTvChooseAddress.setText(addressInfo.getDetailAddress());
                            // The label turns dark once a real address is shown in it.
                            mTvChooseAddress.setTextColor(Color.parseColor("#272727"));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void failure(String message) {

    }

    //申请发票
    private void addInvoiceUser(String orderIds, Long addressId, Integer invoiceType, Integer type, String invoiceTitle, String identificationNumber, String businessPhone, String openBank, String bankNo, String businessAddress, Integer way, String mail) {
        (TextUtils.isEmpty(id)
                ? Http.get().apiService(InvoiceApi.class).
                    addInvoiceUser(orderIds, addressId, invoiceType, type, invoiceTitle, identificationNumber, businessPhone, openBank, bankNo, businessAddress, way, mail)
                    .compose(RxUtil.translate(this))
                : Http.get().apiService(InvoiceApi.class).
                    resetAddInvoiceUser(id, orderIds, addressId, invoiceType, type, invoiceTitle, identificationNumber, businessPhone, openBank, bankNo, businessAddress, way, mail)
                    .compose(RxUtil.translate(this))).subscribe(new RxObserver1(this) {
            @Override
            protected void error(String code, String message) {
                // The message from the error callback is shown and the form stays open, so the
                // user can correct it and resubmit.
                toast(message);
            }

            @Override
            protected void success(HttpResult result) {
                toast("提交成功");
                // On success AppManager also finishes ChooseOrderActivity, then this screen
                // closes.
                AppManager.get().finsh(ChooseOrderActivity.class);
                finish();
            }

            @Override
            protected void complete() {
                // Only the base observer's completion handling runs here.
                super.complete();
            }
        });
    }
}
