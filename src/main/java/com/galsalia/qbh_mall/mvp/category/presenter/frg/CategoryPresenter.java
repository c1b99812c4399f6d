/*
 * Loads the two lists of the category screen through CategoryModel and hands each result or error
 * message back to CategoryFragment. Each request passes the model's observable through
 * RxUtil.translate, bound to the view, and then subscribes an RxObserver. That observer's success
 * and error callbacks forward to the matching left or right view method. The two requests share no
 * state, so they can be made in any order. The right list is keyed by a parent id that the caller
 * supplies.
 */
package com.galsalia.qbh_mall.mvp.category.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.product.CategoryLeftResult;
import com.galsalia.qbh_mall.entity.product.CategoryRightResult;
import com.galsalia.qbh_mall.mvp.category.model.frg.CategoryModel;
import com.galsalia.qbh_mall.mvp.category.view.frg.CategoryFragment;
import com.galsalia.qbh_mall.mvp.home.contract.frg.CategoryContract;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryFragment, CategoryModel> implements CategoryContract.Presenter {


    @Override
    protected CategoryModel crateModel() {
        // Each call builds a fresh CategoryModel with no arguments.
        return new CategoryModel();
    }

    /**
     * 获取左边标签
     */
    @Override
    public void getCategoryLeft() {
        getModel().getCategoryLeft()
                .compose(RxUtil.<List<CategoryLeftResult>>translate(getView()))
                .subscribe(new RxObserver<List<CategoryLeftResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // The error code is dropped, so the view only receives the message text.
                        getView().leftFailed(message);
                    }

                    @Override
                    protected void success(List<CategoryLeftResult> data) {
                        getView().leftSuccess(data);
                    }

                });
    }

    /**
     * 获取右边数据
     *
     * @param parentId
     */
    @Override
    public void getCategoryRight(String parentId) {
        // parentId goes to the model unchanged and is not checked here. Its result comes back only
        // through rightSuccess or rightFailed.
        getModel().getCategoryRight(parentId)
                .compose(RxUtil.<List<CategoryRightResult>>translate(getView()))
                .subscribe(new RxObserver<List<CategoryRightResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().rightFailed(message);
                    }

                    @Override
                    protected void success(List<CategoryRightResult> data) {
                        getView().rightSuccess(data);
                    }
                });
    }
}
