/*
 * Serves the message centre with three UserApi calls: a paged message list by type, a count
 * summary, and marking one message read by id.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.MsgCenterListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.MsgCenterContract;

import io.reactivex.Observable;

import java.util.List;

public class MsgCenterModel implements MsgCenterContract.Model {

    /**
     * Maps the contract's getMsgList onto UserApi.listMsg, keeping the argument order type, page,
     * pageSize.
     */
    @Override
    public Observable<HttpResult<List<MsgCenterListResult>>> getMsgList(String type, int page, int pageSize) {
        return Http.get().apiService(UserApi.class).listMsg(type, page, pageSize);
    }

    @Override
    public Observable<HttpResult<CountMsgResult>> getCountMsg() {
        return Http.get().apiService(UserApi.class).countMsg();
    }

    /**
     * Returns only an untyped HttpResult, so a caller wanting updated counts has to call
     * getCountMsg again.
     */
    @Override
    public Observable<HttpResult> readMsg(String id) {
        return Http.get().apiService(UserApi.class).readMsg(id);
    }

}
