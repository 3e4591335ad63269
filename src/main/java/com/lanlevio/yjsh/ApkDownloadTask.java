/*
 * Downloads a file with an HTTP GET on a background thread, writes it to a local path, and reports
 * through a DownloadCallback on the UI thread. The worker encodes each event as a progress array
 * whose first element is a code: 0 for start, 1 for progress with bytes so far and total, 2 for
 * complete, and -1 for error with a message. onProgressUpdate decodes these codes into callback
 * calls. onFinished follows once the background work returns, whether the download succeeded or
 * failed.
 */
package com.lanlevio.yjsh;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ApkDownloadTask extends AsyncTask<Void, Object, Void> {
    private final String url;
    private final String filePath;
    private DownloadCallback callback;
    /**
     * Running count of bytes written, sent with each code 1 event.
     */
    private long downloaded = 0;

    public ApkDownloadTask(String url, String filePath, DownloadCallback callback) {
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {

        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);

        try {
            HttpResponse response = httpClient.execute(httpGet);
            int responseCode = response.getStatusLine().getStatusCode();
            // Only status 200 counts as success; any other status, including other 2xx codes,
            // reports an error with a fixed message.
            if (responseCode == 200) {
                HttpEntity entity = response.getEntity();
                // The length is -1 when the server gives no size; it is passed through unchanged,
                // and DownloadListener shows an indeterminate bar for that case.
                long length = entity.getContentLength();
                InputStream is = null;
                OutputStream fos = null;
                try {
                    is = entity.getContent();

                    File file = new File(filePath);
                    // An existing file is truncated, not appended to. For a new file, missing
                    // parent folders are created first so the stream can be opened.
                    if (file.exists()) {
                        fos = new FileOutputStream(file, false);
                    } else {
                        // 尝试创建文件夹
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        fos = new FileOutputStream(file);
                    }

                    // Start is reported only after the output file is open, so a failure to open
                    // goes straight to an error event.
                    publishProgress(0);

                    int len = 0;
                    byte[] buffer = new byte[4096];
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        downloaded += len;
                        // Published after every read of up to 4096 bytes, carrying the running
                        // total and the content length.
                        publishProgress(1, downloaded, length);
                    }
                    publishProgress(2);
                    return null;
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }

            } else {

                publishProgress(-1, "下载失败，网络出错！");
            }

        } catch (ClientProtocolException e) {

            // Each failure is logged and reported as a code -1 event carrying the exception
            // message, which may be null.
            e.printStackTrace();
            publishProgress(-1, e.getMessage());
        } catch (IllegalStateException e) {

            e.printStackTrace();
            publishProgress(-1, e.getMessage());
        } catch (FileNotFoundException e) {

            e.printStackTrace();
            publishProgress(-1, e.getMessage());
        } catch (IOException e) {

            e.printStackTrace();
            publishProgress(-1, e.getMessage());
        }
        // Reached after any error; the result is always null, and onPostExecute runs in both
        // cases.
        return null;

    }

    /**
     * 回到到ui线程
     */
    protected void notifyFinished(Void result) {
        if (callback != null) {
            callback.onFinished();

        }
    }

    @Override
    protected void onPostExecute(Void result) {
        this.notifyFinished(result);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // Code 1 arrays hold the long fields boxed as Long, which makes the Long casts valid; code
        // -1 arrays hold a String message.
        switch ((Integer) values[0]) {
            case 0:
                if (callback != null) {
                    callback.onStart();
                }
                break;
            case 1:
                if (callback != null) {
                    callback.onProgress((Long) values[1], (Long) values[2]);
                }
                break;
            case 2:
                if (callback != null) {
                    callback.onComplete();
                }
                break;
            case -1:
                if (callback != null) {
                    callback.onError((String) values[1]);
                }
                break;
            default:
                break;
        }
    }
}
