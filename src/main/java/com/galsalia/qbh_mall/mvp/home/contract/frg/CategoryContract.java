/*
 * Declares the contract for the category screen's left and right lists. The left list loads
 * without arguments and the right list loads for a parent id. Each side has its own success and
 * failure callback on the View.
 */
package com.galsalia.qbh_mall.mvp.home.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.CategoryLeftResult;
import com.galsalia.qbh_mall.entity.product.CategoryRightResult;

import io.reactivex.Observable;

import java.util.List;

public class CategoryContract {

    /**
     * Both calls return RxJava Observables of HttpResult that wrap lists.
     */
    public interface Model extends IModel {

        /**
         * 商品分类左
         */
        Observable<HttpResult<List<CategoryLeftResult>>> getCategoryLeft();

        /**
         * 商品分类右
         */
        Observable<HttpResult<List<CategoryRightResult>>> getCategoryRight(String parentId);
    }

    /**
     * Failures carry a message string and are reported separately for each side.
     */
    public interface View extends IView {

        /**
         * 分类左成功
         */
        void leftSuccess(List<CategoryLeftResult> data);

        /**
         * 分类左失败
         */
        void leftFailed(String msg);

        /**
         * 分类右成功
         */
        void rightSuccess(List<CategoryRightResult> data);

        /**
         * 分类右失败
         */
        void rightFailed(String msg);
    }

    /**
     * The parent id is passed as a string, as in the Model call.
     */
    public interface Presenter {

        /**
         * 分类左
         */
        void getCategoryLeft();

        /**
         * 分类右
         */
        void getCategoryRight(String parentId);
    }
}
