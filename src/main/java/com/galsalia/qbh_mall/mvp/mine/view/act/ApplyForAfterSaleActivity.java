/*
 * Lets a user file or edit an after-sale request of type ONLY_REFUND, RETURN_OF_GOODS or EXCHANGE
 * for one order item. It reads the mode from the launch extras, loads the item through the
 * presenter, lets the user pick a reason and attach photos, and then submits through one of six
 * presenter calls. Presenter callbacks update the screen as each request finishes. Photos pass
 * through a permission check, a picker, a token request and an upload, and the resulting URLs
 * collect in feedbackImages for submission. The status field, set when the record loads, decides
 * which reason list is offered.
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
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.FeedbackImageAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.BottomSheetListDialog;
import com.galsalia.qbh_mall.common.dialog.RadioListBottomSheetDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.PermissionUtil;
import com.galsalia.qbh_mall.common.utils.PictureUtils;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.dialog.PermissionTipDialog;
import com.galsalia.qbh_mall.entity.afterorder.AfterOrderInfoResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ApplyForAfterSaleContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.ApplyForAfterSalePresenter;
import com.galsalia.qbh_mall.utils.CashierInputFilter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qiniu.Qiniu;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the presenter's View and as the EasyPermissions callback target. The presenter comes
 * from createPresenter and is reached through the inherited mPresenter.
 */
