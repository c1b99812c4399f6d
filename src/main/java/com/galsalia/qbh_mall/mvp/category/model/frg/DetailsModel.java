/*
 * Model for the details fragment; it adds nothing to its contract and makes no requests.
 */
package com.galsalia.qbh_mall.mvp.category.model.frg;

import com.galsalia.qbh_mall.mvp.category.contract.frg.DetailsContract;

public class DetailsModel implements DetailsContract.Model {
}
