/*
 * Base observer that turns an HttpResult stream into two callbacks: onNext treats code "1" as
 * success and passes the unwrapped object to success, while any other code goes to error with the
 * server's code and message. onError maps the thrown exception's type to an ErrorStatus code and
 * message, so subclasses see transport and parsing failures through the same error hook. start,
 * networkFailed and complete are empty hooks run at subscription, on HTTP errors and at the end of
 * either path.
 */
package com.galsalia.qbh_mall.net;

import com.google.gson.JsonParseException;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.error.ErrorStatus;
import com.galsalia.qbh_mall.common.utils.logs.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<HttpResult<T>> {

    private IView view;

    protected RxObserver(IView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // A null code would make this string switch throw NullPointerException, which, unlike in
        // RxObserver1, is not caught here.
        switch (result.getCode()) {
            case "1":
                success(result.getObject());
                break;
            default:
                error(result.getCode(), result.getMessage());
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // The checks run in order and the first match wins; HttpException alone also fires
        // networkFailed before error.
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
            Logger.get().d(e.getMessage());
            error(ErrorStatus.UNKNOWN_ERROR.getCode(), ErrorStatus.UNKNOWN_ERROR.getMsg());
        }
        // Called after error so subclasses get one end hook whether the stream errored or
        // completed normally.
        complete();
    }

    @Override
    public void onComplete() {
        complete();
    }

    protected void start() {

    }

    protected abstract void success(T datas);

    protected abstract void error(String code, String msg);

    protected void networkFailed() {

    }

    protected void complete() {

    }
}
