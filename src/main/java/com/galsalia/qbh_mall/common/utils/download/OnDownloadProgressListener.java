package com.galsalia.qbh_mall.common.utils.download;

/**
 * Progress is a percentage of the reported content length. onFail's message may be null.
 */
public interface OnDownloadProgressListener {

    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载中
     *
     * @param progress：下载进度
     */
    void onProgress(int progress);

    /**
     * 下载完成
     *
     * @param path：文件保存地址
     */
    void onFinish(String path);

    /**
     * 下载失败
     *
     * @param msg：失败信息
     */
    void onFail(String msg);
}
