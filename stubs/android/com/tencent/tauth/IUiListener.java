package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's IUiListener, written for this project.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
