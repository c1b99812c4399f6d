/*
 * Shows the user's profile and lets the user change sex, birthday and avatar on this screen, or
 * open separate screens for nickname, phone and password. Every change made here goes through the
 * presenter's modifyUserInfo with four strings, and only the slot being changed is non-empty: the
 * second holds the avatar key, the third the sex and the fourth the birthday. The profile is
 * fetched again on each onResume and after each successful change. An avatar change runs as a
 * chain: a bottom sheet picks camera or album, permissions are checked or requested, and the image
 * comes back through onActivityResult. The presenter then fetches an upload token, the file is
 * uploaded with Qiniu, and the returned key is saved.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.BottomSheetListDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.Dimens;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.PictureUtils;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.entity.user.UserInfoResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.UserInfoContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.UserInfoPresenter;
import com.galsalia.qiniu.Qiniu;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter>
        implements UserInfoContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Camera and storage are always checked and requested together, whether the user chose the
     * camera or the album.
     */
    private static final String[] PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Each value serves both as the permission request code and as the activity request code. That
     * lets onPermissionsGranted and onActivityResult tell the album flow from the camera flow by
     * the same number.
     */
    private static final int ALBUM_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Holds the rationale dialog shown during a permission request so the permission callbacks can
     * close it. A new dialog replaces it on each request.
     */
    private PermissionTipDialog tipDialog;
    private UserInfoActivity self = this;


    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void failure(String msg) {
        // Closes the loading indicator that uploadImage may have opened, then shows the message.
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the nickname, phone or password screens
        // appear when the user returns here.
        mPresenter.getUserInfo();
    }

    /**
     * 修改性别
     */
    @OnClick(R.id.rl_sex_layout)
    public void onModifySex() {
        BottomSheetListDialog sexDialog = new BottomSheetListDialog(self);
        sexDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // Position 0 is the first item, "男", and position 1 is "女", matching the setItem
                // order below. The request sends "Man" or "Woman" instead of the displayed label.
                String sex = position == 0 ? "男" : "女";
                // This compares against the displayed text, which is set from getSexDesc. The skip
                // only works if that method returns the same "男"/"女" labels.
                if (!tvSex.getText().toString().trim().equals(sex)) {
                    //弹窗返回的性别与当前显示的性别不相同才执行请求
                    mPresenter.modifyUserInfo("", "", position == 0 ? "Man" : "Woman", "");
                }
                sexDialog.dismiss();
            }
        });
        sexDialog.setItem("男", "女");
        if (sexDialog.isShowing()) {
            sexDialog.dismiss();
        } else {
            sexDialog.show();
        }
    }

    /**
     * 修改出生年月
     */
    @OnClick(R.id.rl_birthday_layout)
    public void onBirthday() {
        // Taken at the moment the picker opens and used as the latest selectable date, so a future
        // birthday cannot be chosen.
        final Calendar calendar = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(self, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, so 1 is added. For example, 5 March 1990 is
                // sent as "1990-3-5", without zero padding.
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                mPresenter.modifyUserInfo("", "", "", year + "-" + month + "-" + day);
            }
        });
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentTextSize(Dimens.getSp(self, R.dimen.sp_18));
        builder.setTitleSize(Dimens.getSp(self, R.dimen.sp_18));
        builder.setTitleText("选择出生日期");
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(Color.BLACK);
        builder.setCancelColor(Color.BLACK);
        // A null start leaves the earliest date to the picker's default, and the end is today.
        builder.setRangDate(null, calendar);
        builder.build().show();
    }

    /**
     * 修改头像
     */
    @OnClick(R.id.rl_avatar_layout)
    public void onModifyAvatar() {
        BottomSheetListDialog avatarDialog = new BottomSheetListDialog(self);
        avatarDialog.setItem("拍照", "相册选择");
        avatarDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // Position 0 is "拍照" (take a photo) and any other position is the album, following
                // the setItem order above.
                if (position == 0) {
                    gotoCamera();
                } else {
                    gotoAlbum();
                }
                avatarDialog.dismiss();
            }
        });
        if (avatarDialog.isShowing()) {
            avatarDialog.dismiss();
        } else {
            avatarDialog.show();
        }
    }

    /**
     * 打开相册
     */
    private void gotoAlbum() {
        // The album path also requires the camera permission, because the whole PERMISSION array
        // is checked.
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        } else {
            tipDialog = new PermissionTipDialog(self);
            tipDialog.setRightText("我们需要申请相册和存储权限来为您提供头像服务，您是否同意？");
            tipDialog.show();
            // The rationale dialog stays open while the system prompt runs; onPermissionsGranted
            // or onPermissionsDenied closes it. Passing ALBUM_REQUEST as the code makes the
            // granted callback open the album.
            PermissionUtil.requestPermission(self, "程序申请相册和存储权限", ALBUM_REQUEST, PERMISSION);
        }
    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        } else {
            tipDialog = new PermissionTipDialog(self);
            tipDialog.setRightText("我们需要申请相机和存储权限来为您提供头像服务，您是否同意？");
            tipDialog.show();
            // CAMERA_REQUEST as the code sends onPermissionsGranted into its camera branch.
            PermissionUtil.requestPermission(self, "程序申请相册和存储权限", CAMERA_REQUEST, PERMISSION);
        }
    }

    /**
     * 修改昵称
     */
    @OnClick(R.id.rl_nickname_layout)
    public void onModifyNickname() {
        startActivity(ModifyNicknameActivity.class);
    }

    /**
     * 修改手机号码
     */
    @OnClick(R.id.rl_band_phone_layout)
    public void onModifyPhone() {
        startActivity(ModifyPhoneActivity.class);
    }

    /**
     * 修改登录密码
     */
    @OnClick(R.id.rl_pwd_layout)
    public void onModifyPwd() {
        startActivity(ModifyPwdActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted and/or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // EasyPermissions reports granted permissions even when only some were granted. The picker
        // opens only when every entry in PERMISSION is held.
        if (!PermissionUtil.checkPermission(self, PERMISSION)) {
            return;
        }
        // Any request code other than CAMERA_REQUEST opens the album.
        if (requestCode == CAMERA_REQUEST) {
            //请求相机权限成功
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        } else {
            //请求相册权限成功
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // The settings dialog appears only when a permission can no longer be requested, for
        // example after the user chose not to be asked again. A plain denial just closes the tip.
        if (EasyPermissions.somePermissionPermanentlyDenied(self, perms)) {
            new AppSettingsDialog.Builder(self).setRationale("没有该权限，此应用可能无法正常工作。").setTitle("必需权限").build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop does nothing. No loading indicator needs closing, because
        // uploadImage is the one that shows it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST: {
                    //相册
                    uploadImage(data);
                    break;
                }
                case CAMERA_REQUEST: {
                    //相机
                    uploadImage(data);
                    break;
                }
            }
        }
    }

    /**
     * 请求token，成功后上传图片到七牛云
     */
    private void uploadImage(Intent data) {
        // Reads the selection from the returned intent. If nothing was selected, the method
        // returns before showing the loading indicator.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // This loading indicator stays up through the token fetch, the upload and the save. It is
        // closed by failure, by a failed upload, or by modifyUserInfoSuccess.
        showLoading();
        // Only the first selected item is used, and it is passed along so getTokenSuccess receives
        // the same media back.
        mPresenter.getToken(selectList.get(0));
    }

    @Override
    public void success(UserInfoResult result) {
        if (result != null) {
            // A null result leaves the previously shown values in place.
            GlideUtil.loadAvatar(self, result.getRealPhoto(), civAvatar);
            tvUsername.setText(result.getNickName());
            tvPhone.setText(result.getPhone());
            tvSex.setText(result.getSexDesc());
            tvBirthday.setText(result.getBirth());
        }
    }

    @Override
    public void getUserInfoFailed(String msg) {
        GlideUtil.loadAvatar(self, "", civAvatar);
        toast(msg);
    }

    @Override
    public void getTokenSuccess(String token, LocalMedia media) {
        // Uses the compressed file when the selector produced one, and the original path
        // otherwise.
        upload(media.isCompressed() ? media.getCompressPath() : media.getPath(), token);
    }

    @Override
    public void modifyUserInfoSuccess() {
        // Fetches the profile again so the screen shows the saved values, including the new avatar
        // after an upload.
        mPresenter.getUserInfo();
        dismissLoading();
    }

    private void upload(String path, String token) {
        // The upload uses the token from getTokenSuccess. On failure it only logs and closes the
        // loading indicator; the user sees no toast.
        Qiniu.get().upload(path, token).setUploadListener(new Qiniu.OnUploadListener() {
            @Override
            public void failed(String info) {
                Logger.get().e(info);
                dismissLoading();
            }

            @Override
            public void success(String key) {
                // The upload key goes in the second slot of modifyUserInfo, the slot this screen
                // uses for the avatar. modifyUserInfoSuccess then reloads the profile and closes
                // the loading indicator.
                mPresenter.modifyUserInfo("", key, "", "");
            }
        });
    }
}
