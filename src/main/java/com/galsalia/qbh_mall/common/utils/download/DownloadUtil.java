/*
 * Downloads a file from a URL with a Retrofit call and streams the response body to a path on
 * disk, reporting start, percentage progress, completion and failure to one registered listener.
 * One shared instance holds the listener, and a static Handler carries every event as a Message
 * whose what field picks the callback. Network callbacks run on a cached thread pool, where the
 * body is copied in fixed-size chunks; events posted from there reach the listener on the
 * handler's looper thread. Callers set the listener before download(); release() drops pending
 * messages and the handler.
 */
package com.galsalia.qbh_mall.common.utils.download;

import android.os.Handler;
import android.os.Message;

import com.galsalia.qbh_mall.common.api.FileApi;
import com.galsalia.qbh_mall.common.app.BaseApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadUtil {

    private static final int DOWNLOAD_START = 1; //开始下载
    private static final int DOWNLOAD_PROGRESS = 2; // 下载中
    private static final int DOWNLOAD_COMPLETE = 3; //下载完成
    private static final int DOWNLOAD_FAILED = 4; //下载失败

    private OnDownloadProgressListener progressListener;
    /**
     * Shared by all calls; while it is null, no event of any kind is posted, so listeners hear
     * nothing.
     */
    private static DownloadHandler handler;
    /**
     * Size in bytes of each read from the response stream and of the copy buffer.
     */
    private static int sBufferSize = 8192;
    /**
     * Retrofit delivers onResponse and onFailure on this pool, so the disk write below runs off
     * the handler's thread.
     */
    private static final Executor sCallbackExecutor = Executors.newCachedThreadPool();

    /**
     * Runs once, through the holder class; a Handler built with no looper argument binds to the
     * looper of the thread that first calls get().
     */
    private DownloadUtil() {
        if (handler == null) {
            handler = new DownloadHandler(this);
        }
    }

    public static DownloadUtil get() {
        return Singleton.INSTANCE;
    }

    /**
     * The nested holder class is initialized only on the first get(), and the JVM makes that
     * initialization happen once.
     */
    private static class Singleton {
        private static final DownloadUtil INSTANCE = new DownloadUtil();
    }

    public DownloadUtil setDownloadListener(OnDownloadProgressListener downloadListener) {
        this.progressListener = downloadListener;
        // Returns the single instance so that calls can be chained, for example
        // get().setDownloadListener(l).download(url, path).
        return get();
    }

    public DownloadUtil download(String url, String path) {
        if (handler == null) {
            handler = new DownloadHandler(this);
        }
        // Any earlier file at path is deleted before the request is sent.
        File file = new File(path);
        if (file.exists())
            file.delete();

        // A new Retrofit is built for each download with BaseApi.BASE_API as base URL; enqueue is
        // asynchronous, so download() returns before any event fires.
        new Retrofit.Builder()
                .baseUrl(BaseApi.BASE_API)
                .callbackExecutor(sCallbackExecutor)
                .build().create(FileApi.class)
                .download(url)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                        writeResponseToDisk(path, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (handler != null) {
                            // Like the other events, this failure reaches the listener through
                            // the handler, not on the executor thread.
                            Message msg = handler.obtainMessage();
                            msg.what = DOWNLOAD_FAILED;
                            msg.obj = t.getMessage();
                            handler.sendMessage(msg);
                        }
                    }
                });

        return get();
    }

    private static void writeResponseToDisk(String path, Response<ResponseBody> response) {
        try {
            // If body() is null, the resulting exception is caught below and sent as a failure
            // carrying its message.
            writeFileFromIS(new File(path), response.body().byteStream(), response.body().contentLength());
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = DOWNLOAD_FAILED;
                msg.obj = e.getMessage();
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * 输入流写文件
     *
     * @param file     指定文件
     * @param is       输入流
     * @param fileSize 总大小
     */
    private static void writeFileFromIS(final File file, final InputStream is, final long fileSize) {
        // START is posted before the file is created, so onStart comes first even when creation
        // fails.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = DOWNLOAD_START;
            handler.sendMessage(msg);
        }

        // The parent directories are made first because createNewFile fails when they are missing.
        if (!file.exists()) {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = DOWNLOAD_FAILED;
                    msg.obj = e.getMessage();
                    handler.sendMessage(msg);
                }
            }
        }

        OutputStream os = null;
        long currentLength = 0;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentLength += len;

                // The percentage is sent only when the length is known and positive; an unknown
                // length yields no progress events, only START and then COMPLETE or FAILED.
                if (handler != null && fileSize > 0) {
                    Message msg = handler.obtainMessage();
                    msg.what = DOWNLOAD_PROGRESS;
                    // The product is taken in long before dividing, so large files do not
                    // overflow; with fileSize 20000, a first read of 8192 gives 819200 / 20000 =
                    // 40.
                    msg.obj = (int) (100 * currentLength / fileSize);
                    handler.sendMessage(msg);
                }
            }

            // COMPLETE carries the absolute path, which the handler passes to onFinish.
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = DOWNLOAD_COMPLETE;
                msg.obj = file.getAbsolutePath();
                handler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = DOWNLOAD_FAILED;
                msg.obj = e.getMessage();
                handler.sendMessage(msg);
            }
        } finally {
            // Both streams are closed in either outcome, the input first, each in its own try so
            // one failure does not skip the other.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移除 所有Handler 和 Message
     */
    public void release() {
        // The handler is static; after release() the next download() creates it again, so later
        // start, progress, completion and failure events are delivered.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public static class DownloadHandler extends Handler {
        private WeakReference<DownloadUtil> weakReference;

        DownloadHandler(DownloadUtil downloadUtil) {
            weakReference = new WeakReference<>(downloadUtil);
        }

        /**
         * The listener is read when the message is handled, so the listener set most recently
         * receives it, not the one present when download() was called.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DownloadUtil downloadUtil = weakReference.get();

            // The type of obj depends on what: an Integer percentage for PROGRESS, a String path
            // for COMPLETE, an exception message for FAILED, which is null when the exception had
            // no message.
            switch (msg.what) {
                case DOWNLOAD_START:
                    if (downloadUtil.progressListener != null) {
                        downloadUtil.progressListener.onStart();
                    }
                    break;
                case DOWNLOAD_PROGRESS:
                    if (downloadUtil.progressListener != null) {
                        downloadUtil.progressListener.onProgress((int) msg.obj);
                    }
                    break;
                case DOWNLOAD_COMPLETE:
                    if (downloadUtil.progressListener != null) {
                        downloadUtil.progressListener.onFinish((String) msg.obj);
                    }
                    break;
                case DOWNLOAD_FAILED:
                    if (downloadUtil.progressListener != null) {
                        downloadUtil.progressListener.onFail((String) msg.obj);
                    }
                    break;
            }

        }
    }

}
