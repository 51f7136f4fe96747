/*
 * Bridges a JavaScript SDK's native calls to Android services, answering each request through the
 * YDKManager handed in at construction. Audio calls drive the AudioPlayer obtained per call, and
 * its listeners report start, progress, pause and end back to the page. Ajax calls are proxied:
 * GET through Retrofit, POST through VolleyManager as either a form or a JSON body, and each
 * outcome becomes a reply to the originating Message, either an ok object or an error code. Image
 * download runs on an IO thread and replies on the main thread with a local id for the saved copy.
 * The analytics map `params` is shared between playVoice and its stop listener, so they must not
 * log at the same moment.
 */
package com.youdao.square.common.ydk;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.jssdk.HandlerCallback;
import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.jssdk.common.util.YDKUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.jssdk.model.ImageInfo;
import com.youdao.jssdk.model.ProductInfo;
import com.youdao.jssdk.model.ShareInfo;
import com.youdao.jssdk.model.UserInfo;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.square.common.util.FileUtils;
import com.youdao.square.common.util.WebViewUtils;
import com.youdao.square.common.view.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydaudioplayer.NetUtils;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydvolley.VolleyError;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SquareBaseHandlerCallback implements HandlerCallback {

    private static final String TAG = "BaseHandlerCallback";

    private Activity mActivity;
    /**
     * Reused for analytics events: playVoice and its stop listener both clear and refill it before
     * logging, so its contents only describe the event being logged at that moment.
     */
    private HashMap<String, String> params = new HashMap<>();
    public ShareInfo shareInfo;
    /**
     * Read only by manualShare, which forwards nothing unless both this and shareInfo are
     * non-null.
     */
    private Message shareMessage;
    /**
     * A Handler built with no looper argument binds to the looper of the constructing thread, so
     * this object must be created on a thread that has one, normally the main thread.
     */
    Handler mHandler = new Handler();
    private YDKManager mYDKManager;
    private String courseId;

    /**
     * Last playback position and total length in milliseconds, as reported by the progress
     * listener set in playVoice.
     */
    private long current;
    private long durationTime;

    /**
     * Attached to the play and play-success log events; until it is set the map holds null for
     * this key, which HashMap accepts.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * The activity is the context for the player, logging, Glide, toasts and login; the manager
     * receives every reply and voice event.
     */
    public SquareBaseHandlerCallback(Activity activity, YDKManager ydkManager) {
        super();
        mActivity = activity;
        mYDKManager = ydkManager;
    }

    public boolean startRecord() {
        return false;
    }

    public boolean stopRecord() {
        return false;
    }

    /**
     * Agent-derived fields are filled only when Env.agent() is non-null; otherwise just debug,
     * version, last-version and download-url are set. The key-from value has one substring
     * replaced before it is reported.
     */
    public ProductInfo getProductInfo() {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setDebug(false);
        productInfo.setVersion("1.0.0");
        if (Env.agent() != null) {
            productInfo.setVendor(Env.agent().vendor());
            productInfo.setScreen(Env.agent().screen());
            productInfo.setAbtest(Env.agent().abtest());
            productInfo.setMid(Env.agent().mid());
            productInfo.setModel(Env.agent().model());
            productInfo.setKeyfrom(Env.agent().keyFrom().replace("youdao", "qiyuan"));
            productInfo.setImei(Env.agent().imei());
            productInfo.setProductName("tikuDemo");
        }
        productInfo.setLastVersion(false);
        productInfo.setDownloadUrl("");

        return productInfo;
    }


    /**
     * Returns false when there is no network or the player throws IOException, true otherwise.
     * Positions arrive in seconds and are passed to the player in milliseconds, so a currentTime
     * of 12.5 seeks to 12500.
     */
    @Override
    public boolean playVoice(final Message message, final String url, final float currentTime) {

        Logcat.i(TAG, "playVoice url is " + url + " currentTime = " + currentTime);
        Logcat.d(TAG, "playVoice: " + message.data.toString());
        // The event is logged before the network check, so a play attempt is recorded even when
        // offline.
        params.clear();
        params.put("baseurl", url);
        params.put("courseId", courseId);
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logWithActionName(mActivity, "article_audioPlay", params);
        }

        if (!NetUtils.isNetworkAvailable(mActivity)) {
            return false;
        }

        try {
            String urlPlaying = AudioPlayer.getInstance(mActivity).getUrlPlaying();

            //the same sound
            if (url.equals(urlPlaying)) {
                if (AudioPlayer.getInstance(mActivity).isPlaying()) {
                    AudioPlayer.getInstance(mActivity).seekTo((long) (currentTime * 1000));
                    return true;
                } else if (!AudioPlayer.getInstance(mActivity).isPlayerCompleted()) {//点本地暂停-resume
                    AudioPlayer.getInstance(mActivity).resume();
                    // A zero position keeps the point where playback was paused instead of jumping
                    // to the start.
                    if (currentTime != 0) {
                        AudioPlayer.getInstance(mActivity).seekTo((long) (currentTime * 1000));
                    }
                    return true;
                }
            } else {
                // An empty url means nothing is loaded. The end event goes out only if the old
                // track is still playing, so a paused track is released without one.
                if (!AudioPlayer.getInstance(mActivity).getUrlPlaying().equals("")) {
                    Logcat.d(TAG, "playVoice: urlplaying!=null");
                    if (AudioPlayer.getInstance(mActivity).isPlaying()) {
                        mYDKManager.onVoicePlayEnd(AudioPlayer.getInstance(mActivity).getUrlPlaying());
                    }
                    AudioPlayer.getInstance(mActivity).release();
                }
            }
            boolean isBackgroundSupported = false;
            // A missing options object or flag throws inside this try, and the flag then stays
            // false.
            try {
                isBackgroundSupported = message.data.getAsJsonObject("options").get("isBackgroundSupported").getAsBoolean();
            } catch (Exception ignored) {
            }
            // The listeners below are attached to this instance before playAudioUrl, so the first
            // callbacks already reach the page.
            final AudioPlayer player = AudioPlayer.getInstance(mActivity, isBackgroundSupported);
            player.setMediaProgressListener(new AudioPlayer.OnMediaProgressListener() {

                @Override
                public void onProgress(String playUrl, long current, long duration) {
                    SquareBaseHandlerCallback.this.current = current;
                    durationTime = duration;
                    // Milliseconds become seconds for the page, for example 1500 becomes 1.5.
                    mYDKManager.onVoicePlayProgress(playUrl, current / 1000F, duration / 1000F,
                            AudioPlayer.getInstance(mActivity).getSpeed());

                }
            });

            player.setOnPreparedListener(new AudioPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(String playingUrl) {
                    // The start offset is applied once the source is prepared; zero or a negative
                    // value plays from the beginning.
                    if (currentTime > 0) {
                        player.seekTo((long) (currentTime * 1000));
                    }
                }
            });

            player.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
                @Override
                public void onPlay(String url, long duration) {
                    mYDKManager.onVoiceStart(url, duration / 1000F);
                }
            });
            try {
                // Both keys are required: if either is missing the exception skips setTitle
                // entirely.
                String title = message.data.getAsJsonObject("options").get("title").getAsString();
                String subtitle = message.data.getAsJsonObject("options").get("subtitle").getAsString();
                player.setTitle(title, subtitle);
            } catch (Exception ignored) {
            }
            // Reset for each new playback so an earlier speed change does not carry over.
            player.setSpeed(1.0f);
            player.playAudioUrl(url, new AudioPlayer.OnMediaStopListener() {

                @Override
                public void onMediaStop(final String playingUrl, int stopState) {

                    // stop state 1 means the playback was paused
                    if (stopState == 1) {
                        if (!TextUtils.isEmpty(playingUrl)) {
                            mYDKManager.onVoicePause(playingUrl);
                        }
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            mYDKManager.onVoicePlayProgress(playingUrl, player.getDuration() / 1000F,
                                    player.getDuration() / 1000F,
                                    AudioPlayer.getInstance(mActivity).getSpeed());
                            mYDKManager.onVoicePlayEnd(playingUrl);
                            params.clear();
                            params.put("baseurl", playingUrl);
                            params.put("courseId", courseId);
                            params.put("type", String.valueOf(player.getSpeed()));
                            if (YDCommonLogManager.getInstance() != null) {
                                YDCommonLogManager.getInstance().logWithActionName(mActivity, "article_audioPlaySucc", params);
                            }
                        }
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    public boolean pauseVoice(Message message, String url) {
        // Logs the currently loaded url and the raw message, then pauses whatever is playing
        // whatever the url argument says, and returns true without checking the player state.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "onlinePauseClick");
        map.put("url", AudioPlayer.getInstance(mActivity).getUrlPlaying());
        map.put("msg", message.data.toString());
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logWithActionName(mActivity, "VoiceError", map);
        }
        Logcat.i(TAG, "pauseVoice ");
        AudioPlayer.getInstance(mActivity).pause();
        return true;
    }

    @Override
    public boolean stopVoice(Message message, String url) {
        // Same pattern as pauseVoice: logs the loaded url and message, stops the player regardless
        // of the url argument, and reports true.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "onlineStopClick");
        map.put("url", AudioPlayer.getInstance(mActivity).getUrlPlaying());
        map.put("msg", message.data.toString());
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logWithActionName(mActivity, "VoiceError", map);
        }
        Logcat.i(TAG, "stopVoice");
        AudioPlayer.getInstance(mActivity).stop();
        return true;
    }

    @Override
    public void chooseImage(Message message) {

    }

    @Override
    public boolean previewImage(ImageInfo imageInfo) {
        return false;
    }

    @Override
    public void uploadImage(Message msg, String localId, int isShowProgressTips) {

    }

    @Override
    public void downloadImage(Message msg, String imageUrl, int isShowProgressTips) {
        // Glide's submit().get() blocks, so the work runs on the IO scheduler and the reply is
        // delivered on the main thread, where the bridge answers.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                // Saved under a temp folder in the app's own pictures directory, named by the
                // current millisecond timestamp with a png extension.
                File dir = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String targetDir = dir.getAbsolutePath();
                String targetFile = targetDir + File.separator + System.currentTimeMillis() + ".png";

                // Glide yields its own cached file; copying it gives the page a path in the temp
                // folder instead of Glide's cache.
                File originFile = Glide.with(mActivity)
                        .asFile()
                        .load(imageUrl)
                        .submit()
                        .get();

                FileUtils.copyFile(originFile.getPath(), targetDir, targetFile);
                emitter.onNext(targetFile);
            } catch (Exception e) {
                // Any failure here, from the load, the wait or the copy, ends in the error reply
                // below.
                emitter.onError(e);
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String localPath) {
                        JsonObject result = JsonUtils.makeOkJsonObject();
                        // The page receives an id derived from the saved path, not the path
                        // itself.
                        result.addProperty("localId", YDKUtils.getLocalIdByPath(localPath));
                        mYDKManager.response(msg, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JsonObject result = JsonUtils.makeErrorJsonObject();
                        mYDKManager.response(msg, result);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
                );
    }

    @Override
    public void share(Message message, ShareInfo shareInfo) {

    }

    @Override
    public UserInfo getUserInfo() {
        // Returns null when no account manager is registered.
        if (YDAccountInfoManager.getInstance() != null) {
            UserInfo userInfo = new UserInfo();
            YDBaseAccountInfo baseAccountInfo = YDAccountInfoManager.getInstance();
            userInfo.setLogin(baseAccountInfo.isLogin());
            userInfo.setUserName(baseAccountInfo.getNickName());
            userInfo.setUserAvatar(baseAccountInfo.getUserImageUrl());
            userInfo.setUserId(baseAccountInfo.getUserId());
            // An empty user id maps to mail; an id starting with one of two known prefixes maps to
            // that login type, and any other id also maps to mail.
            String type = TextUtils.isEmpty(baseAccountInfo.getUserId()) ? "mail" : (baseAccountInfo.getUserId().startsWith("qq") ? "qq" :
                    (baseAccountInfo.getUserId().startsWith("sina") ? "weibo" : "mail"));
            userInfo.setType(type);
            return userInfo;
        }
        return null;
    }

    @Override
    public void login(Message message) {
        if (YDAccountInfoManager.getInstance() != null) {
            // Only starts the login screen; no reply is sent to the message here.
            YDAccountInfoManager.getInstance().loginForResult(mActivity, 0);
        }
    }

    @Override
    public void handleAjaxRequest(Message message, AjaxInfo ajaxInfo) {
        // Only asynchronous GET and POST requests are dispatched; a null info, a synchronous
        // request or another method type gets no reply from this method.
        if (ajaxInfo != null) {
            if (ajaxInfo.isAsync()) {
                if ("GET".equals(ajaxInfo.getType())) {
                    handleAjaxGet(message, ajaxInfo.getUrl(), ajaxInfo.getData());
                } else if ("POST".equals(ajaxInfo.getType())) {
                    handleAjaxPost(ajaxInfo, message);
                }
            }
        }
    }

    /**
     * Sends the request data as query parameters and replies with the raw body text under data, or
     * with an error code.
     */
    private void handleAjaxGet(Message message, String url, JsonObject data) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> params;
        try {
            // Gson throws this when the data cannot become a string-to-string map, for example
            // when a value is a nested object; the page then gets code 43004 at once.
            params = gson.fromJson(data, type);
        } catch (JsonSyntaxException e) {
            JsonObject result = new JsonObject();
            result.addProperty("code", 43004);
            result.addProperty("errMsg", "Unexpected code " + e.toString());
            mYDKManager.response(message, result);
            return;
        }
        String paramUrl = WebViewUtils.getUrl(url, params);
        String paramNewUrl;
        // Common info is appended after an existing query, or after a newly added question mark: a
        // path of /a becomes /a? followed by the common info, while /a?x=1 gets it directly after
        // x=1.
        if (paramUrl.contains("?")) {
            paramNewUrl = paramUrl + Env.agent().getCommonInfo();
        } else {
            paramNewUrl = paramUrl + "?" + Env.agent().getCommonInfo();
        }

        // The cookie header from the account manager goes with the request.
        RetrofitManager.getInstance().getResponseToString(paramNewUrl, YDAccountInfoManager.getInstance().getCookieHeader(), new Callback<String>() {
            @Override

            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    Logcat.d(this.toString(), response.body());
                    JsonObject result = JsonUtils.makeOkJsonObject();
                    result.addProperty("data", response.body());
                    mYDKManager.response(message, result);
                } else {
                    // Non-success status codes and a null response go through the Response
                    // overload of handleError.
                    handleError(message, response);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures, where no HTTP status exists, reply with code 43004 and the
                // throwable text.
                Logcat.d(this.toString(), t.toString());
                JsonObject result = new JsonObject();
                result.addProperty("code", 43004);
                result.addProperty("errMsg", "Unexpected code " + t.toString());
                mYDKManager.response(message, result);
            }
        });
    }

    private void handleAjaxPost(AjaxInfo ajaxInfo, final Message message) {
        final String url = ajaxInfo.getUrl();
        String newUrl;
        // Common info is appended to the url exactly as in the GET path.
        if (url.contains("?")) {
            newUrl = url + Env.agent().getCommonInfo();
        } else {
            newUrl = url + "?" + Env.agent().getCommonInfo();
        }
        // Any content type other than exactly application/json, including null, is sent as a
        // form-style string request.
        if (!"application/json".equals(ajaxInfo.getContentType())) {
            handleAjaxPostString(message, newUrl, ajaxInfo.getData());
        } else {
            final String finalNewUrl = newUrl;
            VolleyManager.getInstance().doJSONObjectRequest(new BaseRequest() {
                @Override
                public String getURL() {
                    return finalNewUrl;
                }

                @Override
                public Map<String, String> getHeaders() {
                    return YDAccountInfoManager.getInstance().getCookieHeader();
                }

                @Override
                public Map<String, String> getParams() {
                    // The same data is supplied both as form params here and as the JSON body
                    // built below.
                    return buildAjaxParam(ajaxInfo.getData());
                }

                @Override
                public int getMethod() {
                    // POST
                    return 1;
                }
            }, buildJson(ajaxInfo.getData().toString()), new VolleyManager.Listener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    JsonObject result = JsonUtils.makeOkJsonObject();
                    // The response object is serialized back to text so the page receives data as
                    // a string in both POST paths.
                    result.addProperty("data", response.toString());
                    mYDKManager.response(message, result);

                }

                @Override
                public void onError(VolleyError error) {
                    Logcat.d(this.toString(), error.toString());
                    JsonObject result = new JsonObject();
                    result.addProperty("code", 43004);
                    result.addProperty("errMsg", "Unexpected code " + error.toString());
                    mYDKManager.response(message, result);
                }

            });
        }
    }

    /**
     * Returns null when the text is not valid JSON; the error is only logged, so the caller gets
     * no exception.
     */
    private JSONObject buildJson(String data) {
        JSONObject json = null;
        try {
            json = new JSONObject(data);
        } catch (Exception e) {
            Logcat.d(this.toString(), e.toString());
        }
        return json;
    }

    /**
     * Posts the data as form params and replies with the raw response text, or with code 43004 and
     * the Volley error text.
     */
    private void handleAjaxPostString(final Message message, final String url, final JsonObject args) {
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                return url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }

            @Override
            public Map<String, String> getParams() {
                return buildAjaxParam(args);
            }

            @Override
            public int getMethod() {
                // POST
                return 1;
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String response) {
                JsonObject result = JsonUtils.makeOkJsonObject();
                result.addProperty("data", response);
                mYDKManager.response(message, result);
            }

            @Override
            public void onError(VolleyError error) {
                Logcat.d(this.toString(), error.toString());
                JsonObject result = new JsonObject();
                result.addProperty("code", 43004);
                result.addProperty("errMsg", "Unexpected code " + error.toString());
                mYDKManager.response(message, result);
            }

        });
    }

    /**
     * Returns a new mutable map in every case: null data, or data that Gson turns into null,
     * produce an empty map.
     */
    private Map<String, String> buildAjaxParam(JsonObject args) {
        Gson gson = new Gson();
        Map<String, String> params = null;
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        if (args != null) {
            params = gson.fromJson(args, type);
        }
        Map<String, String> finalParams = new HashMap<>();
        if (params != null) {
            finalParams.putAll(params);
        }
        return finalParams;
    }

    /**
     * A 401 or 403 response replies with code 43006 and the status; when the error carries no
     * network response the reply is code 43004 with the error text.
     */
    private void handleError(Message message, VolleyError volleyError) {
        if (volleyError.networkResponse != null) {
            int statusCode = volleyError.networkResponse.statusCode;
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                JsonObject result = new JsonObject();
                result.addProperty("code", 43006);
                result.addProperty("errMsg", "Unexpected code " + String.valueOf(statusCode));
                mYDKManager.response(message, result);
            }
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("code", 43004);
            result.addProperty("errMsg", "Unexpected code " + volleyError.toString());
            mYDKManager.response(message, result);
        }
    }

    /**
     * 401 and 403 map to code 43006, any other status to 43004, so a 500 replies with code 43004
     * and errMsg "Unexpected code 500". A null response also gives 43004, with "null" in the
     * message.
     */
    private void handleError(Message message, Response<String> response) {
        if (response != null) {
            int statusCode = response.code();
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                JsonObject result = new JsonObject();
                result.addProperty("code", 43006);
                result.addProperty("errMsg", "Unexpected code " + String.valueOf(statusCode));
                mYDKManager.response(message, result);
            } else {
                JsonObject result = new JsonObject();
                result.addProperty("code", 43004);
                result.addProperty("errMsg", "Unexpected code " + String.valueOf(statusCode));
                mYDKManager.response(message, result);
            }
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("code", 43004);
            result.addProperty("errMsg", "Unexpected code " + response);
            mYDKManager.response(message, result);
        }
    }

    @Override
    public boolean toast(String message, String msgName, int seconds) {
        Toaster.show(mActivity, message);
        return true;
    }

    @Override
    public boolean rLog(String logInfo) {
        return false;
    }

    /**
     * Clears the silence flag first so the share is made non-silent, then forwards the stored
     * message and payload to share.
     */
    public void manualShare() {
        if (shareInfo != null && shareMessage != null) {
            shareInfo.setSilence(false);
            share(shareMessage, shareInfo);
        }
    }
}
