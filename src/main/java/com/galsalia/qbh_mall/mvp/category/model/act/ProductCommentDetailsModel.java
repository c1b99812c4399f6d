/*
 * Model for the product comment details screen; it adds nothing to its contract and makes no
 * requests.
 */
package com.galsalia.qbh_mall.mvp.category.model.act;

import com.galsalia.qbh_mall.mvp.category.contract.act.ProductCommentDetailsContract;

public class ProductCommentDetailsModel implements ProductCommentDetailsContract.Model {
}
