/*
 * Collects a company's name, short name, licence registration number, address and licence photo,
 * then passes them to RegisterActivity for the account step. The photo comes from the camera or
 * the album, chosen in a bottom sheet. If permissions are missing they are requested first, and
 * onPermissionsGranted opens the same picker. The picked file's local path is kept while the
 * presenter fetches an upload token. getTokenSuccess then uploads the file to Qiniu and stores
 * baseUrl plus the returned key in imageNetworkPath, which submit requires.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.Manifest;
import android.app.Activity;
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
import com.galsalia.qbh_mall.mvp.account.contract.CompanyRegContract;
import com.galsalia.qbh_mall.mvp.account.presenter.CompanyRegPresenter;
import com.galsalia.qiniu.Qiniu;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CompanyRegActivity extends BaseMvpActivity<CompanyRegPresenter> implements CompanyRegContract.View,
		EasyPermissions.PermissionCallbacks {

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
	 * Alias of this, passed wherever a Context or Activity argument is needed.
	 */
	private CompanyRegActivity self = this;
	/**
	 * These request codes tag both the permission request and the picker launch, so
	 * onPermissionsGranted and onActivityResult can tell camera from album.
	 */
	private static final int ALBUM_REQUEST = 1;
	private static final int CAMERA_REQUEST = 2;
	/**
	 * The camera and album paths check and request this same pair of permissions.
	 */
	private static final String[] PERMISSION = {Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE};

	private PermissionTipDialog tipDialog;
	/**
	 * Set only after a successful Qiniu upload; submit is refused while it is empty.
	 */
	private String imageNetworkPath;
	/**
	 * Path of the picked file, kept between onActivityResult and getTokenSuccess because the
	 * upload waits for the token.
	 */
	private String imageLocalPath;

	@Override
	public void initListener() {
		super.initListener();
		tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
			@Override
			public void onClick(View view) {
				CompanyRegActivity.this.finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public CompanyRegPresenter createPresenter() {
		return new CompanyRegPresenter();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_company_reg;
	}

	@OnClick({R.id.btn_upload_license, R.id.btn_submit})
	public void onViewClicked(View view) {
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.btn_upload_license://选择营业执照图片
				BottomSheetListDialog avatarDialog = new BottomSheetListDialog(self);
				avatarDialog.setItem("拍照", "相册选择");
				avatarDialog.setItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(View itemView, Object item, int position) {
						// Position 0 is the first item, the camera entry; any other position opens
						// the album.
						if (position == 0) {
							CompanyRegActivity.this.gotoCamera();
						} else {
							CompanyRegActivity.this.gotoAlbum();
						}
						avatarDialog.dismiss();
					}
				});
				if (avatarDialog.isShowing()) {
					avatarDialog.dismiss();
				} else {
					avatarDialog.show();
				}
				break;
			case R.id.btn_submit://提交
				// Fields are checked in form order, after trimming. The first empty one stops
				// submission with its own toast, and the short-name field reuses its hint text as
				// the message.
				if(TextUtils.isEmpty(etName.getText().toString().trim())){
					toast("请填写企业名称");
					return;
				}
				if(TextUtils.isEmpty(etNameSimple.getText().toString().trim())){
					toast(etNameSimple.getHint().toString());
					return;
				}
				if(TextUtils.isEmpty(etCode.getText().toString().trim())){
					toast("请输入营业执照注册号");
					return;
				}
				if(TextUtils.isEmpty(etAddress.getText().toString().trim())){
					toast("请填写企业详细注册地址");
					return;
				}
				// An image that was picked but whose upload failed or has not finished leaves this
				// empty, so submission is refused.
				if(TextUtils.isEmpty(imageNetworkPath)){
					toast("请上传营业执照");
					return;
				}
				bundle.putString("name", etName.getText().toString().trim());
				bundle.putString("simpleName", etNameSimple.getText().toString().trim());
				bundle.putString("businessLicense", etCode.getText().toString().trim());
				bundle.putString("addrDetail", etAddress.getText().toString().trim());
				bundle.putString("licensePicture", imageNetworkPath);
				bundle.putString("regType", "2");//2 企业注册
				// RegisterActivity reads the values under these bundle keys, so renaming a key
				// must be matched there.
				startActivity(RegisterActivity.class, bundle);
				break;
			default:
				break;
		}
	}

	private void gotoAlbum() {
		// If the permissions are held, the album opens at once. Otherwise a tip dialog is shown
		// and a request is made under ALBUM_REQUEST, and onPermissionsGranted reopens the album.
		if (PermissionUtil.checkPermission(self, PERMISSION)) {
			PictureUtils.openAlbumOneAndCrapLLB(self, ALBUM_REQUEST);
		} else {
			tipDialog = new PermissionTipDialog(self);
			tipDialog.setRightText("我们需要申请相册和存储权限来为您提供头像服务，您是否同意？");
			tipDialog.show();
			PermissionUtil.requestPermission(self, "需求使用相机权限", ALBUM_REQUEST, PERMISSION);
		}
	}

	private void gotoCamera() {
		// Same flow as gotoAlbum, but tagged CAMERA_REQUEST so the granted callback reopens the
		// camera.
		if (PermissionUtil.checkPermission(self, PERMISSION)) {
			PictureUtils.openCameraAndCrapLLB(self, CAMERA_REQUEST);
		} else {
			tipDialog = new PermissionTipDialog(self);
			tipDialog.setRightText("我们需要申请相册和存储权限来为您提供头像服务，您是否同意？");
			tipDialog.show();
			PermissionUtil.requestPermission(self, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// tipDialog stays null until a permission request has been made from this screen.
		if (tipDialog != null) {
			tipDialog.dismiss();
		}
		// perms may cover only part of the request, so the picker opens only when the whole pair
		// is now held.
		if (!PermissionUtil.checkPermission(self, PERMISSION)) {
			return;
		}
		// Any request code other than CAMERA_REQUEST falls through to the album.
		if (requestCode == CAMERA_REQUEST) {
			PictureUtils.openCameraAndCrapLLB(self, CAMERA_REQUEST);
		} else {
			PictureUtils.openAlbumOneAndCrapLLB(self, ALBUM_REQUEST);
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		if (tipDialog != null) {
			tipDialog.dismiss();
		}
		// If a permission was denied permanently, the system prompt will not appear again, so the
		// app-settings dialog is offered. A plain denial only closes the tip.
		if (EasyPermissions.somePermissionPermanentlyDenied(self, perms)) {
			new AppSettingsDialog.Builder(self)
					.setRationale("没有该权限，此应用程序可能无法正常工作。")
					.setTitle("必需权限")
					.build().show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers are ignored. For either request code only the first selected item is
		// used, and its compressed path is preferred when it was compressed.
		if (resultCode == Activity.RESULT_OK) {
			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			switch (requestCode) {
				case ALBUM_REQUEST:
				case CAMERA_REQUEST:
					if (selectList != null && !selectList.isEmpty()) {
						// 图片选择结果回调
						imageLocalPath = selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : selectList.get(0).getPath();
						// The loading indicator stays up across the token request and the upload;
						// success, failed and failure each dismiss it.
						showLoading();
						mPresenter.getToken();
					}
					break;
			}
		}
	}

	@Override
	public void getTokenSuccess(String token, final String baseUrl) {
		// Reads imageLocalPath at the moment the token arrives, so a newer pick made before then
		// replaces the file that gets uploaded.
		upload(imageLocalPath, token, baseUrl);
	}

	private void upload(String imgLocalPath, final String token, final String baseUrl) {
		Qiniu.get().upload(imgLocalPath, token).setUploadListener(new Qiniu.OnUploadListener() {
			@Override
			public void success(String key) {
				// The stored URL is baseUrl joined directly to the key with no separator added, so
				// any separator must already be part of baseUrl.
				imageNetworkPath = baseUrl + key;
				dismissLoading();
				Glide.with(self).load(baseUrl + key).into(imgLicense);
			}

			@Override
			public void failed(String message) {
				// A failed upload leaves imageNetworkPath unchanged and shows no message.
				dismissLoading();
			}
		});
	}

	@Override
	public void failure(String message) {
		// Error path from the presenter; it also clears the loading indicator started in
		// onActivityResult.
		dismissLoading();
		toast(message);
	}

}
