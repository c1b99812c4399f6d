/*
 * Calls RxObserver and RxObserver1 directly and records each callback in calls, so that their
 * routing is pinned down by the order of the entries. A reply counts as a success only when its
 * code is "1". Each exception maps to one ErrorStatus code and is followed by complete. A "1001"
 * reply passed through RxUtil.translate sends a local broadcast before its error, and the stream
 * still delivers later replies. AESUtil's two encryptions both decrypt with the shared key.
 */
package com.galsalia.qbh_mall.net;

import static org.junit.Assert.assertEquals;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.galsalia.qbh_mall.Wait;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.error.ErrorStatus;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.utils.AESUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules of the net layer that every request rests on. */
@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each call gives a fresh observer built with a null argument; all four callbacks append to
     * calls, so the list shows the order of the callbacks.
     */
    private RxObserver<String> observer() {
        return new RxObserver<String>(null) {
            @Override
            protected void success(String data) {
                calls.add("success " + data);
            }

            @Override
            protected void error(String code, String msg) {
                calls.add("error " + code);
            }

            @Override
            protected void networkFailed() {
                calls.add("networkFailed");
            }

            @Override
            protected void complete() {
                calls.add("complete");
            }
        };
    }

    /**
     * Only the code and the object vary; the message is always "msg".
     */
    private static HttpResult<String> result(String code, String object) {
        HttpResult<String> result = new HttpResult<>();
        result.setCode(code);
        result.setMessage("msg");
        result.setObject(object);
        return result;
    }

    @Test
    public void onlyCodeOneIsSuccess() {
        // Codes "0" and "1001" both go to error with their own code, and a lone onNext records no
        // complete.
        observer().onNext(result("1", "data"));
        observer().onNext(result("0", "data"));
        observer().onNext(result("1001", null));
        assertEquals(List.of("success data", "error 0", "error 1001"), calls);
    }

    @Test
    public void exceptionsMapToErrorStatusThenComplete() {
        // A 500 reply with the body "x", which becomes an HttpException.
        HttpException http = new HttpException(Response.error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "x")));
        Throwable[] errors = {http, new SocketTimeoutException(), new ConnectException(),
                new JsonParseException("x"), new UnknownHostException(), new IllegalArgumentException(),
                new IllegalStateException()};
        // Each error goes to a fresh observer. The HttpException alone calls networkFailed before
        // its error. IllegalArgumentException maps to PARAMETER_ERROR and IllegalStateException to
        // UNKNOWN_ERROR.
        for (Throwable error : errors) {
            observer().onError(error);
        }
        assertEquals(List.of(
                "networkFailed", "error " + ErrorStatus.NETWORK_ERROR.getCode(), "complete",
                "error " + ErrorStatus.NETWORK_CONNECT_TIMEOUT.getCode(), "complete",
                "error " + ErrorStatus.NETWORK_CONNECT_ERROR.getCode(), "complete",
                "error " + ErrorStatus.DATA_ANALYSIS_ERROR.getCode(), "complete",
                "error " + ErrorStatus.UNKNOWN_HOST_ERROR.getCode(), "complete",
                "error " + ErrorStatus.PARAMETER_ERROR.getCode(), "complete",
                "error " + ErrorStatus.UNKNOWN_ERROR.getCode(), "complete"), calls);
    }

    @Test
    public void rawObserverTurnsAThrowingSuccessIntoDataError() {
        // RxObserver1 hands success the raw HttpResult. An exception thrown there is reported as
        // DATA_ANALYSIS_ERROR with the exception's message, here "boom".
        new RxObserver1(null) {
            @Override
            protected void success(HttpResult result) {
                throw new IllegalStateException("boom");
            }

            @Override
            protected void error(String code, String msg) {
                calls.add("error " + code + " " + msg);
            }
        }.onNext(result("1", null));
        assertEquals(List.of("error " + ErrorStatus.DATA_ANALYSIS_ERROR.getCode() + " boom"), calls);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void expiredTokenReplySendsTheLocalBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        // Listens on the app's LocalBroadcastManager for the action "1001", the same string as the
        // expired-token code.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                calls.add("broadcast " + intent.getAction());
            }
        }, new IntentFilter("1001"));
        // translate moves the work off this thread, so the test waits for complete. The expected
        // list has the broadcast before "error 1001" and then "success data", so an expired token
        // does not end the stream.
        Observable.just(result("1001", null), result("1", "data"))
                .compose(RxUtil.translate(null))
                .subscribe(observer());
        Wait.until(() -> calls.contains("complete"));
        assertEquals(List.of("broadcast 1001", "error 1001", "success data", "complete"), calls);
    }

    @Test
    public void aesEncryptionsDecryptWithTheSharedKey() throws Exception {
        // encryptAes pads by hand (PKCS#7) over NoPadding, so a PKCS5 decryption reads it back.
        assertEquals("13800000000", AESUtil.decrypt(AESUtil.encryptAes("13800000000")));
        // Sixteen characters fill one block exactly, so PKCS#7 appends a whole padding block; this
        // checks that edge.
        assertEquals("16 bytes exactly", AESUtil.decrypt(AESUtil.encryptAes("16 bytes exactly")));
        // encrypt, like encryptAes, must decrypt with the same decrypt call.
        assertEquals("{\"a\":1}", AESUtil.decrypt(AESUtil.encrypt("{\"a\":1}")));
    }
}
