/*
 * Collects a feedback report made of a chosen problem type, a description of at least 10
 * characters and optional images, then hands it to the presenter for submission. Images come from
 * the camera or the album through a bottom sheet. A missing permission is requested first, and
 * once it is granted the same source opens. A picked image returns through onActivityResult, the
 * presenter fetches an upload token, and getTokenSuccess uploads the file to Qiniu. Only on upload
 * success is the local media shown in the grid and its returned URL appended to feedbackImages,
 * which is the list the submit button sends; a successful submit closes the screen.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.FeedbackImageAdapter;
import com.galsalia.qbh_mall.adapter.FeedbackTypeAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.BottomSheetListDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.PictureUtils;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.entity.SearchFlexEntity;
import com.galsalia.qbh_mall.mvp.mine.contract.act.FeedbackContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.FeedbackPresenter;
import com.galsalia.qiniu.Qiniu;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：反馈
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter>
        implements EasyPermissions.PermissionCallbacks, FeedbackContract.View {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_feedback_type_recycler_view)
    RecyclerView rvFeedbackTypeRecyclerView;
    @BindView(R.id.rv_feedback_image_recycler_view)
    RecyclerView rvFeedbackImageRecyclerView;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    /**
     * Holds the activity itself so anonymous listeners can pass it as a Context without writing
     * FeedbackActivity.this.
     */
    private FeedbackActivity self = this;

    /**
     * Owns the selected problem type: the submit handler reads it with getSelected() and item taps
     * change it with setSelectedIndex().
     */
    private FeedbackTypeAdapter feedbackTypeAdapter;
    /**
     * 选择反馈类型
     */
    private List<SearchFlexEntity> feedbacks = new ArrayList<>();
    /**
     * 反馈图片列表
     */
    private FeedbackImageAdapter feedbackImageAdapter;
    /**
     * 反馈图片
     */
    private List<String> feedbackImages = new ArrayList<>();
    private String token;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initListener dereferences both adapters, so they are created here.
        initFeedbackTypeRecyclerView();
        initFeedbackImageRecyclerView();
    }

    /**
     * 反馈图片
     */
    private void initFeedbackImageRecyclerView() {
        // Lays the image cells out four to a row; the adapter starts empty and gains items only
        // from successful uploads.
        rvFeedbackImageRecyclerView.setLayoutManager(new GridLayoutManager(self, 4));
        feedbackImageAdapter = new FeedbackImageAdapter(self, new ArrayList<>());
        rvFeedbackImageRecyclerView.setAdapter(feedbackImageAdapter);
    }

    /**
     * 反馈类型
     */
    private void initFeedbackTypeRecyclerView() {
        // Flexbox wraps the type labels like tags, so labels of different widths share rows.
        rvFeedbackTypeRecyclerView.setLayoutManager(new FlexboxLayoutManager(self));
        // The four problem types are fixed here and are not loaded from the server.
        feedbacks.add(new SearchFlexEntity("没有我想买的手机"));
        feedbacks.add(new SearchFlexEntity("功能异常"));
        feedbacks.add(new SearchFlexEntity("体验问题"));
        feedbacks.add(new SearchFlexEntity("新功能建议"));
        feedbackTypeAdapter = new FeedbackTypeAdapter(self, feedbacks, R.layout.item_search_flex);
        rvFeedbackTypeRecyclerView.setAdapter(feedbackTypeAdapter);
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
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a type must be selected first, then the description must be
                // non-empty and at least 10 characters. For example, a 9-character text shows the
                // second toast and sends nothing.
                String type = feedbackTypeAdapter.getSelected();
                String content = etFeedbackContent.getText().toString();
                if (TextUtils.isEmpty(type)) {
                    toast("请选择问题类型");
                } else if (TextUtils.isEmpty(content) || content.length() < 10) {
                    toast("请详细描述问题,不少于10字");
                } else {
                    // Only valid input reaches the presenter, and feedbackSuccess or failure
                    // clears the loading indicator. feedbackImages carries the uploaded image
                    // URLs, not local file paths.
                    hideInputMethod();
                    showLoading();
                    mPresenter.feedback(type, content, feedbackImages);
                }
            }
        });
        feedbackTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                feedbackTypeAdapter.setSelectedIndex(position);
            }
        });
        feedbackImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the last grid position opens the photo source dialog unless that
                // position is 6; any earlier position previews the adapter's data starting at that
                // index.
                if (position == feedbackImageAdapter.getItemCount() - 1) {
                    if (position != 6) {
                        showSelectPhotoDialog();
                    }
                } else {
                    PictureUtils.photoPreview(self, position, feedbackImageAdapter.getData());
                }
            }
        });
        feedbackImageAdapter.setOnRemoveClickListener(new FeedbackImageAdapter.OnRemoveClickListener() {
            @Override
            public void onRemove(int position) {
                Logger.get().d("" + position);
                // Removes the URL at the same index as the removed cell. This relies on grid order
                // matching URL order, since upload's success callback appends to both together.
                feedbackImages.remove(position);
            }
        });
    }

    /**
     * 选取拍照或者图库的对话框
     */
    private void showSelectPhotoDialog() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("拍照", "从相册选择");
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Item 0 is the camera and any other item is the album. Each branch opens its
                // source directly if the permission is held; otherwise it shows a tip and requests
                // the permission under the same request code, so onPermissionsGranted can open the
                // matching source.
                if (position == 0) {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.CAMERA})) {
                        PictureUtils.openCamera(self, 909);
                    } else {
                        // tipDialog is kept in a field so the permission callbacks can dismiss it
                        // whichever way the request ends.
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请相机权限来为您提供拍照服务，您是否同意？");
                        tipDialog.show();
                        PermissionUtil.requestPermission(self, "打开相机需要使用相机权限",
                                909, new String[]{Manifest.permission.CAMERA});
                    }

                } else {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        PictureUtils.openAlbumOne(self, 188);
                    } else {
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请读写权限来为您提供相册服务，您是否同意？");
                        tipDialog.show();
                        PermissionUtil.requestPermission(self, "打开相册需要使用读写权限",
                                188, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                }

                // The bottom sheet closes after any choice, including when a permission request
                // was started.
                dialog.dismiss();
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    private PermissionTipDialog tipDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // The request code tells which source to resume: 188 opens the album and 909 the camera,
        // matching the codes passed in showSelectPhotoDialog.
        if (requestCode == 188) {
            PictureUtils.openAlbumOne(self, 188);
        } else if (requestCode == 909) {
            PictureUtils.openCamera(self, 909);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // The settings dialog appears only when a permission was permanently denied, because the
        // system prompt can no longer be shown. An ordinary denial just closes the tip.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).
                    setRationale("没有该权限，此应用程序可能无法正常工作").
                    setTitle("必需权限").
                    build().
                    show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results take the same upload path; cancelled results and other request
        // codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: // 相册选取
                    uploadImage(data);
                    break;
                case 909:  // 拍照
                    uploadImage(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(Intent data) {
        // Only the first selected media is uploaded. A null or empty selection does nothing and
        // starts no loading indicator.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias != null && !medias.isEmpty()) {
            showLoading();
            // The presenter answers with getTokenSuccess carrying this same media, or with
            // failure.
            mPresenter.getToken(medias.get(0));
        }
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void failure(String msg) {
        Logger.get().d(msg);
        dismissLoading();
        toast(msg);
    }

    @Override
    public void feedbackSuccess() {
        dismissLoading();
        toast("提交反馈意见成功");
        finish();
    }

    @Override
    public void getTokenSuccess(String t, LocalMedia media) {
        String file;
        // Uploads the compressed file when the picker produced one, otherwise the original path.
        if (media.isCompressed()) {
            file = media.getCompressPath();
        } else {
            file = media.getPath();
        }
        upload(file, t, media);
    }

    private void upload(String file, String t, LocalMedia localMedia) {
        // The token t authorises this single upload to Qiniu; the listener below receives its
        // outcome.
        Qiniu.get().upload(file, t).setUploadListener(new Qiniu.OnUploadListener() {
            @Override
            public void failed(String msg) {
                // On failure the image is not added to the grid or to feedbackImages, and the
                // message is logged and shown to the user.
                Logger.get().e(msg);
                dismissLoading();
                toast(msg);
            }

            @Override
            public void success(String url) {
                dismissLoading();
                // The local media goes to the grid while the returned URL goes to feedbackImages,
                // keeping the two lists index-aligned for onRemove.
                feedbackImageAdapter.addData(localMedia);
                feedbackImages.add(url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker's cached files when the screen is destroyed.
        PictureUtils.clearCache(self);
    }
}
