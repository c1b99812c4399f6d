/*
 * Lets the user type a quantity in a centered, full-width dialog, keeps it at or below a stock
 * limit while typing, and returns the accepted number through Callback. The constructor sets the
 * layout, sizes the window, binds the views and seeds the field. A text watcher clamps values
 * above maxCount. The confirm handler turns an empty field into 1, rejects 0, dismisses and then
 * calls back.
 */
package com.galsalia.qbh_mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.ToastUtil;

public class InputCountDialog extends Dialog {

    public interface Callback {
        void inputCountCallback(int count);
    }


    @BindView(R.id.et_count)
    EditText mEtCount;
    private Callback mCallback;


    public InputCountDialog(@NonNull Context context, int count, int maxCount, Callback callback) {
        super(context, R.style.Dialog);

        // The content view must be set before ButterKnife.bind, because the binding looks the
        // views up in the window's decor view.
        setContentView(R.layout.dialog_input_count);
        Window dialogWindow = getWindow();
        DisplayMetrics d = new DisplayMetrics();
        WindowManager m = dialogWindow.getWindowManager();
        Display dis = m.getDefaultDisplay();
        dis.getMetrics(d);
        // The width becomes the full display width in pixels, while the height keeps whatever the
        // window attributes already hold.
        dialogWindow.setLayout(d.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setGravity(Gravity.CENTER);

        mCallback = callback;

        ButterKnife.bind(this);

        mEtCount.setText(String.valueOf(count));
        // Puts the cursor after the seeded digits; for example, a count of 12 places the selection
        // at index 2.
        mEtCount.setSelection(String.valueOf(count).length());
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 1 here, so clearing the text never triggers the stock
                // warning.
                String countStr = mEtCount.getText().toString().trim();
                int c = TextUtils.isEmpty(countStr) ? 1 : Integer.parseInt(countStr);
                if (c > maxCount) {
                    ToastUtil.toast("已超出商品库存");
                    // Replacing the text fires afterTextChanged again, but the new value equals
                    // maxCount, so the check fails and the re-entry stops after one round.
                    // Example: with maxCount 5, typing 7 shows the toast and resets the field to
                    // 5.
                    mEtCount.setText(String.valueOf(maxCount));
                    mEtCount.setSelection(String.valueOf(maxCount).length());
                }
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                String countStr = mEtCount.getText().toString().trim();
                int count = TextUtils.isEmpty(countStr) ? 1 : Integer.parseInt(countStr);
                // Only an exact 0 is rejected, and the dialog stays open so the user can correct
                // it.
                if (count == 0) {
                    ToastUtil.toast("商品数量最少为1");
                    return;
                }
                // The dialog is dismissed before the callback runs, so the callback already sees
                // it closed.
                dismiss();
                mCallback.inputCountCallback(count);
                break;
        }
    }
}
