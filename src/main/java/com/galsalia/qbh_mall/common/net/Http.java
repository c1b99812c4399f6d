/*
 * Builds and caches one Retrofit instance and creates service proxies from it. apiService is
 * synchronized and rebuilds both the client and Retrofit whenever BaseApi.BASE_API differs from
 * the URL used last time. A changed base address therefore applies to services created afterwards,
 * while proxies created earlier keep the old one.
 */
package com.galsalia.qbh_mall.common.net;

import android.text.TextUtils;

import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.utils.UserSP;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit 建在 BaseApi.BASE_API 上，每个请求带上本地保存的登录凭证
 */
public class Http {

    private static final Http INSTANCE = new Http();

    private Retrofit retrofit;
    private String baseUrl;

    public static Http get() {
        return INSTANCE;
    }

    public synchronized <T> T apiService(Class<T> service) {
        // Comparing with the saved baseUrl means that switching BASE_API between two hosts forces
        // a rebuild on the next call.
        if (retrofit == null || !BaseApi.BASE_API.equals(baseUrl)) {
            baseUrl = BaseApi.BASE_API;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token is read on every request rather than when the client is built,
                        // so a login or logout takes effect without a rebuild.
                        String token = UserSP.get().getToken();
                        Request request = chain.request();
                        // When no token is stored, the request goes out without the header.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("authentication", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
