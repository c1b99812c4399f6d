/*
 * Shows saved delivery addresses with a default badge and an edit button per row. Edit taps are
 * forwarded, with the row position and the address, to the one listener registered through
 * setOnEditClickListener. Until a listener is registered, edit taps do nothing.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.address.AddressListResult;

import java.util.List;

/**
 * f_地址管理界面（Adapter）
 */
public class AddressManagerAdapter extends GoAdapter<AddressListResult> {
    /**
     * Single target for edit taps. It stays null until setOnEditClickListener is called.
     */
    private OnEditClickListener onEditClickListener;

    public AddressManagerAdapter(Context context, List<AddressListResult> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(final GoViewHolder holder, final AddressListResult result, final int position) {
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_username, result.getName())
                .setText(R.id.tv_phone, result.getPhone())
                .setText(R.id.tv_details_address, result.getDetailAddress());
        // INVISIBLE rather than GONE keeps the badge's space, so non-default rows stay aligned
        // with the default one. Only an isDefault value of 1 shows the badge.
        holder.setVisibility(R.id.tv_is_default, result.getIsDefault() == 1 ? View.VISIBLE : View.INVISIBLE)
                .setChildClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so registering it after rows are
                        // bound still takes effect.
                        if (onEditClickListener != null) {
                            onEditClickListener.onEditClick(position, result);
                        }
                    }
                });
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick(int position, AddressListResult addressListResult);
    }

}
