/*
 * Supplies EditInvoiceContract's Model. addInvoiceUser forwards twelve values to
 * InvoiceApi.addInvoiceUser in the order received and returns its bare HttpResult Observable.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.InvoiceApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EditInvoiceContract;

import io.reactivex.Observable;

public class EditInvoiceModel implements EditInvoiceContract.Model {


    @Override
    public Observable<HttpResult> addInvoiceUser(String orderNo, Long invoiceId, Integer invoiceKind,
                                                 Integer invoiceType, String title, String taxNumber, String address, String mobile,
                                                 String bank, String account, Integer isDefault, String remark) {
        // invoiceId, invoiceKind, invoiceType and isDefault are boxed types, so a null can reach
        // this API call unchanged.
        return Http.get().apiService(InvoiceApi.class).addInvoiceUser(orderNo, invoiceId,
                invoiceKind, invoiceType, title, taxNumber, address, mobile, bank, account, isDefault, remark);
    }

}
