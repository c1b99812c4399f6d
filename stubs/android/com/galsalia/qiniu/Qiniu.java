package com.galsalia.qiniu;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Replacement, written for this project, for the project's own Qiniu upload module (not
 * served). It really uploads: the file is posted as multipart/form-data with the fields "token"
 * and "file" (like Qiniu's form upload) to UPLOAD_URL. The server answers JSON whose "url" field
 * is the stored file's address, which goes to success(url); an HTTP error, an IO error or a
 * missing url goes to failed(msg). Callbacks run on the main thread.
 * <pre>
 * Qiniu.get().upload(filePath, token).setUploadListener(listener);
 * </pre>
 */
public class Qiniu {

    /** 上传地址（七牛表单上传），测试时指向本地替身服务器 */
    public static String UPLOAD_URL = "https://upload.qiniup.com/";

    private static final Qiniu INSTANCE = new Qiniu();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Qiniu get() {
        return INSTANCE;
    }

    /**
     * 开始上传本地文件，结果交给随后设置的监听
     */
    public Upload upload(String filePath, String token) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        final Upload upload = new Upload();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                upload.failed("上传失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        upload.failed("上传失败：HTTP " + response.code());
                        return;
                    }
                    String url = new JSONObject(response.body().string()).optString("url");
                    if (url.isEmpty()) {
                        upload.failed("上传失败：没有返回地址");
                    } else {
                        upload.success(url);
                    }
                } catch (JSONException | IOException e) {
                    upload.failed("上传失败：" + e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
        return upload;
    }

    /**
     * 一次上传；结果在主线程回调
     */
    public class Upload {

        private OnUploadListener listener;

        public void setUploadListener(OnUploadListener listener) {
            this.listener = listener;
        }

        private void failed(final String msg) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.failed(msg);
                    }
                }
            });
        }

        private void success(final String url) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.success(url);
                    }
                }
            });
        }
    }

    public interface OnUploadListener {
        void failed(String msg);

        void success(String url);
    }
}
