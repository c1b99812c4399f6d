/*
 * Declares the roles for adding and removing collections. Adding takes a list of product strings
 * and removing a single string; the model returns an untyped HttpResult Observable for each, and
 * the view gets collectionSuccess, closeCollectionSuccess or error with a message.
 */
package com.galsalia.qbh_mall.mvp.category.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ProductDetailsContract {

    public interface Presenter {
        void collection(List<String> products);

        void closeCollection(String products);
    }

    public interface Model extends IModel {
        Observable<HttpResult> collection(List<String> products);

        Observable<HttpResult> closeCollection(String products);
    }


    public interface View extends IView {
        void collectionSuccess();

        void closeCollectionSuccess();

        void error(String msg);
    }

}
