/*
 * Lets the user choose one of six verification modes from a popup, shows the input panel for that
 * mode, checks the input and submits the proof through the presenter. Image modes follow one
 * chain: choose dialog, permission check, camera or album picker, onActivityResult, presenter
 * token request, getTokenSuccess, upload, and finally imageNetworkPath is set and a preview is
 * loaded. Permission requests reuse the picker request codes, so a grant resumes the same camera
 * or album action. The chosen mode is kept only as the text of tvVipMode, which onCommit matches
 * against literal labels. imageLocalPath, imageNetworkPath and approveIndex are shared by all
 * image modes, which is why loadLayout clears the paths on every mode change.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galsalia.qbh_mall.common.utils.Dimens;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.PictureUtils;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.CountDownTextView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.mvp.mine.contract.act.HuaweiVipApproveContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.HuaweiVipApprovePresenter;
import com.galsalia.qiniu.Qiniu;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HuaweiVipApproveActivity extends BaseMvpActivity<HuaweiVipApprovePresenter>
        implements HuaweiVipApproveContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Bound as the top bar; tapping it opens the mode popup, and its position in the window
     * anchors where that popup appears.
     */
    @BindView(R.id.ll_top_layout) RelativeLayout rlTopLayout;
    @BindView(R.id.tl_toolbar) Toolbar tlToolbar;
    /**
     * Holds the chosen mode's label, copied from the tapped popup item; onCommit runs a branch
     * only when this text equals one of its literal labels, so popup labels and those literals
     * must stay identical.
     */
    @BindView(R.id.tv_vip_mode) TextView tvVipMode;
    @BindView(R.id.include_card) View includeCard;
    @BindView(R.id.include_email) View includeEmail;
    @BindView(R.id.include_word_card) View includeWorkCard;
    @BindView(R.id.include_other_card) View includeOtherCard;
    @BindView(R.id.include_wechat_dingding_card) View includeWechatDingdingCard;
    @BindView(R.id.btn_card_upload) Button btnCardUpload;
    @BindView(R.id.img_card_choose) ImageView imgCardChoose;
    @BindView(R.id.img_work_card_choose) ImageView imgWorkCardChoose;
    @BindView(R.id.img_wechat_dingdingcard_choose) ImageView imgWechatDingdingcardChoose;
    @BindView(R.id.img_other_card_choose) ImageView imgOtherCardChoose;
    @BindView(R.id.et_other_name) EditText etOtherName;
    /**
     * Started only from sendEmailSuccess, after the presenter confirms the email went out, and
     * released in onDestroy.
     */
    @BindView(R.id.cdtv_get_code) CountDownTextView cdtvDownTextView;
    @BindView(R.id.ll_redemption_code_view) LinearLayout llRedemptionCodeView;
    @BindView(R.id.et_redemption_code) EditText etRedemptionCode;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.ll_wechat_dingding_view) LinearLayout llWechatDingdingView;
    @BindView(R.id.ll_other_view) LinearLayout llOtherView;
    /**
     * cbWechat and cbDingding are made mutually exclusive by the listeners in initListener, but
     * both may be unchecked, which onCommit rejects for the enterprise mode.
     */
    @BindView(R.id.cb_wechat) CheckBox cbWechat;
    @BindView(R.id.cb_dingding) CheckBox cbDingding;

    /**
     * Reference to the activity for use inside anonymous listeners, where `this` would mean the
     * listener object.
     */
    private HuaweiVipApproveActivity self = this;

    /**
     * Each code does two jobs: it is the permission request code in gotoCamera and gotoAlbum and
     * the picker request code seen by onActivityResult. Camera codes are odd and album codes even,
     * one pair per image mode.
     */
    private static final int REQUEST_WORD_CARD_CAMERA = 1;
    private static final int REQUEST_WORD_CARD_ALBUM  = 2;
    private static final int REQUEST_CARD_CAMERA      = 3;
    private static final int REQUEST_CARD_ALBUM       = 4;
    private static final int REQUEST_WECHAT_DING_CARD_CAMERA = 5;
    private static final int REQUEST_WECHAT_DING_CARD_ALBUM  = 6;
    private static final int REQUEST_OTHER_CARD_CAMERA       = 7;
    private static final int REQUEST_OTHER_CARD_ALBUM        = 8;

    /**
     * Path of the last picked image, set in onActivityResult before the token request, because
     * getTokenSuccess uploads whatever this holds when the token arrives.
     */
    private String imageLocalPath;
    /**
     * Remote URL of the uploaded proof, set only on upload success; an empty or null value makes
     * every image mode in onCommit refuse to submit.
     */
    private String imageNetworkPath;
    /**
     * Keeps the latest rationale dialog so both permission callbacks can dismiss it; each denied
     * check replaces it with a new dialog.
     */
    private PermissionTipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick methods declared below.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's left action closes the screen without setting a result.
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 倒数验证码的点击事件
        cdtvDownTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard first, then checks the address format locally so the
                // presenter is only asked with a valid-looking email.
                hideInputMethod();
                String email = etEmail.getText().toString().trim();
                if (!TextUtil.isEmail(email)) {
                    toast("请输入正确的邮箱");
                } else {
                    // The loading state shown here is cleared by sendEmailSuccess or by failure,
                    // whichever the presenter calls.
                    showLoading();
                    mPresenter.sendEmail(email);
                }
            }
        });

        // 只能选择一项业微信或钉钉
        cbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a check clears the other box; unchecking one leaves the other as it is.
                if (b) cbDingding.setChecked(false);
            }
        });
        cbDingding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) cbWechat.setChecked(false);
            }
        });
    }

    /**
     * 展示图片选择Dialog
     * @param index 1--工牌   2--名片  3--业微/钉钉名片  4--其他证件
     */
    private void showChooseModeDialog(final int index) {
        // 底部列表对话框
        final BottomSheetListDialog avatarDialog = new BottomSheetListDialog(self);
        avatarDialog.setItem("拍照", "相册选择");
        avatarDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Position 0 is the camera item; any other position goes to the album. For example
                // index 3 with position 1 calls gotoAlbum(REQUEST_WECHAT_DING_CARD_ALBUM), which
                // is code 6.
                if (position == 0) {
                    switch (index) {
                        case 1:
                            gotoCamera(REQUEST_WORD_CARD_CAMERA);
                            break;
                        case 2:
                            gotoCamera(REQUEST_CARD_CAMERA);
                            break;
                        case 3:
                            gotoCamera(REQUEST_WECHAT_DING_CARD_CAMERA);
                            break;
                        case 4:
                            gotoCamera(REQUEST_OTHER_CARD_CAMERA);
                            break;
                    }
                } else {
                    switch (index) {
                        case 1:
                            gotoAlbum(REQUEST_WORD_CARD_ALBUM);
                            break;
                        case 2:
                            gotoAlbum(REQUEST_CARD_ALBUM);
                            break;
                        case 3:
                            gotoAlbum(REQUEST_WECHAT_DING_CARD_ALBUM);
                            break;
                        case 4:
                            gotoAlbum(REQUEST_OTHER_CARD_ALBUM);
                            break;
                    }
                }

                // The dialog closes after each choice, including an index outside 1 to 4, which
                // starts nothing.
                avatarDialog.dismiss();
            }
        });

        if (avatarDialog.isShowing()) avatarDialog.dismiss();
        else avatarDialog.show();
    }

    /**
     * 跳转到相册
     */
    private void gotoAlbum(int requestCode) {
        // When storage read permission is missing, a rationale dialog is shown and the permission
        // is requested under the same requestCode; a grant then reaches onPermissionsGranted,
        // which calls this method again and now passes the check.
        if (PermissionUtil.checkPermission(self, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            // The cropped pick comes back in onActivityResult under this same requestCode.
            PictureUtils.openAlbumOneAndCrapLLB(self, requestCode);
        } else {
            tipDialog = new PermissionTipDialog(self);
            tipDialog.setRightText("我们需要申请读写权限来为您提供相册服务，您是否同意？");
            tipDialog.show();

            PermissionUtil.requestPermission(
                    self,
                    "需求使用相机权限",
                    requestCode,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    /**
     * 跳转到相机
     */
    private void gotoCamera(int requestCode) {
        // Same flow as gotoAlbum but for the camera permission, again reusing the picker request
        // code so a grant resumes the right capture.
        if (PermissionUtil.checkPermission(self, new String[]{"android.permission.CAMERA"})) {
            // The capture result is delivered to onActivityResult under requestCode, which there
            // selects the preview slot.
            PictureUtils.openCameraAndCrapLLB(self, requestCode);
        } else {
            tipDialog = new PermissionTipDialog(self);
            tipDialog.setRightText("我们需要申请相机权限来为您提供拍照服务，您是否同意？");
            tipDialog.show();

            PermissionUtil.requestPermission(
                    self,
                    "需求使用相机权限",
                    requestCode,
                    new String[]{"android.permission.CAMERA"});
        }
    }

    @OnClick(R.id.ll_top_layout)
    public void onShowApproveMode() {
        // 列表选择认证类型
        showHuaweiApproveModePop();
    }

    // 上传名片--名片
    @OnClick(R.id.btn_card_upload)
    public void onCardUpload() {
        // Index 2 is the card slot in showChooseModeDialog's numbering.
        showChooseModeDialog(2);
    }

    // 上传名片--工牌
    @OnClick(R.id.include_word_card)
    public void onWorkCardUpload() {
        // Index 1 is the work card slot.
        showChooseModeDialog(1);
    }

    // 上传企微名片
    @OnClick(R.id.include_wechat_dingding_card)
    public void onWechatDingdingCardUpload() {
        // Index 3 is the enterprise card slot shared by both account types.
        showChooseModeDialog(3);
    }

    // 其他认证
    @OnClick(R.id.include_other_card)
    public void onOtherCardUpload() {
        // Index 4 is the other-proof slot.
        showChooseModeDialog(4);
    }

    /**
     * 认证提交
     */
    @OnClick(R.id.btn_commit)
    public void onCommit() {
        // Trimmed label of the current mode; if the label matches none of the literals below, the
        // tap does nothing.
        String mode = tvVipMode.getText().toString().trim();
        if (mode.equals("邮箱认证")) {
            String inputEmail = etEmail.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (!TextUtil.isEmail(inputEmail)) {
                toast("请输入正确的邮箱");
            } else if (TextUtils.isEmpty(code) || code.length() != 6) {
                toast(getResources().getString(R.string.please_input_6_code));
            } else {
                showLoading();
                mPresenter.authByEmail(inputEmail, code);
            }
        } else if (mode.equals("名片认证")) {
            // Checks only that an upload has finished, not which slot it came from, because
            // loadLayout clears the path on every mode switch.
            if (TextUtils.isEmpty(imageNetworkPath)) {
                toast("请上传名片");
            } else {
                showLoading();
                mPresenter.authByBusinessCard(imageNetworkPath);
            }
        } else if (mode.equals("工牌认证")) {
            if (TextUtils.isEmpty(imageNetworkPath)) {
                toast("请上传工牌");
            } else {
                showLoading();
                mPresenter.authByWorkCard(imageNetworkPath);
            }
        } else if (mode.equals("兑换码认证")) {
            String redemptionCode = etRedemptionCode.getText().toString().trim();
            if (TextUtils.isEmpty(redemptionCode)) {
                toast("请输入兑换码");
            } else {
                showLoading();
                // From the calls in this method, authByMore takes a type tag, then the redemption
                // code, the Dingding image, the Ewx image, the other-proof image and the
                // certificate name, with empty strings for unused slots.
                mPresenter.authByMore(
                        "Vipcode",
                        redemptionCode,
                        "", "",
                        "", "");
            }
        } else if (mode.equals("企业微信/钉钉认证")) {
            if (TextUtils.isEmpty(imageNetworkPath)) {
                toast("请上传名片");
            } else if (!cbDingding.isChecked() && !cbWechat.isChecked()) {
                toast("请选择账号类型");
            } else {
                showLoading();
                // Dingding is tested first; the listeners keep at most one box checked, so only
                // one branch can send.
                if (cbDingding.isChecked()) {
                    // For example, with Dingding checked and imageNetworkPath "B/k.jpg", the call
                    // is ("Dingding", "", "B/k.jpg", "", "", "").
                    mPresenter.authByMore(
                            "Dingding",
                            "", imageNetworkPath,
                            "", "",
                            "");
                } else if (cbWechat.isChecked()) {
                    mPresenter.authByMore(
                            "Ewx",
                            "", "",
                            imageNetworkPath, "",
                            "");
                }
            }
        } else if (mode.equals("其他证明")) {
            // The name is checked before the image, so a missing name is reported even when no
            // image is uploaded yet.
            String certName = etOtherName.getText().toString().trim();
            if (TextUtils.isEmpty(certName)) {
                toast("请输入证件名称");
            } else if (TextUtils.isEmpty(imageNetworkPath)) {
                toast("请上传工牌");
            } else {
                showLoading();
                // Here the image goes in the fifth argument and the certificate name in the sixth.
                mPresenter.authByMore(
                        "OtherCert",
                        "", "",
                        "", imageNetworkPath,
                        certName);
            }
        }
    }

    /**
     * 选择认证类型
     */
    private void showHuaweiApproveModePop() {
        // Inflated with no parent, so the PopupWindow below sets the layout size instead of a
        // container.
        View view = LayoutInflater.from(self).inflate(R.layout.dialog_popwidnow_huawei_approve_mode, null);
        final TextView tvEmail = view.findViewById(R.id.tv_email);
        final TextView tvWorkCard = view.findViewById(R.id.tv_work_card);
        final TextView tvCard = view.findViewById(R.id.tv_card);
        final TextView tvRedemptionCode = view.findViewById(R.id.tv_redemption_code);
        final TextView tvWechatDingding = view.findViewById(R.id.tv_wechat_dingding);
        final TextView tvOther = view.findViewById(R.id.tv_other);
        // Full width and content height; outside touches and focus set next let a tap outside
        // close it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Reads the top bar's window position so the popup can be placed just below it.
            int[] location = new int[2];
            rlTopLayout.getLocationInWindow(location);

            int dp_50px = Dimens.getDp(self, R.dimen.dp_45);

            // Same x as the top bar, and y moved down by the converted dimension so the popup
            // starts under the bar.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0],
                    location[1] + Dimens.dp2px(dp_50px));
        }
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each item copies its own label into tvVipMode, closes the popup and shows the
                // panel for its index; index 0 is email.
                tvVipMode.setText(tvEmail.getText().toString());
                popupWindow.dismiss();
                loadLayout(0);
            }
        });

        tvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1 shows the card panel.
                tvVipMode.setText(tvCard.getText().toString());
                popupWindow.dismiss();
                loadLayout(1);
            }
        });

        tvWorkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2 shows the work card panel.
                tvVipMode.setText(tvWorkCard.getText().toString());
                popupWindow.dismiss();
                loadLayout(2);
            }
        });

        tvRedemptionCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3 shows the redemption code panel.
                tvVipMode.setText(tvRedemptionCode.getText().toString());
                popupWindow.dismiss();
                loadLayout(3);
            }
        });

        tvWechatDingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 4 shows the enterprise card panel together with the account type boxes.
                tvVipMode.setText(tvWechatDingding.getText().toString());
                popupWindow.dismiss();
                loadLayout(4);
            }
        });

        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 5 shows the other-proof panel with its certificate name field.
                tvVipMode.setText(tvOther.getText().toString());
                popupWindow.dismiss();
                loadLayout(5);
            }
        });
    }

    /**
     * 根据不同的认证类型加载不同的view
     */
    private void loadLayout(int index) {
        // Each case hides every panel but its own, clears both image paths and restores all four
        // placeholder images, so a proof uploaded under one mode cannot be submitted under
        // another.
        switch (index) {
            case 0:
                // Email mode: only the email panel is shown.
                includeCard.setVisibility(View.GONE);
                includeEmail.setVisibility(View.VISIBLE);
                includeWorkCard.setVisibility(View.GONE);
                includeWechatDingdingCard.setVisibility(View.GONE);
                includeOtherCard.setVisibility(View.GONE);
                llRedemptionCodeView.setVisibility(View.GONE);
                llWechatDingdingView.setVisibility(View.GONE);
                llOtherView.setVisibility(View.GONE);
                // Clearing the paths makes every image mode in onCommit ask for a new upload after
                // any mode change.
                imageLocalPath = "";
                imageNetworkPath = "";
                imgWorkCardChoose.setImageResource(R.drawable.b5_btn_gongpai);
                imgCardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgWechatDingdingcardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgOtherCardChoose.setImageResource(R.drawable.b5_btn_zhengjian);
                break;
            case 1: // 名片
                includeCard.setVisibility(View.VISIBLE);
                includeEmail.setVisibility(View.GONE);
                includeWorkCard.setVisibility(View.GONE);
                includeWechatDingdingCard.setVisibility(View.GONE);
                includeOtherCard.setVisibility(View.GONE);
                llRedemptionCodeView.setVisibility(View.GONE);
                llWechatDingdingView.setVisibility(View.GONE);
                llOtherView.setVisibility(View.GONE);
                imageLocalPath = "";
                imageNetworkPath = "";
                imgWorkCardChoose.setImageResource(R.drawable.b5_btn_gongpai);
                imgCardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgWechatDingdingcardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgOtherCardChoose.setImageResource(R.drawable.b5_btn_zhengjian);
                break;
            case 2: // 工牌
                includeCard.setVisibility(View.GONE);
                includeEmail.setVisibility(View.GONE);
                includeWorkCard.setVisibility(View.VISIBLE);
                includeWechatDingdingCard.setVisibility(View.GONE);
                includeOtherCard.setVisibility(View.GONE);
                llRedemptionCodeView.setVisibility(View.GONE);
                llWechatDingdingView.setVisibility(View.GONE);
                llOtherView.setVisibility(View.GONE);
                imageLocalPath = "";
                imageNetworkPath = "";
                imgWorkCardChoose.setImageResource(R.drawable.b5_btn_gongpai);
                imgCardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgWechatDingdingcardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgOtherCardChoose.setImageResource(R.drawable.b5_btn_zhengjian);
                break;
            case 3: // 兑换码
                includeCard.setVisibility(View.GONE);
                includeEmail.setVisibility(View.GONE);
                includeWorkCard.setVisibility(View.GONE);
                includeWechatDingdingCard.setVisibility(View.GONE);
                includeOtherCard.setVisibility(View.GONE);
                // Redemption mode has no image panel, only the code input.
                llRedemptionCodeView.setVisibility(View.VISIBLE);
                llWechatDingdingView.setVisibility(View.GONE);
                llOtherView.setVisibility(View.GONE);
                imageLocalPath = "";
                imageNetworkPath = "";
                imgWorkCardChoose.setImageResource(R.drawable.b5_btn_gongpai);
                imgCardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgWechatDingdingcardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgOtherCardChoose.setImageResource(R.drawable.b5_btn_zhengjian);
                break;
            case 4: // 企业
                includeCard.setVisibility(View.GONE);
                includeEmail.setVisibility(View.GONE);
                includeWorkCard.setVisibility(View.GONE);
                // Enterprise mode is the only case that shows two views: the card upload and the
                // account type boxes.
                includeWechatDingdingCard.setVisibility(View.VISIBLE);
                includeOtherCard.setVisibility(View.GONE);
                llRedemptionCodeView.setVisibility(View.GONE);
                llWechatDingdingView.setVisibility(View.VISIBLE);
                llOtherView.setVisibility(View.GONE);
                imageLocalPath = "";
                imageNetworkPath = "";
                imgWorkCardChoose.setImageResource(R.drawable.b5_btn_gongpai);
                imgCardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgWechatDingdingcardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgOtherCardChoose.setImageResource(R.drawable.b5_btn_zhengjian);
                break;
            case 5: // 其他证件
                includeCard.setVisibility(View.GONE);
                includeEmail.setVisibility(View.GONE);
                includeWorkCard.setVisibility(View.GONE);
                includeWechatDingdingCard.setVisibility(View.GONE);
                includeOtherCard.setVisibility(View.VISIBLE);
                llRedemptionCodeView.setVisibility(View.GONE);
                llWechatDingdingView.setVisibility(View.GONE);
                // Other-proof mode shows the image slot and the name input.
                llOtherView.setVisibility(View.VISIBLE);
                imageLocalPath = "";
                imageNetworkPath = "";
                imgWorkCardChoose.setImageResource(R.drawable.b5_btn_gongpai);
                imgCardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgWechatDingdingcardChoose.setImageResource(R.drawable.b5_btn_mingpian);
                imgOtherCardChoose.setImageResource(R.drawable.b5_btn_zhengjian);
                break;
            // Any other index changes nothing, including the paths.
            default:break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The rationale dialog is closed first so it does not cover the picker that opens next.
        if (tipDialog != null) tipDialog.dismiss();

        // The request code shows which action was waiting, and calling the same goto method again
        // now passes its permission check and opens the picker.
        switch (requestCode) {
            case REQUEST_WORD_CARD_ALBUM:
                gotoAlbum(requestCode);
                break;
            case REQUEST_CARD_ALBUM:
                gotoAlbum(requestCode);
                break;
            case REQUEST_WECHAT_DING_CARD_ALBUM:
                gotoAlbum(requestCode);
                break;
            case REQUEST_OTHER_CARD_ALBUM:
                gotoAlbum(requestCode);
                break;

            case REQUEST_WORD_CARD_CAMERA:
                gotoCamera(requestCode);
                break;
            case REQUEST_CARD_CAMERA:
                gotoCamera(requestCode);
                break;
            case REQUEST_WECHAT_DING_CARD_CAMERA:
                gotoCamera(requestCode);
                break;
            case REQUEST_OTHER_CARD_CAMERA:
                gotoCamera(requestCode);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The rationale dialog is closed whether or not settings are offered.
        if (tipDialog != null) tipDialog.dismiss();

        // Only a permanent denial leads to the settings dialog; after an ordinary denial nothing
        // more happens, and the user can tap the slot again to ask again.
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
        // Cancelled or failed picks are ignored and leave the current paths and preview as they
        // are.
        if (resultCode == RESULT_OK) {
            // Only the first picked item is used, and an empty or null list starts no upload.
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case REQUEST_WORD_CARD_CAMERA:
                case REQUEST_WORD_CARD_ALBUM:
                    if (localMedias != null && !localMedias.isEmpty()) {
                        // The compressed path is used when the picker compressed the image,
                        // otherwise the original path.
                        imageLocalPath = localMedias.get(0).isCompressed() ?
                                localMedias.get(0).getCompressPath() :
                                localMedias.get(0).getPath();
                        // approveIndex selects the preview view when the upload ends and uses
                        // showChooseModeDialog's numbering, here 1 for the work card.
                        approveIndex = 1;
                        showLoading();
                        // Must come after imageLocalPath is set, because the token callback
                        // uploads that field.
                        mPresenter.getToken();
                    }
                    break;
                case REQUEST_CARD_CAMERA:
                case REQUEST_CARD_ALBUM:
                    if (localMedias != null && !localMedias.isEmpty()) {
                        imageLocalPath = localMedias.get(0).isCompressed() ?
                                localMedias.get(0).getCompressPath() :
                                localMedias.get(0).getPath();
                        // 2 makes a successful upload show in the card preview.
                        approveIndex = 2;
                        showLoading();
                        mPresenter.getToken();
                    }
                    break;
                case REQUEST_WECHAT_DING_CARD_CAMERA:
                case REQUEST_WECHAT_DING_CARD_ALBUM:
                    if (localMedias != null && !localMedias.isEmpty()) {
                        imageLocalPath = localMedias.get(0).isCompressed() ?
                                localMedias.get(0).getCompressPath() :
                                localMedias.get(0).getPath();
                        // 3 makes a successful upload show in the enterprise card preview.
                        approveIndex = 3;
                        showLoading();
                        mPresenter.getToken();
                    }
                    break;
                case REQUEST_OTHER_CARD_CAMERA:
                case REQUEST_OTHER_CARD_ALBUM:
                    if (localMedias != null && !localMedias.isEmpty()) {
                        imageLocalPath = localMedias.get(0).isCompressed() ?
                                localMedias.get(0).getCompressPath() :
                                localMedias.get(0).getPath();
                        // 4 makes a successful upload show in the other-proof preview.
                        approveIndex = 4;
                        showLoading();
                        mPresenter.getToken();
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_huawei_vip_approve;
    }

    @Override
    public HuaweiVipApprovePresenter createPresenter() {
        return new HuaweiVipApprovePresenter();
    }

    @Override
    public void failure(String msg) {
        // Shared error path for all presenter calls: it clears whatever loading state the caller
        // showed and shows the message.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void sendEmailSuccess() {
        dismissLoading();
        // The countdown starts only after the send is confirmed, so a failed send leaves the
        // button ready.
        cdtvDownTextView.start();
        toast("验证码发送成功，前往邮箱查收");
    }

    @Override
    public void authSuccess() {
        dismissLoading();
        toast("认证成功");
        // Gives the calling screen RESULT_OK before closing, so it can tell a completed
        // verification from a back press.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Which preview slot the next finished upload fills; it stays 0 until the first pick, and 0
     * matches no case in upload, so no preview is loaded.
     */
    private int approveIndex = 0;

    /**
     * 1.获取七牛Token
     * 2.上传
     * 3.加载到控件中
     * 注意：获取token下来之后再加载到控件中 有可能更改了认证
     * @param token
     * @param baseUrl
     */
    @Override
    public void getTokenSuccess(String token, final String baseUrl) {
        // Uploads whatever imageLocalPath holds when the token arrives, using the base URL the
        // presenter returned.
        upload(imageLocalPath, token, baseUrl);
    }

    /**
     * The local file path is passed as the upload key. On success the stored URL is baseUrl +
     * value; for example "B/" and "k.jpg" give "B/k.jpg". On failure the loading state is
     * cleared and the message is shown, and imageNetworkPath keeps its previous value.
     */
    private void upload(String key, String token, final String baseUrl) {
        // Both listener branches clear the loading state started in onActivityResult.
        Qiniu.get().upload(key, token)
                .setUploadListener(new Qiniu.OnUploadListener() {
                    @Override
                    public void failed(String msg) {
                        dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void success(String value) {
                        // Set before the preview is chosen, so the URL is stored even when
                        // approveIndex matches no case.
                        imageNetworkPath = baseUrl + value;
                        dismissLoading();
                        // Reads approveIndex at completion time; for example "B/" and "k.jpg" with
                        // approveIndex 2 load "B/k.jpg" into imgCardChoose.
                        switch (approveIndex) {
                            case 1:
                                Glide.with(self).load(baseUrl + value).into(imgWorkCardChoose);
                                break;
                            case 2:
                                Glide.with(self).load(baseUrl + value).into(imgCardChoose);
                                break;
                            case 3:
                                Glide.with(self).load(baseUrl + value).into(imgWechatDingdingcardChoose);
                                break;
                            case 4:
                                Glide.with(self).load(baseUrl + value).into(imgOtherCardChoose);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the countdown view after the base teardown so it does not keep running once the
        // screen is gone.
        cdtvDownTextView.release();
    }

}
