/*
 * Downloads one image on the AsyncTask background thread, saves it as a PNG in a cache folder on
 * external storage and reports the result on the main thread. doInBackground queues a Volley
 * ImageRequest and blocks on its future for up to 30 seconds, then writes the file; any failure is
 * stored in a field. onPostExecute passes that failure, a missing path or the saved path to the
 * Completion callback.
 */
package com.youdao.ydtiku.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.youdao.tools.StringUtils;
import com.youdao.ydvolley.RequestQueue;
import com.youdao.ydvolley.toolbox.ImageRequest;
import com.youdao.ydvolley.toolbox.RequestFuture;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 直接在 AsyncTask 中下载图片并保存
 */
public class BitmapDownloadTask extends AsyncTask<Void, Void, String> {

    public interface Completion {
        void onSuccess(String url, String localPath);

        void onError(Exception e);
    }

    /**
     * The folder sits under the external storage root, and file names come from getImageFilePath.
     */
    private static final String IMAGE_CACHE_PATH = Environment.getExternalStorageDirectory
            ().getAbsolutePath() + "/imagesCache";
    private RequestQueue requestQueue;
    private String url;
    private Completion callback;
    private static final int TIME_OUT = 30 * 1000;

    private Exception exception;

    public BitmapDownloadTask(RequestQueue requestQueue,
                              String url, Completion callback) {
        this.requestQueue = requestQueue;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... params) {

        // The future is both the success listener and the error listener. Volley runs the request
        // on its own threads while this thread waits. A maximum width and height of 0 means no
        // downscaling, and RGB_565 uses 2 bytes per pixel.
        RequestFuture<Bitmap> future = RequestFuture.newFuture();
        ImageRequest request = new ImageRequest(url, future, 0, 0,
                Bitmap.Config.RGB_565, future);
        requestQueue.add(request);

        // 图片本地保存路径
        File file = new File(getImageFilePath(url));
        FileOutputStream outputStream = null;
        Bitmap bitmap = null;
        try {
            // This waits at most TIME_OUT = 30,000 ms; a timeout throws TimeoutException, and a
            // failed request surfaces as ExecutionException.
            bitmap = future.get(TIME_OUT, TimeUnit.MILLISECONDS);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 80 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
            outputStream.flush();
            // The path is returned before finally runs; finally then closes the stream and
            // recycles the bitmap, since only the file is kept.
            return file.getPath();
        } catch (InterruptedException e) {
            exception = e;
        } catch (ExecutionException e) {
            exception = e;
        } catch (FileNotFoundException e) {
            exception = e;
        } catch (IOException e) {
            exception = e;
        } catch (TimeoutException e) {
            exception = e;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        // This is reached only after one of the caught exceptions, with exception already set.
        return null;
    }

    @Override
    public void onPostExecute(String localPath) {
        if (callback != null) {
            // A stored exception takes priority; an empty path without an exception is reported as
            // a generic error.
            if (exception != null) {
                callback.onError(exception);
            } else if (TextUtils.isEmpty(localPath)) {
                callback.onError(new Exception("LoacalPath is empty"));
            } else {
                callback.onSuccess(url, localPath);
            }
        }
    }

    /**
     * 根据图片 URL 生成存放到本地的文件路径
     */
    public static String getImageFilePath(String url) {
        // The same URL always maps to the same file, IMAGE_CACHE_PATH + "/" + MD5 of the URL +
        // ".png", so a repeat download overwrites the earlier file.
        return IMAGE_CACHE_PATH + "/" + StringUtils.convertToMD5Format(url) + ".png";
    }
}
