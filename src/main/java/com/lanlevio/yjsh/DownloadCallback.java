/*
 * Download events sent by ApkDownloadTask on the UI thread. onProgress carries bytes so far and
 * total, and onFinished comes last in every run.
 */
package com.lanlevio.yjsh;

public interface DownloadCallback {

    /**
     * 完成下载
     */
    public void onComplete();

    /**
     * 下载进度
     */
    public void onProgress(long current, long length);

    /**
     * 下载失败
     */
    public void onError(String error);

    /**
     * 开始下载
     */
    public void onStart();

    /**
     * 下载结束了，统一回到ui线程
     */
    public void onFinished();
}
