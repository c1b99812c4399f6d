/*
 * Supports shipping goods back during after-sale. It lists logistics companies from the common API
 * and submits shipment details through the after-sale API, either for a sale return or for an
 * exchange. The class has no fields, and the two submit methods take differently shaped arguments.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.AfterOrderApi;
import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.LogisticsCompanyResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.ShipContract;

import io.reactivex.Observable;

import java.util.List;

public class ShipModel implements ShipContract.Model
{
    @Override
    public Observable<HttpResult<List<LogisticsCompanyResult>>> getLogisticsCompany()
    {
        return Http.get().apiService(CommonApi.class)
                .logisticsCompany();
    }

    /**
     * Forwards all five arguments in the same order, including the company name.
     */
    @Override
    public Observable<HttpResult> saleReturnBuyer(String afterSaleId, String companyId, String companyNo, String companyName, String remark)
    {
        return Http.get().apiService(AfterOrderApi.class)
                .saleReturnBuyer(afterSaleId, companyId, companyNo, companyName, remark);
    }

    /**
     * Unlike saleReturnBuyer, this method takes an order number and no company name.
     */
    @Override
    public Observable<HttpResult> exchangeSend(String afterSaleId, String orderNo, String companyId, String companyNo, String remark)
    {
        // the third argument is not sent to the server
        return Http.get().apiService(AfterOrderApi.class)
                .exchangeSend(afterSaleId, orderNo, companyNo, remark);
    }
}
