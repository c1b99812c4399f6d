/*
 * Retrofit service for file transfer. It uploads one multipart file part tagged with a fileType
 * query and returns an RxJava Observable of the result, and it downloads from any full URL.
 */
package com.galsalia.qbh_mall.common.api;

import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    @Multipart
    @POST("api/common/upload.json")
    Observable<HttpResult> upload(@Part MultipartBody.Part file, @Query("fileType") String type);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);
}
