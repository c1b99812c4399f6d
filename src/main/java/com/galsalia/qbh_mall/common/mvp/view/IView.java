/*
 * Base contract for views; failure delivers an error message for the view to show.
 */
package com.galsalia.qbh_mall.common.mvp.view;

/**
 * 视图层的基础接口
 */
public interface IView {

    void failure(String msg);
}
