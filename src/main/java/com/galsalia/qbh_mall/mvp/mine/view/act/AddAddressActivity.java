/*
 * Lets the user create a new delivery address, or edit or delete an existing one, depending on the
 * mode passed in the launching Intent. toActivity packs the mode and an optional address into
 * extras, and initView reads them back; in edit mode it prefills the form and shows the delete
 * button. The region comes from a separate selector screen, whose result arrives in
 * onActivityResult and is kept in area. submitAddress validates the form and then calls the
 * presenter. The presenter's callbacks hide the loading indicator, and each success callback
 * closes the screen.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.dialog.PromptDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.common.AddressSelectorResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AddAddressContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.AddAddressPresenter;
import com.galsalia.qbh_mall.mvp.order_details.view.AddressSelectorActivity;

public class AddAddressActivity extends BaseMvpActivity<AddAddressPresenter> implements AddAddressContract.View {

    private static final String TAG = "AddAddressActivity";

    /**
     * Reference to the activity itself, used inside anonymous listeners where the activity is
     * needed as a Context.
     */
    private AddAddressActivity self = this;
    private static final String TYPE_ACTIVITY = "type_activity";

    /**
     * Mode read from the launching extras. It stays 0 when no extras arrive, and 0 matches neither
     * constant, so initView hides the delete button just as in add mode.
     */
    private int mType;
    public static final int TYPE_ADD = 0x01;
    public static final int TYPE_EDIT = 0x02;


    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar; //标题栏
    @BindView(R.id.btn_delete_address)
    Button btnDelAddress; //删除按钮
    @BindView(R.id.et_recipient)
    EditText etRecipient; //收件人
    @BindView(R.id.et_phone)
    EditText etPhone; //手机
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress; //详细收件地址
    @BindView(R.id.s_is_default)
    Switch sIsDefault; //是否为默认地址
    @BindView(R.id.tv_area)
    TextView tvArea; //选择地址按钮
    /**
     * Filled only in edit mode, from the extras. Its id, province id and city id feed the modify
     * and delete requests.
     */
    private AddressListResult addressInfo; //地址信息
    /**
     * Null until the region selector returns a result. Its id is sent as the region id when
     * adding, or when editing changes the region text.
     */
    private AddressSelectorResult area; //选择地址

    /**
     * 跳转至添加收货地址界面
     *
     * @param activity    Activity对象
     * @param type        是增加还是修改
     * @param addressInfo 地址信息
     */
    public static void toActivity(Activity activity, int type, AddressListResult addressInfo) {
        // The mode and the address travel in one Bundle under TYPE_ACTIVITY and "address_info",
        // the same keys initView reads. In add mode the address passed is null.
        Intent intent = new Intent(activity, AddAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_ACTIVITY, type);
        bundle.putSerializable("address_info", addressInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent.
            mType = bundle.getInt(TYPE_ACTIVITY);
        }

        if (mType == TYPE_EDIT) { //如果从编辑地址过来
            if (bundle != null) {
                addressInfo = (AddressListResult) bundle.getSerializable("address_info");
            }

            btnDelAddress.setVisibility(View.VISIBLE);
            // Every field is prefilled from the passed address. Is-default is stored as an int,
            // where 1 means the switch is on.
            tvArea.setText(addressInfo.getAddress());
            etRecipient.setText(addressInfo.getName());
            etPhone.setText(addressInfo.getPhone());
            etDetailsAddress.setText(addressInfo.getDetailAddress());
            sIsDefault.setChecked(addressInfo.getIsDefault() == 1);
        } else {
            btnDelAddress.setVisibility(View.GONE);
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
        //提交地址
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // The right toolbar action is the only caller of submitAddress.
                submitAddress();
            }
        });
    }

    /**
     * 提交地址
     */
    private void submitAddress() {
        String recipient = etRecipient.getText().toString(); //收件人
        String phone = etPhone.getText().toString(); //手机号
        // Only the region text is trimmed. The recipient and details are checked as typed, so text
        // made only of spaces passes their empty checks.
        String tvAreaText = tvArea.getText().toString().trim();//地址全名
        String detailsAddress = etDetailsAddress.getText().toString(); //详细地址
        int isDefault = sIsDefault.isChecked() ? 1 : 0; //是否为默认地址

        // The checks run in a fixed order and stop at the first failure with a single toast:
        // recipient, region, phone, details present, then details length. For example, an empty
        // recipient and a bad phone number show only the recipient message.
        if (TextUtils.isEmpty(recipient)) {
            toast("请填写联系人");
            return;
        }

        // The region view shows the placeholder 请选择 until a selection arrives, so that text counts
        // as no region chosen.
        if (tvAreaText.equals("请选择") || TextUtils.isEmpty(tvAreaText)) {
            toast("请选择地区");
            return;
        }

        if (!TextUtil.isMobileNO(phone)) {
            toast("请填写正确手机号码");
            return;
        }

        if (TextUtils.isEmpty(detailsAddress)) {
            toast("请填写详细地址");
            return;
        }

        // The empty case was already caught above, so it gets its own message. Text of 1 to 4
        // characters, or more than 120, gets this one.
        if (!TextUtil.isLengthRange(detailsAddress, 5, 120)) {
            toast("请输入5-120个字");
            return;
        }

        // The keyboard is hidden before the loading indicator appears.
        hideInputMethod(); //隐藏软键盘

        if (mType == TYPE_ADD) { //如果是增加地址的话
            showLoading();
            // Add mode sends only the selected region's id, turned into a string with + "", and
            // passes empty strings in the other id slots.
            mPresenter.addAddress(recipient, phone, tvAreaText, detailsAddress, isDefault, "", "", area.getId() + "", ""); //添加地址

        } else { //如果是修改地址的话
            showLoading();
            // If the region text still equals the stored address, the user did not pick a new
            // region, so the stored province and city ids are sent again. For example, editing
            // only the phone number takes this branch. Any new selection changes the text and
            // takes the else branch, which sends the new area's id as add mode does.
            if (tvAreaText.equals(addressInfo.getAddress().trim())) //如果只修改地址的其他部分 不修改地区的话
                mPresenter.modifyAddress(addressInfo.getId() + "", recipient, phone, tvAreaText, detailsAddress,
                        isDefault, addressInfo.getProviceId(), "", addressInfo.getCityId(), ""); //修改地址
            else {
                mPresenter.modifyAddress(addressInfo.getId() + "", recipient, phone, tvAreaText, detailsAddress, isDefault,
                        "", "", area.getId() + "", "");
            }
        }
    }

    /**
     * Deletion is confirmed through a dialog. The left button only dismisses it; the right one
     * dismisses it, shows loading and sends the stored id. The button is visible only in edit
     * mode.
     */
    @OnClick(R.id.btn_delete_address)
    public void onDelAddress() {
        PromptDialog delDialog = new PromptDialog(self);
        delDialog.setTitle("确定删除该收货地址?");
        delDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                delDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                delDialog.dismiss();

                showLoading();
                mPresenter.delAddress(addressInfo.getId() + ""); //删除地址
            }
        });

        delDialog.show();
    }

    /**
     * The request code passed here must match the one checked in onActivityResult, or the
     * selection is ignored.
     */
    @OnClick(R.id.ll_area_layout)
    public void onAreaSelect(View view) {
        //选择地区
        startActivityForResult(AddressSelectorActivity.class, 0x3E9);
        overridePendingTransition(R.anim.act_bottom_in, R.anim.act_bottom_silent);
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void addSuccess() {
        // Each success callback closes the screen. AddressManagerActivity reloads its list in
        // onResume, so the change appears there.
        dismissLoading();
        toast("添加成功");
        finish();
    }

    @Override
    public void modifySuccess() {
        dismissLoading();
        toast("修改成功");
        finish();
    }

    @Override
    public void delSuccess() {
        dismissLoading();
        toast("删除成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector, or any other request code, leaves area and the region text
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x3E9) {
                // The selection arrives under the "area" extra. Its full name replaces the region
                // text, so in edit mode the text no longer matches the stored address and
                // submitAddress sends the new id.
                area = (AddressSelectorResult) data.getExtras().getSerializable("area");
                tvArea.setText(area.getFullName());
            }
        }
    }
}
