/*
 * Uploads audio files, videos and form data over HTTP. Audio upload first fetches a token for the
 * file, then pushes the file through WanAccelerator on the calling thread, resuming from any saved
 * context, and returns a CDN URL built from the token's object name. Video upload runs on a new
 * thread through a caller-supplied NOSUpload, saving and clearing a resume context for each file
 * and reporting results through OnVideoUploadListener. Form data is posted with OkHttp, and the
 * response body is returned as a string.
 */
package com.youdao.ydphotoupload;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.core.Callback;
import com.netease.cloud.nos.android.core.WanAccelerator;
import com.netease.cloud.nos.android.core.WanNOSObject;
import com.netease.cloud.nos.android.utils.Util;
import com.netease.vcloudnosupload.NOSUpload;
import com.netease.vcloudnosupload.NOSUploadHandler;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUtils {

    private static final String TAG = "CommunityUploadUtils";

    private static final int TIME_OUT = 30 * 1000;

    /**
     * Holds the executor of the video upload in progress. It is set once putFileByHttps returns,
     * and the success, failure and cancel callbacks reset it to null.
     */
    private static NOSUpload.UploadExecutor videoUploadExecutor = null;

    /**
     * Makes a blocking GET for an upload token, with the file name appended unencoded to the
     * query. It returns null when the response is unsuccessful, when the parsed code is nonzero,
     * or when an IOException occurs.
     */
    private static NosToken fetchNosToken(OkHttpClient httpClient, String fileName, String tag) {
        NosToken fetchToken = null;
        String fetchTokenUrl = "https://nos-token.example/token" + "?name=" + fileName;
        Request request = new Request.Builder().url(fetchTokenUrl).get().tag(tag).build();

        try {
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful() && response.request() != null) {
                fetchToken = new Gson().fromJson(response.body().string(),
                        new TypeToken<NosToken>() {
                        }.getType());

                // A nonzero code is a refused token, so callers get null, the same as for a
                // network failure.
                if (fetchToken.getCode() != 0) {
                    fetchToken = null;
                }
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fetchToken;
    }

    /**
     * Blocks the calling thread until the upload ends, because the result is taken with get(). A
     * missing token or missing token data throws IllegalArgumentException before any upload
     * starts.
     */
    public static String uploadAudio(Context context, OkHttpClient httpClient, File
            audioPath, String tag) throws Exception {
        NosToken token = fetchNosToken(httpClient, audioPath.getName(), tag);
        if (token == null || token.getData() == null) {
            throw new IllegalArgumentException("NosToken not allow null");
        }

        try {
            WanNOSObject wanNosObject = new WanNOSObject();
            wanNosObject.setNosBucketName(token.getData().getBucket());
            wanNosObject.setUploadToken(token.getData().getToken());
            wanNosObject.setNosObjectName(token.getData().getObject());

            // Only names containing ".ydat" get an explicit content type here. No content type is
            // set for other files.
            if (audioPath.getName().contains(".ydat")) {
                wanNosObject.setContentType("audio/x-aac");
            }

            // Util.getData looks up the saved upload context by absolute path. A null or empty
            // value means no context is passed.
            String uploadContext = null;
            if (Util.getData(context, audioPath.getAbsolutePath()) != null &&
                    !Util.getData(context, audioPath.getAbsolutePath()).equals("")) {
                uploadContext = Util.getData(context, audioPath.getAbsolutePath());
            }

            // The callback methods are left empty, so the outcome comes only from the CallRet
            // returned by get().
            CallRet callRet = WanAccelerator.putFileByHttp(context, audioPath, audioPath
                    .getAbsoluteFile(), uploadContext, wanNosObject, new Callback() {
                @Override
                public void onProcess(Object obj, long current, long length) {
                }

                @Override
                public void onSuccess(CallRet callRet) {
                }

                @Override
                public void onFailure(CallRet callRet) {
                }

                @Override
                public void onCanceled(CallRet callRet) {
                }

                @Override
                public void onUploadContextCreate(Object obj, String uploadContext,
                                                  String newUploadContext) {
                }
            }).get();

            // Any status other than 200 becomes an exception. The catch below logs it and rethrows
            // it to the caller.
            if (callRet.getHttpCode() != 200) {
                throw new Exception("Response not correct and HttpCode = " + callRet.getHttpCode
                        ());
            }

            // 只有代码为200时才是上传成功
            String fileurl = "https://upload-cdn.example/" + token.getData().getObject();
            return fileurl;

        } catch (Exception e) {
            // Both library errors and the status exception pass through here, are logged, and are
            // rethrown unchanged.
            Log.e(TAG, "http get method error: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Returns at once and does the upload on a new thread. A null path is reported through onFail
     * synchronously on the caller's thread, and no thread starts.
     */
    public static void uploadVideo(final Context context, final NOSUpload nosUpload, final String
            videoPathName, final String mBucket, final String mObject, final String mNosToken,
                                   final OnVideoUploadListener onVideoUploadListener) {
        if (videoPathName == null) {
            onVideoUploadListener.onFail();
            return;
        }
        final File videoFile = new File(videoPathName);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // resume from a previously saved upload context, if any
                String oldContext = nosUpload.getUploadContext(videoFile);
                // onSuccess stores an empty string, so an empty saved context means the previous
                // upload finished. It is treated as no context.
                if (oldContext == null || oldContext.equals("")) {
                    oldContext = null;
                }

                try {
                    final NOSUpload.UploadExecutor executor = nosUpload.putFileByHttps(videoFile, oldContext,
                            mBucket, mObject, mNosToken,
                            new NOSUploadHandler.UploadCallback() {
                                @Override
                                public void onUploadContextCreate(String uploadType, String
                                        uploadContext) {
                                    // Saves the context for this file so that a later call can
                                    // resume from it.
                                    nosUpload.setUploadContext(videoFile, uploadContext);
                                }

                                @Override
                                public void onProcess(long current, long length) {
                                    // Maps upload progress into the range 60 to 100. For example,
                                    // 50 of 100 bytes gives 60 + 50 * 40 / 100 = 80. The float
                                    // factor keeps the fraction from truncating to zero before the
                                    // final cast.
                                    onVideoUploadListener.onProgress((int) (60 + current * 1f * 40
                                            / length), 100);
                                }

                                @Override
                                public void onSuccess(CallRet callRet) {
                                    videoUploadExecutor = null;
                                    // Clearing the stored context makes the next upload of this
                                    // file start without a saved context.
                                    nosUpload.setUploadContext(videoFile, "");
                                    try {
                                        // The callback message is JSON whose "ret" field is itself
                                        // JSON text holding "vid". A parse failure at either level
                                        // is reported through onFail instead of onSuccess.
                                        String ret = new JSONObject(callRet.getCallbackRetMsg()).get
                                                ("ret").toString();
                                        String vid = new JSONObject(ret).get("vid").toString();
                                        onVideoUploadListener.onSuccess(vid);
                                    } catch (JSONException e) {
                                        onVideoUploadListener.onFail();
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailure(CallRet callRet) {
                                    videoUploadExecutor = null;
                                    onVideoUploadListener.onFail();
                                }

                                @Override
                                public void onCanceled(CallRet callRet) {
                                    videoUploadExecutor = null;
                                    onVideoUploadListener.onCanceled();
                                }
                            });

                    videoUploadExecutor = executor;

                    // join() keeps this thread alive until this upload ends. videoUploadExecutor is
                    // one static field, so a second upload overwrites it.
                    executor.join();
                } catch (Exception e) {
                    // Exceptions thrown by putFileByHttps or join are reported through onFail.
                    e.printStackTrace();
                    onVideoUploadListener.onFail();
                }

            }
        }).start();

    }

    /**
     * Except for the null-path onFail, these methods are called from the upload thread or from the
     * library's callback thread, not the caller's thread. onProgress receives a value from 60 to
     * 100 and a total of 100.
     */
    public interface OnVideoUploadListener {
        void onSuccess(String vid);

        void onFail();

        void onCanceled();

        void onProgress(int i, int i1);
    }

    /**
     * Posts the map as a form. A null or empty map posts an empty form. Entries that
     * FormBody.Builder rejects are logged and skipped, while the rest are still sent.
     */
    public static String uploadContent(OkHttpClient httpClient, final String postUrl, final Map<String, String> postBody, String tag) throws Exception {
        FormBody.Builder formBuilder = new FormBody.Builder();

        if (postBody != null && postBody.size() > 0) {
            for (Map.Entry<String, String> post : postBody.entrySet()) {
                try {
                    formBuilder.add(post.getKey(), post.getValue());
                } catch (Exception e) {
                    Log.w(TAG, e);
                }
            }
        }

        try {
            Request request = new Request.Builder().url(postUrl).post(formBuilder.build()).tag(tag).build();
            Response response = httpClient.newCall(request).execute();
            // The body is read and returned whatever the HTTP status, so an error page comes back
            // as a normal string. Any exception while sending or reading is logged, and null is
            // returned.
            String resultStatus = response.body().string();

            return resultStatus;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return null;
    }
}
