/*
 * Fetches one page of a product's comments through EvaluateModel and reports the result, the
 * failure message and the end of the request to EvaluateFragment. It is the only presenter here
 * that forwards completion, so the view can act once each request ends.
 */
package com.galsalia.qbh_mall.mvp.category.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.product.ProductCommentResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.EvaluateContract;
import com.galsalia.qbh_mall.mvp.category.model.frg.EvaluateModel;
import com.galsalia.qbh_mall.mvp.category.view.frg.EvaluateFragment;
import com.galsalia.qbh_mall.net.RxObserver;

public class EvaluatePresenter extends BasePresenter<EvaluateFragment, EvaluateModel> implements EvaluateContract.Presenter {


    @Override
    protected EvaluateModel crateModel() {
        return new EvaluateModel();
    }

    /**
     * 获取商品评论
     *
     * @param productId
     * @param level
     */
    @Override
    public void productComment(String productId, int level, int pageSize, int pageNumber) {
        // productId, level, pageSize and pageNumber all pass to the model unchanged. Paging is
        // left entirely to the caller.
        getModel().productComment(productId, level, pageSize, pageNumber)
                .compose(RxUtil.<ProductCommentResult>translate(getView()))
                .subscribe(new RxObserver<ProductCommentResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Only the message reaches the view, and the code is discarded.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(ProductCommentResult data) {
                        getView().getProductCommentSuccess(data);
                    }

                    @Override
                    protected void complete() {
                        // The base completion step runs before the view is told, keeping
                        // RxObserver's own handling first.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
