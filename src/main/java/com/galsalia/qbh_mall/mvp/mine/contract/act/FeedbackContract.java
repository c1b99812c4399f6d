/*
 * Sends user feedback with text, phone and image list. Each image is uploaded after getToken,
 * which takes the picked media so getTokenSuccess can return the token together with that media.
 * The model's getToken takes no argument.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;

import io.reactivex.Observable;

import java.util.List;

public class FeedbackContract {
    public interface View extends IView {
        void feedbackSuccess();
        void getTokenSuccess(String token, LocalMedia media);
    }

    public interface Presenter {
        void feedback(String context, String phone, List<String> imgList);
        void getToken(LocalMedia media);
    }

    public interface Model extends IModel {
        Observable<HttpResult> feedback(String context, String phone, List<String> imgList);
        Observable<HttpResult<QiniuTokenResult>> getToken();
    }
}