public class ApplyForAfterSaleActivity extends BaseMvpActivity<ApplyForAfterSalePresenter> implements ApplyForAfterSaleContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Alias for this, used as the Context or Activity argument inside anonymous listeners, where a
     * bare this would refer to the listener itself.
     */
    private ApplyForAfterSaleActivity self = this;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.tv_product_params)
    TextView tvProductParams;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.et_refund_price)
    EditText etRefundPrice;
    @BindView(R.id.et_refund_desc)
    EditText etRefundDesc;
    @BindView(R.id.rv_image_recycler_view)
    RecyclerView rvImageRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tv_after_sale_reason)
    TextView mTvAfterSaleReason;
    @BindView(R.id.tv_after_sale_type)
    TextView mTvAfterSaleType;
    @BindView(R.id.tv_after_sale_des)
    TextView mTvAfterSaleDes;
    @BindView(R.id.ll_refund_amount)
    LinearLayout mLlRefundAmount;

    /**
     * Holds the most recently shown permission explanation dialog so the permission callbacks can
     * dismiss it. It is replaced on each request and stays null if no request was made.
     */
    private PermissionTipDialog tipDialog;

    /**
     * Extra keys shared by toThisActivity, which writes them, and initView, which reads them back.
     */
    private static final String TYPE = "type";
    private static final String EDIT = "edit";
    private static final String AFTER_ORDER_ID = "after_order_id";

    /**
     * type and edit hold the getType() and getEdit() codes of Enums.AfterSaleType and
     * Enums.AfterEdit. Both stay 0 if the activity is started without extras.
     */
    private int type;
    private int edit;
    private String afterOrderId;
    /**
     * Order status from the loaded after-sale info. In this class it is set only by
     * getAfterOrderInfoSuccess, and onRefundReason refuses to open a reason list while it is
     * empty.
     */
    private String status;

    /**
     * Shows the picked LocalMedia thumbnails in a three-column grid. Its positions drive preview,
     * add and remove.
     */
    private FeedbackImageAdapter feedbackImageAdapter;

    /**
     * Uploaded image URLs sent with the submission. They are appended in step with
     * feedbackImageAdapter.addData, so index i in both refers to the same picture.
     */
    private List<String> feedbackImages = new ArrayList<>();

    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_most_price)
    TextView tvRefundMostPrice;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Extras must be read before initData, which branches on type and edit. The adapter is
        // built here because initListener dereferences feedbackImageAdapter, so it must exist
        // before that method runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(TYPE);
            edit = bundle.getInt(EDIT);
            afterOrderId = bundle.getString(AFTER_ORDER_ID);
        }

        initViewImageRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();

        // The loading view stays until a presenter callback swaps it for content, empty or error.
        // EXCHANGE hides the refund-amount row and relabels the three captions; the other types
        // keep the layout's own text.
        msvStatusView.showLoading();
        if (type == Enums.AfterSaleType.EXCHANGE.getType()) {
            mLlRefundAmount.setVisibility(View.GONE);
            mTvAfterSaleReason.setText("换货原因");
            mTvAfterSaleType.setText("换货商品");
            mTvAfterSaleDes.setText("换货说明");
        }

        // APPLICATION mode queries the product being applied for. Any other edit value, including
        // 0 from missing extras, loads the existing after-sale record instead.
        if (edit == Enums.AfterEdit.APPLICATION.getEdit()) {
            mPresenter.queryProduct(afterOrderId);
        } else {
            mPresenter.getAfterOrderInfo(afterOrderId);
        }
    }

    private void initViewImageRecyclerView() {
        // Starts with an empty list; items are added only after a successful upload.
        rvImageRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        feedbackImageAdapter = new FeedbackImageAdapter(self, new ArrayList<>());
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

        feedbackImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the last item opens the photo source sheet, except when that last item
                // sits at position 6. Any earlier item opens a preview of the adapter's data
                // starting at the tapped position.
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
                // Drops the uploaded URL at the same index so feedbackImages stays aligned with
                // the adapter's entries.
                feedbackImages.remove(position);
            }
        });

        // The empty and error states both retry with the same branch as initData, so a failed or
        // empty load can be repeated from either view.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (edit == Enums.AfterEdit.APPLICATION.getEdit()) {
                    mPresenter.queryProduct(afterOrderId);
                } else {
                    mPresenter.getAfterOrderInfo(afterOrderId);
                }
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (edit == Enums.AfterEdit.APPLICATION.getEdit()) {
                    mPresenter.queryProduct(afterOrderId);
                } else {
                    mPresenter.getAfterOrderInfo(afterOrderId);
                }
            }
        });
    }

    /**
     * Two-item sheet: position 0 is the camera (request code 909) and any other position is the
     * album (188). If the permission is already granted, the picker opens at once. Otherwise an
     * explanation dialog is shown next to the system request, and onPermissionsGranted later opens
     * the same picker by request code. The sheet dismisses itself after either choice.
     */
    private void showSelectPhotoDialog() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("拍照", "从相册选择");
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                if (position == 0) {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.CAMERA})) {
                        PictureUtils.openCameraAndCrap(self, 909);
                    } else {
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请相机权限来为您提供拍照服务，您是否同意？");
                        tipDialog.show();
                        PermissionUtil.requestPermission(self, "打开相机需要使用相机权限", 909, Manifest.permission.CAMERA);
                    }
                } else {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        PictureUtils.openAlbumOneAndCrap(self, 188);
                    } else {
                        tipDialog = new PermissionTipDialog(self);
                        tipDialog.setRightText("我们需要申请读写权限来为您提供相册服务，您是否同意？");
                        tipDialog.show();
                        PermissionUtil.requestPermission(self, "打开相册需要使用读写权限", 188, Manifest.permission.READ_EXTERNAL_STORAGE);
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
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity with the same request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Closes the explanation dialog from showSelectPhotoDialog, then opens the picker whose
        // code was granted: 188 reopens the album and 909 the camera.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (requestCode == 188) {
            PictureUtils.openAlbumOneAndCrap(self, 188);
        } else if (requestCode == 909) {
            PictureUtils.openCameraAndCrap(self, 909);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // The user is sent to a settings dialog only when a permission can no longer be requested
        // from the app. A plain denial just closes the explanation.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker codes lead to the same upload. Any other code, or a result other than
        // RESULT_OK, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    uploadImage(data);
                    break;
                case 909:
                    uploadImage(data);
                    break;
            }
        }
    }

    private void uploadImage(Intent data) {
        // Only the first selected media is uploaded. A null or empty selection does nothing, so no
        // loading indicator is left showing. The presenter then replies through getTokenSuccess
        // with the token and that same media.
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        if (images != null && !images.isEmpty()) {
            showLoading();
            mPresenter.getToken(images.get(0));
        }
    }

    @OnClick(R.id.tv_refund_reason)
    public void onRefundReason() {
        // Requires the status from the loaded record, and type plus status then pick one of six
        // reason lists. For example, ONLY_REFUND with WAIT_CONFIRM opens
        // showOnlyPendingReceiptDialog, and EXCHANGE matches whatever the status is.
        // RETURN_OF_GOODS with WAIT_LOGISTICS matches no branch and only logs type and status.
        if (TextUtils.isEmpty(status)) {
            String message = "";
            if (type == Enums.AfterSaleType.EXCHANGE.getType()) {
                message = "没有换货原因";
            } else {
                message = "没有退款原因";
            }
            toast(message);
            return;
        }

        if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && status.equals(Enums.OrderStatus.WAIT_LOGISTICS.getStatus())) {
            showOnlyToBeDeliveredDialog();
        } else if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && status.equals(Enums.OrderStatus.WAIT_CONFIRM.getStatus())) {
            showOnlyPendingReceiptDialog();
        } else if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && (status.equals(Enums.OrderStatus.WAIT_COMMENT.getStatus()) || status.equals(Enums.OrderStatus.COMPLETE.getStatus()))) {
            showOnlyCompleteDialog();
        } else if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType() && status.equals(Enums.OrderStatus.WAIT_CONFIRM.getStatus())) {
            showRefundPendingReceiptDialog();
        } else if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType() && (status.equals(Enums.OrderStatus.WAIT_COMMENT.getStatus()) || status.equals(Enums.OrderStatus.COMPLETE.getStatus()))) {
            showRefundCompleteDialog();
        } else if (type == Enums.AfterSaleType.EXCHANGE.getType()) {
            showExchangeReasonDialog();
        } else {
            Logger.get().d(type + ":" + status);
        }
    }

    /**
     * Each reason dialog writes the chosen text into tvRefundReason, which onSubmit later reads as
     * the reason. Closing through the empty close listener leaves the label unchanged.
     */
    private void showExchangeReasonDialog() {
        RadioListBottomSheetDialog.getInstance(self).setItems("7天无理由换货", "质量问题", "其它")
                .setTitle("换货原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String str, int position) {
                        tvRefundReason.setText(str);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {

                    }
                }).show();
    }

    /**
     * Offered for ONLY_REFUND while the status is WAIT_LOGISTICS, with three items.
     */
    private void showOnlyToBeDeliveredDialog() {
        RadioListBottomSheetDialog.getInstance(self).setItems("多拍/拍错/不想要", "缺货", "其它")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String str, int position) {
                        tvRefundReason.setText(str);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {

                    }
                }).show();
    }

    /**
     * Offered for ONLY_REFUND while the status is WAIT_CONFIRM, with six items.
     */
    private void showOnlyPendingReceiptDialog() {
        RadioListBottomSheetDialog.getInstance(self).setItems("不喜欢/不想要", "空包裹", "快递/物流一直未送到", "快递/物流无跟踪记录", "货物破损已拒签", "其它")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String str, int position) {
                        tvRefundReason.setText(str);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {

                    }
                }).show();
    }

    /**
     * Offered for ONLY_REFUND once the status is WAIT_COMMENT or COMPLETE, with seven items.
     */
    private void showOnlyCompleteDialog() {
        RadioListBottomSheetDialog.getInstance(self).setItems("7天无理由退货", "退运费", "质量问题", "少件/漏发", "假冒品牌", "卖家发错货", "其它")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String str, int position) {
                        tvRefundReason.setText(str);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {

                    }
                }).show();
    }

    /**
     * Offered for RETURN_OF_GOODS while the status is WAIT_CONFIRM. It uses the same three items
     * as showOnlyToBeDeliveredDialog.
     */
    private void showRefundPendingReceiptDialog() {
        RadioListBottomSheetDialog.getInstance(self).setItems("多拍/拍错/不想要", "缺货", "其它")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String str, int position) {
                        tvRefundReason.setText(str);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {

                    }
                }).show();
    }

    /**
     * Offered for RETURN_OF_GOODS once the status is WAIT_COMMENT or COMPLETE, with five items.
     */
    private void showRefundCompleteDialog() {
        RadioListBottomSheetDialog.getInstance(self).setItems("7天无理由退货", "质量问题", "假冒品牌", "卖家发错货", "其它")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String str, int position) {
                        tvRefundReason.setText(str);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {

                    }
                }).show();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // The reason is rejected while the label still equals the literal prompt compared on the
        // next line, which means no reason dialog has set it. The message names exchange or refund
        // according to type.
        String reason = tvRefundReason.getText().toString().trim();
        if (reason.equals("请选择")) {
            if (type == Enums.AfterSaleType.EXCHANGE.getType()) {
                toast("请选择换货原因");
            } else {
                toast("请选择退款原因");
            }
            return;
        }

        String desc = etRefundDesc.getText().toString();
        String price = etRefundPrice.getText().toString();
        // The price must be non-empty before any request is sent; its value is passed on as the
        // raw text.
        if (price.equals("")) {
            toast("请输入退款金额");
            return;
        }

        // The six pairs of type and edit checks are mutually exclusive, so at most one request is
        // sent. A pair outside them sends nothing and shows no loading indicator. The EXCHANGE
        // calls omit the price.
        if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && edit == Enums.AfterEdit.APPLICATION.getEdit()) {
            showLoading();
            mPresenter.onlyRefund(afterOrderId, reason, desc, price, feedbackImages);
        }

        if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && edit == Enums.AfterEdit.MODIFY.getEdit()) {
            showLoading();
            mPresenter.refundModify(afterOrderId, reason, desc, price, feedbackImages);
        }

        if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType() && edit == Enums.AfterEdit.APPLICATION.getEdit()) {
            showLoading();
            mPresenter.saleReturn(afterOrderId, reason, desc, price, feedbackImages);
        }

        if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType() && edit == Enums.AfterEdit.MODIFY.getEdit()) {
            showLoading();
            mPresenter.saleReturnModify(afterOrderId, reason, desc, price, feedbackImages);
        }

        if (type == Enums.AfterSaleType.EXCHANGE.getType() && edit == Enums.AfterEdit.APPLICATION.getEdit()) {
            showLoading();
            mPresenter.exchange(afterOrderId, reason, desc, feedbackImages);
        }

        if (type == Enums.AfterSaleType.EXCHANGE.getType() && edit == Enums.AfterEdit.MODIFY.getEdit()) {
            showLoading();
            mPresenter.modifyExchange(afterOrderId, reason, desc, feedbackImages);
        }
    }

    /**
     * Stores the enum codes and the id under the extra keys and starts for a result. The caller
     * receives RESULT_OK only through submitSuccess.
     */
    public static void toThisActivity(Activity activity, int requestCode, Enums.AfterEdit edit, Enums.AfterSaleType type, String afterOrderId) {
        Intent intent = new Intent(activity, ApplyForAfterSaleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type.getType());
        bundle.putInt(EDIT, edit.getEdit());
        bundle.putString(AFTER_ORDER_ID, afterOrderId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ApplyForAfterSalePresenter createPresenter() {
        return new ApplyForAfterSalePresenter();
    }

    @Override
    public void failure(String message) {
        // A load failure switches the status view to error, whose retry listener re-runs the load.
        dismissLoading();
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void submitSuccess(String message) {
        dismissLoading();
        toast(message);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void error(String message) {
        // Unlike failure, this leaves the status view as it is, so the form stays on screen after
        // the message.
        Logger.get().e(message);
        dismissLoading();
        toast(message);
    }

    @Override
    public void modifySuccess(String message) {
        dismissLoading();
        toast(message);
        finish();
    }

    @Override
    public void getAfterOrderInfoSuccess(AfterOrderInfoResult afterOrderInfoResult) {
        dismissLoading();
        if (afterOrderInfoResult == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();

        status = afterOrderInfoResult.getStatus();

        GlideUtil.load(self, afterOrderInfoResult.getRealProductPicture(), ivProductImage);
        tvProductTitle.setText(afterOrderInfoResult.getProductTitle());
        tvProductParams.setText(afterOrderInfoResult.getSpecification());

        etRefundPrice.setHint(String.format("%s", afterOrderInfoResult.getAfterPrice() != null ? afterOrderInfoResult.getAfterPrice().toString() : "0.00"));
        tvRefundMostPrice.setText(String.format("(可修改,最多￥%s)", afterOrderInfoResult.getAfterPrice() != null ? afterOrderInfoResult.getAfterPrice().toString() : "0.00"));

        etRefundPrice.setFilters(new InputFilter[]{new CashierInputFilter(Double.parseDouble(afterOrderInfoResult.getAfterPrice() != null ? afterOrderInfoResult.getAfterPrice().toString() : "0.00"))});
        etRefundPrice.setText(String.format("%s", afterOrderInfoResult.getAfterPrice() != null ? afterOrderInfoResult.getAfterPrice().toString() : "0.00"));
    }

    @Override
    public void getTokenSuccess(String token, LocalMedia media) {
        // Uploads the compressed file when the picker produced one, and the original path
        // otherwise.
        upload(media.isCompressed() ? media.getCompressPath() : media.getPath(), token, media);
    }

    private void upload(String filePath, String token, LocalMedia media) {
        // On success, the media goes to the adapter and the URL to feedbackImages together,
        // keeping their indexes aligned. On failure nothing is added; the error is logged and the
        // loading indicator is cleared.
        Qiniu.get().upload(filePath, token).setUploadListener(new Qiniu.OnUploadListener() {
            @Override
            public void failed(String error) {
                Logger.get().e(error);
                dismissLoading();
            }

            @Override
            public void success(String url) {
                dismissLoading();
                feedbackImageAdapter.addData(media);
                feedbackImages.add(url);
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_for_after_sale;
    }
}
