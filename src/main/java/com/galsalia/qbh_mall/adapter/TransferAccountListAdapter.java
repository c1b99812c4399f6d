/*
 * Fills a transfer account row with bank name, account holder name and account number, skipping
 * binding for a null item.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.TransferAccountResult;

import java.util.List;

public class TransferAccountListAdapter extends GoAdapter<TransferAccountResult> {

    public TransferAccountListAdapter(Context context, List<TransferAccountResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, TransferAccountResult item, int position) {
        if (item != null) {
            // The three values are shown as given, with no masking or formatting of the account
            // number.
            holder.setText(R.id.tv_bank_name, item.getDepositBank())
                    .setText(R.id.tv_company_name, item.getName())
                    .setText(R.id.tv_card_no, item.getAccount());
        }
    }

}
