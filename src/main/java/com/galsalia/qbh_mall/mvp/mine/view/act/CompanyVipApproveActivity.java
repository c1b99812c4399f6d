/*
 * Collects enterprise verification details and a business licence image, then submits them through
 * the presenter. The licence image goes through a chain of steps. A bottom sheet picks camera or
 * album, and the permission check either opens that picker or asks for camera and storage access.
 * onActivityResult stores the picked file path and asks the presenter for an upload token, and
 * getTokenSuccess uploads the file with Qiniu. The upload's success callback stores the returned
 * key in imageNetworkPath and shows the image. Submitting is refused until all four text fields
 * are filled and that key is set; authSuccess returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.BottomSheetListDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.PictureUtils;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CompanyVipApproveContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.CompanyVipApprovePresenter;
import com.galsalia.qiniu.Qiniu;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：vip企业认证
 */
public class CompanyVipApproveActivity extends BaseMvpActivity<CompanyVipApprovePresenter> implements CompanyVipApproveContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.btn_upload_license)
    Button btnUploadLicense;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_name_simple)
    EditText etNameSimple;

    /**
     * Kept so anonymous listeners can pass the activity as a Context without writing the
     * outer-class qualifier.
     */
    private CompanyVipApproveActivity self = this;
    /**
     * Serves both as the permission request code and as the picker request code, so
     * onPermissionsGranted and onActivityResult can each tell album from camera.
     */
    private static final int ALBUM_REQUEST = 1;// 相册返回值
    private static final int CAMERA_REQUEST = 2;// 相机返回值

    /**
     * Key returned by a successful upload; it stays empty until then, and that is what blocks
     * submission.
     */
    private String imageNetworkPath; //网络地址
    /**
     * Set in onActivityResult and read later in getTokenSuccess, because the token request answers
     * asynchronously and the path must survive until then.
     */
    private String imageLocalPath;//图片的本地地址

    /**
     * Both permissions are checked and requested together for either picker, so camera and album
     * share one check and one request.
     */
    private static final String[] PERMISSION = {
            Manifest.permission.CAMERA, //相机权限
            Manifest.permission.READ_EXTERNAL_STORAGE};//读写权限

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through the matching view binding class;
        // the fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public CompanyVipApprovePresenter createPresenter() {
        return new CompanyVipApprovePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_vip_approve;
    }

    @OnClick({R.id.btn_upload_license, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_license:
                BottomSheetListDialog avatarDialog = new BottomSheetListDialog(self);
                avatarDialog.setItem("拍照", "相册选择");
                avatarDialog.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, Object item, int position) {
                        // Index 0 is the first item set above, the camera; any other position
                        // opens the album.
                        if (position == 0) gotoCamera();
                        else gotoAlbum();
                        avatarDialog.dismiss();
                    }
                });

                // A new dialog is built on each click, so this branch normally shows it.
                if (avatarDialog.isShowing()) avatarDialog.dismiss();
                else avatarDialog.show();
                break;
            case R.id.btn_submit:
                // Values are trimmed, so input made only of spaces counts as empty below.
                String s1 = etName.getText().toString().trim();
                String s2 = etNameSimple.getText().toString().trim();
                String s3 = etCode.getText().toString().trim();
                String s4 = etAddress.getText().toString().trim();

                if (TextUtils.isEmpty(s1)) {
                    toast("请填写企业名称");
                    return;
                }
                if (TextUtils.isEmpty(s2)) {
                    toast("请填写企业简称");
                    return;
                }
                if (TextUtils.isEmpty(s3)) {
                    toast("请输入营业执照注册号");
                    return;
                }
                if (TextUtils.isEmpty(s4)) {
                    toast("请填写企业详细注册地址");
                    return;
                }
                // Checked after the text fields, so the licence message appears only once all four
                // fields are filled; an image that is picked but not yet uploaded still counts as
                // missing.
                if (TextUtils.isEmpty(imageNetworkPath)) {
                    toast("请上传营业执照");
                    return;
                }
                // The address is passed last, after the image key, matching the presenter's
                // argument order.
                mPresenter.authByEnterprise(s1, s2, s3, imageNetworkPath, s4);
                break;
        }
    }

    /**
     * Kept as a field so either permission callback can dismiss the explanation shown while the
     * system asks.
     */
    private PermissionTipDialog tipDialog;

    /**
     * 检测相册和读写权限
     */
    private void gotoAlbum() {
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            PictureUtils.openAlbumOneAndCrapLLB(self, ALBUM_REQUEST);
        } else {
            //显示权限弹窗
            tipDialog = new PermissionTipDialog(self);
            // The explanation is shown before the request so the user sees the reason while the
            // system prompt is open. The request code passed here is what onPermissionsGranted
            // later uses to pick the camera or the album.
            tipDialog.setRightText("我们需要申请读写和相机权限来为您提供相册服务，您是否同意？");
            tipDialog.show();
            // 授权
            PermissionUtil.requestPermission(self, "需求使用相机权限", ALBUM_REQUEST, PERMISSION);
        }
    }

    /**
     * 检测相机和读写权限
     */
    private void gotoCamera() {
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            PictureUtils.openCameraAndCrapLLB(self, CAMERA_REQUEST);// 打开相机
        } else {
            //显示权限弹窗
            tipDialog = new PermissionTipDialog(self);
            tipDialog.setRightText("我们需要申请读写和相机权限来为您提供拍照服务，您是否同意？");
            tipDialog.show();
            // 授权
            PermissionUtil.requestPermission(self, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
        }
    }

    /**
     * Checks the whole permission set again, because this callback can fire when only some of the
     * requested permissions were granted. The request code then picks the camera for 2 and the
     * album for anything else.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //关闭弹窗
        if (tipDialog != null) tipDialog.dismiss();
        //判断权限
        if (!PermissionUtil.checkPermission(self, PERMISSION)) return;
        if (requestCode == CAMERA_REQUEST) PictureUtils.openCameraAndCrapLLB(self, CAMERA_REQUEST);// 打开相机
        else PictureUtils.openAlbumOneAndCrapLLB(self, ALBUM_REQUEST); // 打开相册
    }

    /**
     * 权限回调
     * 如果拒绝只是关闭弹窗 如果禁止询问，显示权限框
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //关闭弹窗
        if (tipDialog != null) tipDialog.dismiss();
        //如果用户禁止询问并没有此权限的话，显示权限框，说明功能需要此权限
        if (EasyPermissions.somePermissionPermanentlyDenied(self, perms))
            new AppSettingsDialog.Builder(self)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。")
                    .setTitle("必需权限")
                    .build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果有图片返回则获取token
        if (resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case ALBUM_REQUEST:
                case CAMERA_REQUEST:
                    // Only the first selected item is used; its compressed copy is preferred when
                    // the picker produced one, otherwise its original path.
                    imageLocalPath = images.get(0).isCompressed() ? images.get(0).getCompressPath() : images.get(0).getPath();
                    showLoading();
                    // The loading indicator stays up through the token request and the upload, and
                    // is dismissed in the upload callbacks or in failure.
                    mPresenter.getToken();
                    break;
            }
        }
    }

    @Override
    public void authSuccess() {
        dismissLoading();
        toast("认证成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getTokenSuccess(String token, String imageUrl) {
        // The token arrives before any upload starts, so the file sent is the local path saved in
        // onActivityResult.
        upload(imageLocalPath, token, imageUrl);
    }

    /**
     * 上传七牛并显示
     *
     * @param filePath
     * @param token
     * @param imageUrl
     */
    private void upload(String filePath, String token, final String imageUrl) {

        Qiniu.get().upload(filePath, token)
                .setUploadListener(new Qiniu.OnUploadListener() {
                    @Override
                    public void failed(String message) {
                        dismissLoading();
                        toast(message);
                    }

                    @Override
                    public void success(String imagePath) {
                        imageNetworkPath = imagePath;
                        dismissLoading();
                        // The preview URL is the presenter's prefix joined directly to the
                        // returned key, so prefix P and key k.jpg load Pk.jpg; the prefix must
                        // carry any separator it needs.
                        Glide.with(self).load(imageUrl + imagePath).into(imgLicense);
                    }
                });

    }

    /**
     * Handles errors the presenter reports by hiding the loading indicator and showing the
     * message.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }
}
