/*
 * Untyped twin of RxObserver: success receives the whole HttpResult rather than its object, so
 * subclasses can read code, message and payload together. onNext wraps the code check in a try,
 * and any exception from it or from success, such as a NullPointerException from a null code, is
 * reported to error with the DATA_ANALYSIS_ERROR code and the exception's message. onError maps
 * exception types to ErrorStatus codes in the same order as RxObserver, printing the stack trace
 * for unmatched types.
 */
package com.galsalia.qbh_mall.net;

import com.google.gson.JsonParseException;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.error.ErrorStatus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxObserver1 implements Observer<HttpResult> {

    private IView view;

    protected RxObserver1(IView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(HttpResult result) {
        try {
            // Only code "1" counts as success; for example a result with code "0" goes to error
            // with code "0" and the server's message.
            switch (result.getCode()) {
                case "1":
                    success(result);
                    break;
                default:
                    error(result.getCode(), result.getMessage());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The message here is the exception's own, which may be null, not
            // DATA_ANALYSIS_ERROR's text.
            error(ErrorStatus.DATA_ANALYSIS_ERROR.getCode(), e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            networkFailed();
            error(ErrorStatus.NETWORK_ERROR.getCode(), ErrorStatus.NETWORK_ERROR.getMsg());
        } else if (e instanceof SocketTimeoutException) {
            error(ErrorStatus.NETWORK_CONNECT_TIMEOUT.getCode(), ErrorStatus.NETWORK_CONNECT_TIMEOUT.getMsg());
        } else if (e instanceof ConnectException) {
            error(ErrorStatus.NETWORK_CONNECT_ERROR.getCode(), ErrorStatus.NETWORK_CONNECT_ERROR.getMsg());
        } else if (e instanceof JSONException || e instanceof JsonParseException || e instanceof ParseException) {
            error(ErrorStatus.DATA_ANALYSIS_ERROR.getCode(), ErrorStatus.DATA_ANALYSIS_ERROR.getMsg());
        } else if (e instanceof UnknownHostException) {
            error(ErrorStatus.UNKNOWN_HOST_ERROR.getCode(), ErrorStatus.UNKNOWN_HOST_ERROR.getMsg());
        } else if (e instanceof IllegalArgumentException) {
            error(ErrorStatus.PARAMETER_ERROR.getCode(), ErrorStatus.PARAMETER_ERROR.getMsg());
        } else {
            e.printStackTrace();
            error(ErrorStatus.UNKNOWN_ERROR.getCode(), ErrorStatus.UNKNOWN_ERROR.getMsg());
        }
        // Runs after every error branch, so complete also ends the error path, as onComplete ends
        // the normal one.
        complete();
    }

    @Override
    public void onComplete() {
        complete();
    }

    protected void start() {

    }

    protected abstract void success(HttpResult result);

    protected abstract void error(String code, String msg);

    protected void networkFailed() {

    }

    protected void complete() {

    }
}
