/*
 * Runs a bank-transfer payment screen for one order, in one of two modes chosen by the "type"
 * extra. In the default mode it shows the order amount and the company's receiving account, and
 * lets the user take or pick a proof photo. It uploads that photo to Qiniu, then submits the order
 * id, image URL and remark through the presenter. With "check" the screen is read-only: it loads
 * the stored transfer details and proof image instead. Data enters through intent extras in
 * initView and through presenter callbacks, which fill the views. The photo path runs through
 * onViewClicked, the permission helpers, onActivityResult, getToken, getTokenSuccess and upload,
 * all sharing imageLocalPath and imageNetworkPath.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.BottomSheetListDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.PictureUtils;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.entity.TransferAccountResult;
import com.galsalia.qbh_mall.entity.order.CommonPayBean;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CommonPayContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.CommonPayPresenter;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qiniu.Qiniu;

import java.util.List;

/**
 * Also receives EasyPermissions callbacks, so the camera or album opens right after the user
 * grants access.
 */
public class CommonPayActivity extends BaseMvpActivity<CommonPayPresenter> implements CommonPayContract.View, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_receiving_account)
    TextView tvReceivingAccount;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.iv_proof)
    ImageView ivProof;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_select_account)
    LinearLayout llSelectAccount;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Created in initView holding only the order id; picture and remark are added just before
     * submitting.
     */
    private CommonPayBean commonPayBean;
    /**
     * The most recent rationale dialog; either permission callback dismisses it.
     */
    private PermissionTipDialog tipDialog;
    /**
     * Each code is used both as the permission request code and as the picture-selector request
     * code, so a permission grant reopens the matching picker.
     */
    private static final int ALBUM_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Device path of the chosen image, preferring the compressed file when one exists.
     */
    private String imageLocalPath;
    /**
     * In submit mode, the full URL (baseUrl plus uploaded key), set only after a successful
     * upload. In check mode, the relative path the server returned, which is prefixed with baseUrl
     * once a token arrives.
     */
    private String imageNetworkPath;

    /**
     * Both permissions are requested together whether the user picks camera or album.
     */
    private static final String[] PERMISSION = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Check mode: clearing the key listener stops editing of the remark. The hidden submit
        // button also serves as the check-mode flag that stops the proof from being replaced.
        if (getIntent().getStringExtra("type").equals("check")) {
            tlToolbar.setTitle("转账信息");
            etRemark.setKeyListener(null);
            etRemark.setHint("");
            btnSubmit.setVisibility(View.GONE);
            llSelectAccount.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
        }

        // The price text is shown as given after a yuan sign, e.g. "12.50" becomes "￥12.50".
        if (getIntent().getStringExtra("orderPrice") != null)
            tvPayAmount.setText("￥" + getIntent().getStringExtra("orderPrice"));

        commonPayBean = new CommonPayBean();
        // The id arrives as a string and is parsed to a long, e.g. "1024" becomes 1024L.
        if (getIntent().getStringExtra("orderId") != null)
            commonPayBean.setOrderId(Long.parseLong(getIntent().getStringExtra("orderId")));

    }

    @Override
    public void initData() {
        super.initData();
        // In check mode the loading state stays until the transfer info arrives, and, if the proof
        // is a relative path, also the token. Otherwise the content shows at once, and the company
        // account fills in when it arrives.
        msvStatusView.showLoading();
        if (getIntent().getStringExtra("type").equals("check"))
            mPresenter.getTransferOrderInfo(commonPayBean.getOrderId());
        else {
            msvStatusView.showContent();
            mPresenter.getCompanyInfo();
        }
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
        // On retry, only check mode reloads; the other mode just shows the content again without
        // fetching the company account.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                if (getIntent().getStringExtra("type").equals("check"))
                    mPresenter.getTransferOrderInfo(commonPayBean.getOrderId());
                else
                    msvStatusView.showContent();
            }
        });
    }

    @Override
    public CommonPayPresenter createPresenter() {
        return new CommonPayPresenter();
    }

    @Override
    public void success(HttpResult result) {
        dismissLoading();
        // commonPayBean's order id is a Long, so it is turned into a string for the result screen.
        PayResultActivity.toThisActivity(this, PayResultActivity.PAY_COMMON_SUCCESS, commonPayBean.getOrderId().toString()); //转账订单创建成功直接去支付结果页面(type=4)
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @OnClick({R.id.tv_receiving_account_copy, R.id.rl_upload_proof, R.id.btn_submit, R.id.tv_select_account, R.id.iv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receiving_account_copy:
                // Copies only when an account is shown, so an empty clip is never written.
                if (!TextUtils.isEmpty(tvReceivingAccount.getText().toString())) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("", tvReceivingAccount.getText().toString());
                    cm.setPrimaryClip(clipData);
                    toast("已复制到剪切板");
                }
                break;
            case R.id.rl_upload_proof:
                // Submit is hidden only in check mode, so a stored proof cannot be replaced there.
                if (btnSubmit.getVisibility() == View.GONE) return;

                final BottomSheetListDialog avatarDialog = new BottomSheetListDialog(this);
                avatarDialog.setItem("拍照", "相册选择");
                avatarDialog.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object item, int position) {
                        // Item 0 is the first label set above (take photo); any other position
                        // opens the album.
                        if (position == 0)
                            gotoCamera();
                        else
                            gotoAlbum();

                        avatarDialog.dismiss();
                    }
                });
                if (avatarDialog.isShowing()) avatarDialog.dismiss();
                else avatarDialog.show();
                break;
            case R.id.btn_submit:
                // Submitting needs a finished upload; choosing an image alone is not enough,
                // because imageNetworkPath is set only in the upload success callback.
                if (imageNetworkPath == null || imageNetworkPath.isEmpty()) {
                    toast("请上传转账证明");
                    return;
                }
                commonPayBean.setPicture(imageNetworkPath);
                commonPayBean.setRemark(etRemark.getText().toString());
                showLoading();
                // The loading shown here is dismissed by success or failure.
                mPresenter.addTransferOrder(commonPayBean.getOrderId(), imageNetworkPath, commonPayBean.getRemark());
                break;
            case R.id.tv_select_account:
                // Request code 1001 is handled on its own in onActivityResult before any picture
                // parsing, and does not clash with ALBUM_REQUEST (1) or CAMERA_REQUEST (2).
                startActivityForResult(TransferAccountListActivity.class, 1001);
                break;
            case R.id.iv_kefu:
                HXIMUtil.openView(this);
                break;
        }
    }

    private void gotoAlbum() {
        // If access is already held the album opens at once; otherwise a rationale dialog appears
        // and the result comes back to onPermissionsGranted or onPermissionsDenied with
        // ALBUM_REQUEST.
        if (PermissionUtil.checkPermission(this, PERMISSION)) {
            PictureUtils.openAlbumOneAndCrapLLB(this, ALBUM_REQUEST);
        } else {
            tipDialog = new PermissionTipDialog(this);
            tipDialog.setRightText("我们需要申请读写和相机权限来为您提供相册服务，您是否同意？");
            tipDialog.show();
            PermissionUtil.requestPermission(this, "需求使用存储权限", ALBUM_REQUEST, PERMISSION);
        }
    }

    private void gotoCamera() {
        if (PermissionUtil.checkPermission(this, PERMISSION)) {
            PictureUtils.openCameraAndCrapLLB(this, CAMERA_REQUEST);
        } else {
            tipDialog = new PermissionTipDialog(this);
            tipDialog.setRightText("我们需要申请读写和相机权限来为您提供拍照服务，您是否同意？");
            tipDialog.show();
            PermissionUtil.requestPermission(this, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (tipDialog != null) tipDialog.dismiss();
        // The callback may report only some of the requested permissions, so the picker opens only
        // when both are held.
        if (!PermissionUtil.checkPermission(this, PERMISSION)) return;

        // Any code other than CAMERA_REQUEST falls through to the album.
        if (requestCode == CAMERA_REQUEST)
            PictureUtils.openCameraAndCrapLLB(this, CAMERA_REQUEST);
        else
            PictureUtils.openAlbumOneAndCrapLLB(this, ALBUM_REQUEST);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (tipDialog != null) tipDialog.dismiss();

        // Only a permanent denial leads to the system settings prompt; an ordinary denial just
        // closes the rationale dialog.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new pub.devrel.easypermissions.AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous account and image stay as they were.
        if (resultCode != RESULT_OK) return;

        // A chosen account replaces the one filled in by getCompanyInfoSuccess.
        if (requestCode == 1001) {  //转账账户Result
            TransferAccountResult result = (TransferAccountResult) data.getExtras().getSerializable("account_info");
            tvReceivingAccount.setText(result.getAccount());
            tvCompanyName.setText(result.getName());
            tvBankName.setText(result.getDepositBank());
            return;
        }

        List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
        switch (requestCode) {
            case ALBUM_REQUEST:
            case CAMERA_REQUEST:
                if (selectedList != null && !selectedList.isEmpty()) {
                    // Only the first selected item is used.
                    imageLocalPath = selectedList.get(0).isCompressed() ? selectedList.get(0).getCompressPath() : selectedList.get(0).getPath();

                    // This loading stays up through getToken and the upload, and is dismissed in
                    // the upload listener.
                    showLoading();
                    mPresenter.getToken();
                }
                break;
        }
    }

    @Override
    public void getTokenSuccess(String token, String baseUrl) {
        // Serves both modes. Check mode loads the stored proof from baseUrl plus the relative
        // path, e.g. "base/" + "p.jpg" gives "base/p.jpg"; submit mode starts the upload.
        if (getIntent().getStringExtra("type").equals("check")) {
            Glide.with(this).load(baseUrl + imageNetworkPath).into(ivProof);
            msvStatusView.showContent();
        } else
            upload(imageLocalPath, token, baseUrl);
    }

    @Override
    public void getCompanyInfoSuccess(String name, String address, String bank, String account) {
        tvCompanyName.setText(name);
        tvBankName.setText(bank);
        tvReceivingAccount.setText(account);
        msvStatusView.showContent();
    }

    @Override
    public void getTransferOrderInfoSuccess(String name, String address, String bank, String account, String picture, String remark) {
        tvCompanyName.setText(name);
        tvBankName.setText(bank);
        tvReceivingAccount.setText(account);
        etRemark.setText(remark);
        //判断返回来的照片路径是网络的还是本地的
        if (picture.contains("http")) {
            Glide.with(this).load(picture).into(ivProof);
            msvStatusView.showContent();
        } else {
            this.imageNetworkPath = picture;
            mPresenter.getToken();
        }
    }

    @Override
    public void complete() {

    }

    /**
     * Uploads the local file with the token. On failure it shows the error and leaves
     * imageNetworkPath as before, so any earlier upload can still be submitted.
     */
    private void upload(String localPath, String token, final String baseUrl) {
        Qiniu.get()
                .upload(localPath, token)
                .setUploadListener(new Qiniu.OnUploadListener() {
                    @Override
                    public void failed(String error) {
                        dismissLoading();
                        toast(error);
                    }

                    @Override
                    public void success(String url) {
                        // Stores the full URL that submit sends, e.g. baseUrl "base/" and key
                        // "k.jpg" give "base/k.jpg".
                        imageNetworkPath = baseUrl + url;
                        dismissLoading();
                        Glide.with(CommonPayActivity.this).load(baseUrl + url).into(ivProof);
                    }
                });
    }
}
