/*
 * Declares the contract for a message centre. It fetches paged message lists by type, marks one
 * message read and fetches message counts. Each Model call returns an Observable of HttpResult
 * with its own View success callback. The View also has complete and error(String) for the end of
 * a load and for failure text.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.MsgCenterListResult;

import io.reactivex.Observable;

import java.util.List;

public class MsgCenterContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<MsgCenterListResult>>> getMsgList(String type, int curPage, int pageSize);

        /**
         * Marking a message read returns no payload, so the View only learns that it succeeded.
         */
        Observable<HttpResult> readMsg(String id);

        Observable<HttpResult<CountMsgResult>> getCountMsg();
    }

    public interface View extends IView {
        void getMsgListSuccess(List<MsgCenterListResult> list);

        void getCountMsgSuccess(CountMsgResult countMsgResult);

        void readMsgSuccess();

        void complete();

        void error(String str);
    }

    public interface Presenter {
        void getMsgList(String type, int curPage, int pageSize);

        void readMsg(String id);

        void getCountMsg();
    }
}
