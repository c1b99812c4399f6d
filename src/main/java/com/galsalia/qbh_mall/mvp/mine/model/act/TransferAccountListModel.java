/*
 * Fetches the list of transfer accounts from CommonApi.getTransferAccountList for the transfer
 * account list contract.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.TransferAccountResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.TransferAccountListContract;

import io.reactivex.Observable;

import java.util.List;

public class TransferAccountListModel implements TransferAccountListContract.Model {

    /**
     * No paging arguments are sent, unlike the paged list models, so the caller gets whatever
     * single list the API returns.
     */
    @Override
    public Observable<HttpResult<List<TransferAccountResult>>> getList() {
        return Http.get().apiService(CommonApi.class).getTransferAccountList();
    }

}
