/*
 * Supports a bank-transfer payment screen. The presenter fetches the receiving company account, an
 * upload token for an image, and an existing transfer order by id, and it submits a new transfer
 * order with type, price and image. Model results arrive wrapped in HttpResult. The view receives
 * the company and order fields as separate strings rather than the result objects.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.CompanyInfoResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.order.CommonPayBean;

import io.reactivex.Observable;

public class CommonPayContract {
    public interface View extends IView {

        void complete();

        void success(HttpResult result);

        /**
         * Pairs the token with a key string, unlike the contracts whose token callbacks carry a
         * media item.
         */
        void getTokenSuccess(String token, String key);

        void getCompanyInfoSuccess(String companyName,String bankName,String bankCard,String branchName);

        /**
         * Receives the stored order as six strings, including collection type and price, instead
         * of the CommonPayBean itself.
         */
        void getTransferOrderInfoSuccess(String collectionName, String bankName, String branchName, String bankCard,String collectionType,String collectionPrice);
    }

    public interface Presenter {

        /**
         * rechargeType is a boxed Long, so it can be null, and rechargePrice travels as a string
         * rather than a number.
         */
        void addTransferOrder(Long rechargeType, String rechargePrice, String rechargeImg);

        void getToken();

        void getCompanyInfo();

        void getTransferOrderInfo(Long id);

    }

    public interface Model extends IModel {
        Observable<HttpResult> addTransferOrder(Long rechargeType, String rechargePrice, String rechargeImg);

        Observable<HttpResult<QiniuTokenResult>> getToken();

        Observable<HttpResult<CompanyInfoResult>> getCompanyInfo();

        Observable<HttpResult<CommonPayBean>> getTransferOrderInfo(Long id);
    }
}
