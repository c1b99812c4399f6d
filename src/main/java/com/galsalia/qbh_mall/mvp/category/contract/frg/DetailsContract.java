/*
 * Declares presenter, model and view roles with no methods of their own; Model and View only
 * inherit IModel and IView.
 */
package com.galsalia.qbh_mall.mvp.category.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;

public class DetailsContract {

    public interface Presenter {
    }

    public interface Model extends IModel {
    }


    public interface View extends IView {
    }

}
