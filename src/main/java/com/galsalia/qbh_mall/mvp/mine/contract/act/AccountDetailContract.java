/*
 * Wires the account-detail list. The presenter asks for a page filtered by an int status, and the
 * model returns an Observable of the wrapped detail list. No page size is passed, so the page
 * length is left to the model.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.AccountDetailListDto;

import io.reactivex.Observable;

import java.util.List;

public class AccountDetailContract {
    public interface View extends IView {

        void complete();

        void accountDetailSuccess(List<AccountDetailListDto> accountDetailList);

    }

    public interface Presenter {
        void accountDetail(int status,int pageCurrent);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<AccountDetailListDto>>> accountDetail(int status,int pageCurrent);
    }
}
