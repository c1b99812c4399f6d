/*
 * Declares the contract for a notification setting screen. It loads the user's MineResult and
 * writes a notify status back. Loaded data reaches the View through success, and the write is
 * confirmed through modifyUserInfoSuccess.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.MineResult;

import io.reactivex.Observable;

public class NotificationSettingContract {
    public interface Model extends IModel {
        Observable<HttpResult<MineResult>> getMineInfo();

        /**
         * Takes a boxed Integer, so the parameter type itself allows null.
         */
        Observable<HttpResult> modifyUserInfo(Integer notifyStatus);
    }

    public interface View extends IView {
        void success(MineResult result);

        void complete();

        void modifyUserInfoSuccess();
    }

    public interface Presenter {

        void mineInfo();

        void modifyUserInfo(Integer notifyStatus);
    }
}
