/*
 * Builds the screen where a user posts reviews for the items of one order, keyed by the "order_no"
 * intent extra. The presenter's list of reviewable items is copied into evaluationEntity, and the
 * adapter callbacks change its entries by position: rating, text, and added or removed images.
 * Adding an image runs as a chain: add-image click, then the camera/album sheet, a permission
 * check, the picker result, a presenter token request, then a Qiniu upload whose success attaches
 * the image to the remembered item. Submitting turns evaluationEntity into JSON through
 * CommentUtil and sends it through the presenter; commentSuccess closes the screen.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.ReleaseEvaluationAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.BottomSheetListDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.PictureUtils;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.entity.productcomment.CanCommentOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ReleaseEvaluationContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.ReleaseEvaluationPresenter;
import com.galsalia.qbh_mall.utils.CommentUtil;
import com.galsalia.qbh_mall.widget.evaluation.EvaluationChoiceImageView;
import com.galsalia.qiniu.Qiniu;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: 发表评价页面
 */
public class ReleaseEvaluationActivity extends BaseMvpActivity<ReleaseEvaluationPresenter> implements ReleaseEvaluationContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_evaluation_recycler_view)
    RecyclerView rvEvaluationRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    /**
     * Alias for the activity, used inside the anonymous listeners below, where a bare this would
     * mean the listener object.
     */
    private ReleaseEvaluationActivity self = this;
    private ReleaseEvaluationAdapter releaseEvaluationAdapter;
    private String orderNo;
    /**
     * The state that gets submitted. The adapter is filled from this same list in
     * getCanCommentListSuccess, so an adapter position indexes straight into it. Every callback
     * below relies on that match.
     */
    private List<CanCommentOrderResult> evaluationEntity = new ArrayList<>();
    //发表评价的图片控件
    private EvaluationChoiceImageView mTempEvaluationChoiceImageView;
    /**
     * Set on an add-image click and read only when an upload succeeds. Only one pending target is
     * kept, so a later add-image click before the upload finishes redirects the image to the later
     * item and view.
     */
    private int mTempPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_release_evaluation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // When there are no extras, orderNo stays null and is passed to getCanCommentList
        // unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //订单编号
            orderNo = bundle.getString("order_no");
        }

        initEvaluationRecyclerView();
    }

    private void initEvaluationRecyclerView() {
        rvEvaluationRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts empty; the items arrive later through getCanCommentListSuccess.
        releaseEvaluationAdapter = new ReleaseEvaluationAdapter(self, new ArrayList<>(), R.layout.item_release_evaluation);
        rvEvaluationRecyclerView.setAdapter(releaseEvaluationAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The status view stays in loading until the presenter calls getCanCommentListSuccess or
        // failure.
        msvStatusView.showLoading();
        mPresenter.getCanCommentList(orderNo);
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
                hideInputMethod();
                // Nothing is sent when no items are loaded, such as before the list arrives or
                // after an empty result.
                if (evaluationEntity.size() == 0) {
                    toast("没有订单可评价");
                    return;
                }

                //评价的内容和图片
                String json = CommentUtil.toJsonArray(evaluationEntity);
                // On success, commentSuccess finishes the activity; on failure, the presenter's
                // failure or error callback reports it.
                msvStatusView.showLoading();
                mPresenter.comment(json);
            }
        });
        //监听添加图片按钮回调
        releaseEvaluationAdapter.setOnClickAddImageListener(new ReleaseEvaluationAdapter.OnClickAddImageListener() {
            @Override
            public void onClickAddImage(int position, EvaluationChoiceImageView evaluationChoiceImageView) {
                //当前的图片控件
                mTempEvaluationChoiceImageView = evaluationChoiceImageView;
                // Remembered so that upload's success callback adds the image to this item's list.
                mTempPosition = position;
                hideInputMethod();
                showSelectPhotoDialog();
            }
        });

        //监听删除图片按钮回调
        releaseEvaluationAdapter.setOnClickDeleteImageListener(new ReleaseEvaluationAdapter.OnClickDeleteImageListener() {
            @Override
            public void onClickDeleteImage(int position, int imagePosition) {
                // Removes the entry by index from the item's image list, so the removed image is
                // left out of the JSON built at submit.
                evaluationEntity.get(position).getEvaluationImages().remove(imagePosition);
            }
        });

        //监听图片回调
        releaseEvaluationAdapter.setOnClickImageListener(new ReleaseEvaluationAdapter.OnClickImageListener() {
            @Override
            public void onClickImage(int position, int imagePosition) {
                // The preview reads the item's LocalMedia list; for uploaded entries, compressPath
                // holds the local file and path holds the returned key.
                PictureUtils.photoPreview(self, imagePosition, evaluationEntity.get(position).getEvaluationImages());
            }
        });

        //监听商品评分回调
        releaseEvaluationAdapter.setOnMyOnRatingBarChangeListener(new ReleaseEvaluationAdapter.OnMyOnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser, int position) {
                // Overwrites the default of 5.0 given to every item when the list loads.
                evaluationEntity.get(position).setRating(rating);
            }
        });

        //监听评价内容事件回调
        releaseEvaluationAdapter.setOnTextChangedListener(new ReleaseEvaluationAdapter.OnTextChangedListener() {
            @Override
            public void onChanged(String text, int position) {
                evaluationEntity.get(position).setEvaluationContent(text);
            }
        });

        // Both retry taps, for the empty state and the error state, reload the same order.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getCanCommentList(orderNo);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getCanCommentList(orderNo);
            }
        });
    }

    private PermissionTipDialog tipDialog;

    /**
     * 显示选择图片弹窗
     */
    private void showSelectPhotoDialog() {
        final BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("拍照", "从相册选择");
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The position follows the setItem order: 0 is "拍照" (camera), and anything else is
                // the album.
                if (position == 0) {
                    //拍照
                    if (PermissionUtil.checkPermission(self, new String[]{"android.permission.CAMERA"})) {
                        PictureUtils.openCamera(self, 909);
                    } else {
                        // Kept in a field so that onPermissionsGranted or onPermissionsDenied can
                        // dismiss it once the system prompt is answered.
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请相机权限来为您提供拍照服务，您是否同意？");
                        tipDialog.show();
                        // The same request code comes back in onPermissionsGranted, which then
                        // opens the camera without another tap.
                        PermissionUtil.requestPermission(self, "打开相机需要使用相机权限", 909,
                                new String[]{"android.permission.CAMERA"});
                    }
                } else {
                    //从相册选择
                    if (PermissionUtil.checkPermission(self, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                        PictureUtils.openAlbumOne(self, 0x000000BC);
                    } else {
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请读写权限来为您提供相册服务，您是否同意？");
                        tipDialog.show();
                        // On a grant, this code makes onPermissionsGranted open the album.
                        PermissionUtil.requestPermission(self, "打开相册需要使用读写权限", 0x000000BC,
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    }
                }
                // The sheet closes after either choice, whether a picker opened or a permission
                // was requested.
                dialog.dismiss();
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    private boolean isCommentContentEmpty() {
        for (int i = 0; i < evaluationEntity.size(); i++) {
            String evaluationContent = evaluationEntity.get(i).getEvaluationContent();
            Logger.get().d(evaluationContent);
            if (TextUtils.isEmpty(evaluationContent)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 拍照
     */
    private void openCamera() {
        if (PermissionUtil.checkPermission(self, new String[]{"android.permission.CAMERA"})) {
            PictureUtils.openCamera(self, 909);
        } else {
            PermissionUtil.requestPermission(self, "打开相机需要使用相机权限", 909,
                    new String[]{"android.permission.CAMERA"});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (requestCode == 0x000000BC) {
            // After a grant the album allows a single pick, since uploadImage sends only the
            // first.
            PictureUtils.openAlbumOne(self, 0x000000BC);
        } else if (requestCode == 909) {
            PictureUtils.openCamera(self, 909);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // A settings dialog appears only for a permanent denial; after an ordinary denial the user
        // can tap add-image again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作").setTitle("必需权限").build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. Both request codes end in uploadImage.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x000000BC:
                    //图片、视频、音频选择结果回调
                    uploadImage(data);
                    break;
                case 909:
                    uploadImage(data);
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param data
     */
    private void uploadImage(Intent data) {
        // Only the first selected item is uploaded; a null or empty result does nothing and shows
        // no loading.
        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
        if (mediaList != null) {
            if (!mediaList.isEmpty()) {
                showLoading();
                mPresenter.getToken(mediaList.get(0));
            }
        }
    }

    @Override
    public ReleaseEvaluationPresenter createPresenter() {
        return new ReleaseEvaluationPresenter();
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        msvStatusView.showError();
        toast(error);
    }

    @Override
    public void getCanCommentListSuccess(List<CanCommentOrderResult> list) {
        // A null or empty list shows the empty state, whose tap retries the load.
        if (list == null || list.isEmpty()) {
            msvStatusView.showEmpty();
        } else {
            msvStatusView.showContent();
            for (CanCommentOrderResult data : list) {
                // Each server item becomes a fresh object holding only the id, the two pictures
                // and a 5.0 rating. The fields the user edits start at the object's defaults
                // instead of the response values.
                CanCommentOrderResult result = new CanCommentOrderResult();
                result.setId(data.getId());
                result.setRealProductPicture(data.getRealProductPicture());
                result.setProductPicture(data.getProductPicture());
                result.setRating(5.0f);
                // Appends to whatever evaluationEntity already holds.
                evaluationEntity.add(result);
            }
            // The adapter is cleared and refilled from evaluationEntity, keeping the two in index
            // order.
            releaseEvaluationAdapter.clear();
            releaseEvaluationAdapter.addAll(evaluationEntity);
        }
    }

    @Override
    public void getTokenSuccess(String token, LocalMedia localMedia) {
        // Prefers the compressed file when the picker produced one; otherwise the original path is
        // uploaded.
        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
        upload(path, token, localMedia);
    }

    @Override
    public void commentSuccess() {
        dismissLoading();
        toast("评价成功");
        finish();
    }

    @Override
    public void error(String error) {
        dismissLoading();
        toast(error);
    }

    /**
     * 上传到七牛服务器
     *
     * @param path
     * @param token
     * @param localMedia
     */
    private void upload(String path, String token, LocalMedia localMedia) {
        Qiniu.get()
                .upload(path, token)
                .setUploadListener(new Qiniu.OnUploadListener() {
                    @Override
                    public void failed(String error) {
                        // On failure the image is not added anywhere; the user can pick again.
                        Logger.get().e(error);
                        dismissLoading();
                    }

                    @Override
                    public void success(String key) {
                        dismissLoading();
                        LocalMedia imageBean = new LocalMedia();
                        // The new LocalMedia reuses its fields as a pair: compressPath holds the
                        // local file for display and preview, and path holds the key returned by
                        // the upload.
                        imageBean.setCompressed(true);
                        imageBean.setCompressPath(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
                        imageBean.setPath(key);

                        // Inserted at index 0, so the newest upload comes first in the item's
                        // list.
                        evaluationEntity.get(mTempPosition).getEvaluationImages().add(0, imageBean);
                        // The view receives the local path, not the returned key, so it shows the
                        // file from the device.
                        mTempEvaluationChoiceImageView.addImage(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
                    }
                });
    }

}
