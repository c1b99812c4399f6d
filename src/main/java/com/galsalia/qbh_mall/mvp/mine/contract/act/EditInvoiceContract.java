/*
 * Declares one save operation for an invoice recipient. It passes through presenter and model as
 * twelve positional parameters: title, type and flags, company number, bank and account, address,
 * phone, email, a default flag and an id. The view gets the raw HttpResult in success, and
 * complete afterwards.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class EditInvoiceContract {

    public interface View extends IView {
        void success(HttpResult result);

        void complete();
    }

    public interface Presenter {
        /**
         * The numeric arguments are boxed Long and Integer, so they can be null. With this many
         * adjacent String parameters, a swapped pair still compiles, so argument order must match
         * the model exactly.
         */
        void addInvoiceUser(String orderTicketTitle, Long orderTickerType, Integer orderTickerTypeFlag, Integer orderTickerUserFlag,
                            String orderTickerUserCompanySn, String orderTickerUserCompanyBank, String orderTickerUserBankAccount,
                            String orderTickerUserCompanyAddress, String orderTicketUserPhone, String orderTicketUserEmail,
                            Integer orderTicketSetDefault, String id);
    }

    public interface Model extends IModel {
        Observable<HttpResult> addInvoiceUser(String orderTicketTitle, Long orderTickerType, Integer orderTickerTypeFlag, Integer orderTickerUserFlag,
                                              String orderTickerUserCompanySn, String orderTickerUserCompanyBank, String orderTickerUserBankAccount,
                                              String orderTickerUserCompanyAddress, String orderTicketUserPhone, String orderTicketUserEmail,
                                              Integer orderTicketSetDefault, String id);
    }
}
