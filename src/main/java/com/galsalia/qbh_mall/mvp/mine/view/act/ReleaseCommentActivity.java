/*
 * Lets the user rate an item, write a review and attach photos, then submits the review through
 * the presenter. A picked photo goes from onActivityResult to the presenter for an upload token,
 * then getTokenSuccess uploads the file. Each successful upload adds the media to the grid adapter
 * and its returned key to imageList. The right toolbar button puts the text, the whole-star
 * rating, the item id and imageList into one JSON string for releaseComment. Request codes 188
 * (album) and 909 (camera) are shared by the permission flow and the activity results, so the two
 * must stay in step.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.FeedbackImageAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.BottomSheetListDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.PictureUtils;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.entity.event.PublishCommentSuccessEvent;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ReleaseCommentContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.ReleaseCommentPresenter;
import com.galsalia.qbh_mall.utils.CommentUtil;
import com.galsalia.qbh_mall.utils.RatingUtil;
import com.galsalia.qiniu.Qiniu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view of ReleaseCommentContract: the presenter calls back getTokenSuccess,
 * commentSuccess and failure, and EasyPermissions reports permission outcomes through the
 * PermissionCallbacks methods.
 */
public class ReleaseCommentActivity extends BaseMvpActivity<ReleaseCommentPresenter> implements ReleaseCommentContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.et_input_evaluation)
    EditText etInputEvaluation;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.rv_image_recycler_view)
    RecyclerView rvImageRecyclerView;
    private ReleaseCommentActivity self = this;
    private FeedbackImageAdapter feedbackImageAdapter;
    private PermissionTipDialog tipDialog;
    /**
     * The item being reviewed, read from the "comment_info" extra; it stays null when the activity
     * starts without extras, and then no product image is loaded.
     */
    private EvaluationCenterResult.ListBean commentInfo;
    /**
     * Upload keys, appended together with the adapter's media on each successful upload; onRemove
     * drops the key at the same position as the removed cell.
     */
    private List<String> imageList = new ArrayList<>();


    @Override
    public ReleaseCommentPresenter createPresenter() {
        return new ReleaseCommentPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commentInfo = (EvaluationCenterResult.ListBean) bundle.getSerializable("comment_info");
        }
        initFeedbackImageRecyclerView();
        rbStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Refreshes the label on every rating change, whether the user made it or code set
                // it.
                String level = RatingUtil.getRatingLevel(rating);
                tvLevel.setText(level);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (commentInfo != null) GlideUtil.load(self, commentInfo.getRealProductPicture(), ivProductImage);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_release_comment;
    }

    private void initFeedbackImageRecyclerView() {
        // Four thumbnails per row; the adapter starts empty and only gains items through
        // successful uploads.
        rvImageRecyclerView.setLayoutManager(new GridLayoutManager(self, 4));
        feedbackImageAdapter = new FeedbackImageAdapter(self, new ArrayList<LocalMedia>());
        rvImageRecyclerView.setAdapter(feedbackImageAdapter);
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
            public void onClick(View view) {
                String content = etInputEvaluation.getText().toString();
                hideInputMethod();
                // The loading indicator stays up until commentSuccess or failure dismisses it.
                showLoading();

                // The rating is cast to int, so a half star is dropped: 4.5 becomes 4. The item id
                // is passed as text, and the keys go in upload order.
                String result = CommentUtil.toJson(content, "" + commentInfo.getId(), (int) rbStar.getRating(), imageList);
                Logger.get().d(result);
                mPresenter.releaseComment(result);
            }
        });
        etInputEvaluation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 1000, so 12 characters give "12/1000"; nothing
                // here cuts the text at that limit.
                tvCurrentNumber.setText(String.format("%s/1000", etInputEvaluation.getText().length()));

            }
        });
        feedbackImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last item is the "add image" cell
                if (position == (feedbackImageAdapter.getItemCount() - 1)) {
                    // With six images in the grid, the add cell sits at position 6 and tapping it
                    // opens nothing, which caps attachments at six.
                    if (position != 6) {
                        showSelectPhotoDialog();
                    }
                } else {
                    // Any other cell opens a preview of the picked media, starting at the tapped
                    // position.
                    PictureUtils.photoPreview(self, position, feedbackImageAdapter.getData());
                }
            }
        });
        feedbackImageAdapter.setOnRemoveClickListener(new FeedbackImageAdapter.OnRemoveClickListener() {
            @Override
            public void onRemove(int position) {
                imageList.remove(position);
            }
        });
    }

    private void showSelectPhotoDialog() {
        final BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("拍照", "从相册选择");
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Item 0 is the camera and any other item is the album. Without the permission, a
                // tip dialog explains the request before the system prompt appears, and
                // onPermissionsGranted later opens the matching picker by request code.
                if (position == 0) {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.CAMERA})) {
                        PictureUtils.openCamera(self, 909);
                    } else {
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请相机权限来为您提供拍照服务，您是否同意？");
                        tipDialog.show();
                        PermissionUtil.requestPermission(self, "打开相机需要使用相机权限", 909, new String[]{Manifest.permission.CAMERA});
                    }
                } else {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        PictureUtils.openAlbumOne(self, 188);
                    } else {
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请读写权限来为您提供相册服务，您是否同意？");
                        tipDialog.show();
                        PermissionUtil.requestPermission(self, "打开相册需要使用读写权限", 188, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                }
                dialog.dismiss();
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Closes the tip dialog that was shown before the permission request.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (requestCode == 188) {
            // After permission is granted, the album opens for a single image, as it does when
            // permission was already held.
            PictureUtils.openAlbumOne(self, 188);
        } else if (requestCode == 909) {
            PictureUtils.openCamera(self, 909);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // Only a permanent denial leads to the settings dialog; after an ordinary denial the tip
        // just closes and no picker opens.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    public void failure(String message) {
        // Hides the loading shown for a token request or a submission and shows the presenter's
        // message to the user.
        Logger.get().e(message);
        dismissLoading();
        toast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureUtils.clearCache(self);
    }

    @Override
    public void getTokenSuccess(String upToken, LocalMedia media) {
        // Uses the compressed file when the picker produced one, and the original path otherwise.
        String url = media.isCompressed() ? media.getCompressPath() : media.getPath();
        upload(url, upToken, media);
    }

    @Override
    public void commentSuccess() {
        dismissLoading();
        toast("评论成功");
        finish();
        // The event is still posted after finish, because finish only schedules the end of the
        // activity.
        EventBus.getDefault().post(new PublishCommentSuccessEvent());
    }

    private void upload(String path, String upToken, final LocalMedia localMedia) {
        // A failed upload adds nothing, so the grid and imageList stay as they were; a successful
        // one adds the media and its key together.
        Qiniu.get().upload(path, upToken).setUploadListener(new Qiniu.OnUploadListener() {
            @Override
            public void failed(String message) {
                Logger.get().e(message);
                dismissLoading();
            }

            @Override
            public void success(String key) {
                dismissLoading();
                feedbackImageAdapter.addData(localMedia);
                imageList.add(key);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and both request codes hand their result to the same upload
        // path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    uploadImage(data);
                    break;
                case 909:
                    uploadImage(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage(Intent data) {
        // Only the first picked item is uploaded; an empty or missing result shows no loading and
        // requests no token.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && !selectList.isEmpty()) {
            showLoading();
            mPresenter.getToken(selectList.get(0));
        }
    }

}
