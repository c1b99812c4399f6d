/*
 * Dialog fragment without a title bar that shows the dialog_loading layout under an AppCompat
 * alert theme overlay.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.support.v4.app.DialogFragment;

import com.galsalia.qbh_mall.common.R;
import com.galsalia.qbh_mall.common.utils.Dimens;

public class LoadingDialog extends BaseDialogFragment {

    @Override
    protected int setDialogStyle() {
        return DialogFragment.STYLE_NO_TITLE;
    }

    @Override
    protected int setDialogTheme() {
        return R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized in onResume, once the dialog exists; width and height both use the
        // dp_150 dimension converted to pixels through Dimens.
        getDialog().getWindow().setLayout(Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_150)), Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_150)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_loading;
    }
}
