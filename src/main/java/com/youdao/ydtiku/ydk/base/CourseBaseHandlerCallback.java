/*
 * Serves a web page's native bridge requests: device and user info, audio playback on the shared
 * AudioPlayer, image download and preview, sharing, login, HTTP proxying and toasts. Audio methods
 * push their start, progress, pause and end events back through mYDKManager. Async work (image
 * download, Retrofit GET, Volley POST) answers later with mYDKManager.response(message, json),
 * with an ok object or an error code. State is shared between calls: the reused params map for
 * audio logs, the last progress values, and the shareInfo/shareMessage pair that a silent share
 * stores and manualShare replays. setShareInterface must run before share can show anything, and
 * setCourseId before playVoice if the logs should carry a course id.
 */
package com.youdao.ydtiku.ydk.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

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
import com.youdao.sharesdk.util.Util;
import com.youdao.tools.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.activity.ImagePagerActivity;
import com.youdao.ydtiku.interfaces.CommonShareInterface;
import com.youdao.ydtiku.util.AccountUtils;
import com.youdao.ydtiku.util.FileUtils;
import com.youdao.ydtiku.util.NetUtils;
import com.youdao.ydtiku.util.WebViewUtils;
import com.youdao.ydvolley.VolleyError;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseBaseHandlerCallback implements HandlerCallback {
    private final static String TAG = "BaseHandlerCallback";
    /**
     * Static, so one share implementation serves every instance; while it is null, non-silent
     * share calls return without doing anything.
     */
    private static CommonShareInterface shareInterface;

    /**
     * Scratch map reused for the audio log events in playVoice and its stop callback, cleared
     * before each use; pauseVoice and stopVoice build their own local maps instead.
     */
    private HashMap<String, String> params = new HashMap<>();
    Handler mHandler = new Handler();

    public static void setShareInterface(CommonShareInterface sShareInterface) {
        shareInterface = sShareInterface;
    }

    public static CommonShareInterface getShareInterface() {
        return shareInterface;
    }
    /**
     * Only used as the courseId value in audio log params; until it is set, those logs carry a
     * null value.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    private Activity mActivity;
    private YDKManager mYDKManager;
    /**
     * Holds the message of the last silent share so manualShare can replay it together with
     * shareInfo.
     */
    private Message shareMessage;

    /**
     * Set only by a silent share and kept afterwards, so every manualShare call replays the same
     * info.
     */
    public ShareInfo shareInfo;

    public CourseBaseHandlerCallback(Activity activity, YDKManager ydkManager) {
        mActivity = activity;
        mYDKManager = ydkManager;
    }

    @Override
    public ProductInfo getProductInfo() {
        // Builds a fresh object on each call; the device fields are filled only when Env.agent()
        // is non-null, otherwise they keep their defaults, while debug, version, lastVersion and
        // downloadUrl are always the fixed values below.
        ProductInfo productInfo = new ProductInfo();
        productInfo.setDebug(false);
        productInfo.setVersion("1.0.0");
        if (null != Env.agent()) {
            productInfo.setVendor(Env.agent().vendor());
            productInfo.setScreen(Env.agent().screen());
            productInfo.setAbtest(Env.agent().abtest());
            productInfo.setMid(Env.agent().mid());
            productInfo.setModel(Env.agent().model());
            productInfo.setKeyfrom(Env.agent().keyFrom());
            productInfo.setImei(Env.agent().imei());
            productInfo.setProductName("tikuDemo");
        }
        productInfo.setLastVersion(false);
        productInfo.setDownloadUrl("");
        return productInfo;
    }


    /**
     * Last position and duration from the progress listener, in milliseconds as the player reports
     * them.
     */
    private long current;
    private long durationTime;
    private String courseId;

    /**
     * Returns false when offline or when setup throws IOException, otherwise true. Three cases:
     * the same url playing only seeks; the same url paused and not completed resumes and seeks;
     * anything else, including the same url after completion, falls through to load the clip
     * again. currentTime is in seconds and is converted to milliseconds, e.g. 12.5 becomes a seek
     * to 12500.
     */
    @Override
    public boolean playVoice(Message message, String url, float currentTime) {
        Logcat.i(TAG, "playVoice url is " + url + " currentTime = " + currentTime);
        Logcat.d(TAG, "playVoice: " + message.data.toString());
        // The attempt is logged before the network check, so offline attempts are recorded too.
        params.clear();
        params.put("baseurl", url);
        params.put("courseId", courseId);
        if (null != YDCommonLogManager.getInstance()) {
            YDCommonLogManager.getInstance().logWithActionName(mActivity, "article_audioPlay", params);
        }
        if (!NetUtils.isNetworkAvailable(mActivity)) {
            return false;
        }
        try {
            AudioPlayer player = AudioPlayer.getInstance(mActivity);
            if (url.equals(player.getUrlPlaying())) {
                if (player.isPlaying()) {
                    player.seekTo((long) (currentTime * 1000));
                    return true;
                } else if (!player.isPlayerCompleted()) {
                    player.resume();
                    if (currentTime != 0)
                        player.seekTo((long) (currentTime * 1000));
                    return true;
            }
            } else if (!player.getUrlPlaying().equals("")) {
                Logcat.d(TAG, "playVoice: urlplaying!=null");
                if (player.isPlaying()) {
                    // Tells the page the previous clip has ended before it is released, so the
                    // page's player for that url can reset.
                    mYDKManager.onVoicePlayEnd(AudioPlayer.getInstance(mActivity).getUrlPlaying());
                }
                player.release();
            }
            // The background flag is optional; a missing options object, missing key or wrong type
            // leaves it false.
            boolean playinBg = false;
            try {
                playinBg = message.data.getAsJsonObject("options").get("isBackgroundSupported").getAsBoolean();
            } catch (Exception e) {

            }
            player = AudioPlayer.getInstance(mActivity, playinBg);
            player.setMediaProgressListener(new AudioPlayer.OnMediaProgressListener() {
                @Override
                public void onProgress(String url, long current, long duration) {
                    // Stores raw milliseconds but sends seconds to the page, e.g. current 90500
                    // and duration 180000 become 90.5 and 180.0, plus the current speed.
                    CourseBaseHandlerCallback.this.current = current;
                    CourseBaseHandlerCallback.this.durationTime = duration;
                    mYDKManager.onVoicePlayProgress(url, ((float) current) / 1000,
                            ((float) duration) / 1000, AudioPlayer.getInstance(mActivity).getSpeed());
                }
            });
            // Final copy so the listeners below can reach the player chosen for this url.
            final AudioPlayer audioPlayer = player;
            // The start offset is applied only after the new stream is prepared; with a
            // currentTime of 0 or less, playback starts from the beginning.
            player.setOnPreparedListener(new AudioPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(String url) {
                    if (currentTime > 0) {
                        audioPlayer.seekTo((long) (currentTime * 1000));
                    }

                }
            });
            player.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
                @Override
                public void onPlay(String url, long duration) {
                    mYDKManager.onVoiceStart(url, ((float) duration) / 1000);
                }
            });
            // Title and subtitle are set together; if either one is missing or not a string, no
            // title is set at all.
            try {
                player.setTitle(message.data.getAsJsonObject("options").get("title").getAsString(),
                        message.data.getAsJsonObject("options").get("subtitle").getAsString());
            } catch (Exception e) {

            }

            // Each newly loaded url starts at normal speed.
            player.setSpeed(1);
            player.playAudioUrl(url, new AudioPlayer.OnMediaStopListener() {
                @Override
                public void onMediaStop(String stopUrl, int type) {
                    // Stop types other than 1 are treated as a natural end. The page then gets a
                    // final progress with position equal to duration (e.g. 180.0 of 180.0),
                    // followed by the end event and a success log that carries the playback speed.
                    if (type == 1) { //手动暂停
                        if (!TextUtils.isEmpty(stopUrl)) {
                            mYDKManager.onVoicePause(stopUrl);
                        }
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            mYDKManager.onVoicePlayProgress(stopUrl, ((float) audioPlayer.getDuration()) / 1000,
                                    ((float) audioPlayer.getDuration() / 1000), AudioPlayer.getInstance(mActivity).getSpeed());
                            mYDKManager.onVoicePlayEnd(stopUrl);
                            params.clear();
                            params.put("baseurl", stopUrl);
                            params.put("courseId", courseId);
                            params.put("type", String.valueOf(audioPlayer.getSpeed()));
                            if (null != YDCommonLogManager.getInstance()) {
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
        // The url argument is not read; the log records whichever url the shared player holds, and
        // that clip is paused.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "onlinePauseClick");
        params.put("url", AudioPlayer.getInstance(mActivity).getUrlPlaying());
        params.put("msg", message.data.toString());
        if (null != YDCommonLogManager.getInstance()) {
            YDCommonLogManager.getInstance().logWithActionName(mActivity, "VoiceError", params);
        }

        Log.i(TAG, "pauseVoice ");
        AudioPlayer.getInstance(mActivity).pause();
        return true;
    }

    @Override
    public boolean stopVoice(Message message, String url) {
        // Like pauseVoice, the url argument is not read and the clip held by the shared player is
        // stopped.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "onlineStopClick");
        params.put("url", AudioPlayer.getInstance(mActivity).getUrlPlaying());
        params.put("msg", message.data.toString());
        if (null != YDCommonLogManager.getInstance()) {
            YDCommonLogManager.getInstance().logWithActionName(mActivity, "VoiceError", params);
        }

        Log.i(TAG, "stopVoice");
        AudioPlayer.getInstance(mActivity).stop();
        return true;
    }

    @Override
    public boolean startRecord() {
        return false;
    }

    @Override
    public boolean stopRecord() {
        return false;
    }

    /**
     * Empty body, so no response is sent for this message.
     */
    @Override
    public void uploadImage(Message message, String localId, int isShowProgressTut) {

    }

    /**
     * Empty body, so no response is sent for this message.
     */
    @Override
    public void chooseImage(Message message) {

    }

    @Override
    public void downloadImage(final Message msg, final String serverId, int isShowProgressTut) {


        Observable.create(
                (ObservableOnSubscribe<String>) emitter -> {
                   try {
                       File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp");
                       // The temp folder is created on first use so the copy has a target
                       // directory.
                       if (!file.exists()) {
                           file.mkdirs();
                       }
                       String path = file.getAbsolutePath();
                       // Millisecond timestamp names keep successive downloads from overwriting
                       // each other.
                       path = path + File.separator + System.currentTimeMillis() + ".png";
                       // submit().get() blocks until Glide has the file, which is why this runs on
                       // Schedulers.io().
                       String originalPath = Glide.with(mActivity).asFile().load(serverId).submit().get().getPath();
                       FileUtils.copyFile(originalPath, file.getAbsolutePath(), path);
                       emitter.onNext(path);

                   }catch (Exception e) {
                       emitter.onError(e);
                   }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // The localId is derived from the saved path, so the page can refer to the file
                // later without seeing the path.
                JsonObject jsonObject = JsonUtils.makeOkJsonObject();
                jsonObject.addProperty("localId", YDKUtils.getLocalIdByPath(s));
                mYDKManager.response(msg, jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JsonObject jsonObject = JsonUtils.makeErrorJsonObject();
                mYDKManager.response(msg, jsonObject);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public boolean previewImage(ImageInfo imageInfo) {
        // Both the current url and the url list are needed to open the pager; otherwise nothing
        // opens, yet true is still returned.
        if (imageInfo.getCurrent() != null && imageInfo.getUrls() != null)
            showImageDetailPager(imageInfo.getCurrent(), imageInfo.getUrls());
        return true;
    }

    private void showImageDetailPager(String imageUrl, ArrayList<String> imageUrlArr) {

        final Activity a = mActivity;
        Intent intent = new Intent(a, ImagePagerActivity.class);
        intent.putExtra("currentUrl", imageUrl);
        intent.putStringArrayListExtra("urls", imageUrlArr);

        a.startActivity(intent);
        // Replaces the default activity transition with a fade in and out.
        a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void share(Message message, ShareInfo shareInfo) {








        //父客户端的分享按钮
        if (shareInfo.isSilence()) {
            this.shareInfo = shareInfo;
            this.shareMessage = message;
            return;
        }
        // Skipped without a share implementation or a live activity, so the dialog is never
        // started on a finishing screen.
        if (shareInterface == null || mActivity == null || mActivity.isFinishing())
            return;
        Bitmap bmp = null;
        if (!TextUtils.isEmpty(shareInfo.getImgUrl())) {
            bmp = Util.getBitmapByUrl(mActivity, shareInfo.getImgUrl());
        }
        // Falls back to the bundled share logo when there is no image url or the bitmap could not
        // be loaded.
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.share_logo);
        }
        // The preview path passes the whole ShareInfo and does not use the bitmap loaded above.
        if (shareInfo.isNeedPreview()) {
            shareInterface.sharePreviewImage(mActivity, shareInfo, null);
        } else {
            shareInterface.shareImage(mActivity, bmp, shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getLink(), shareInfo.getType(), null);
        }


    }

    @Override
    public boolean rLog(String type) {
        return false;
    }

    @Override
    public UserInfo getUserInfo() {

        // Returns null when no account manager is available; otherwise the login type is chosen
        // from the user id: qq first, then weibo, and mail for everything else.
        if (null != YDAccountInfoManager.getInstance()) {
            UserInfo info = new UserInfo();
            YDBaseAccountInfo yDAccountInfo = YDAccountInfoManager.getInstance();
            info.setLogin(yDAccountInfo.isLogin());
            info.setUserName(yDAccountInfo.getNickName());
            info.setUserAvatar(yDAccountInfo.getUserImageUrl());
            info.setUserId(yDAccountInfo.getUserId());
            info.setType(AccountUtils.isQQLogin(yDAccountInfo.getUserId()) ? "qq" : AccountUtils.isSinaLogin(yDAccountInfo.getUserId()) ? "weibo" : "mail");
            return info;
        } else {
            return null;
        }

    }

    @Override
    public void login(Message message) {
        // Starts login with request code 0; no bridge response is sent from here.
        if (null != YDAccountInfoManager.getInstance()) {
            YDAccountInfoManager.getInstance().loginForResult(mActivity, 0);
        }

    }

    @Override
    public void handleAjaxRequest(final Message message, final AjaxInfo ajaxInfo) {
        // Null or synchronous requests, and types other than GET and POST, return with no response
        // to the page.
        if (ajaxInfo == null || !ajaxInfo.isAsync()) {
            return;
        }
        if ("GET".equals(ajaxInfo.getType())) {
            handleAjaxGet(message, ajaxInfo.getUrl(), ajaxInfo.getData());
        } else if ("POST".equals(ajaxInfo.getType())) {
            handleAjaxPost(ajaxInfo, message);
        }
    }

    /**
     * 处理ajaxGet请求
     *
     * @param message
     * @param baseUrl
     * @param data
     */
    private void handleAjaxGet(final Message message, String baseUrl, JsonObject data) {
        // data must be a flat object of string values; if Gson rejects it, the page gets code
        // 43004 and no request is made. The shared common info is then appended, directly when the
        // url already has a query, or after a "?" otherwise, e.g. "a/b" becomes "a/b?" plus the
        // info.
        Map<String, String> maps;
        try {
            maps = new Gson().fromJson(data, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("code", 43004);
            jsonObject.addProperty("errMsg", "Unexpected code " + e.toString());
            mYDKManager.response(message, jsonObject);
            return;
        }
        String url = WebViewUtils.getUrl(baseUrl, maps);
        String finalUrl = url;
        if (url.contains("?")) {
            finalUrl = url + Env.agent().getCommonInfo();
        } else {
            finalUrl = url + "?" + Env.agent().getCommonInfo();
        }
        // The account cookie header goes with the request; a successful body is returned as a
        // string under "data", and other status codes go to handleError.
        RetrofitManager.getInstance().getResponseToString(finalUrl, YDAccountInfoManager.getInstance().getCookieHeader(), new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    Logcat.d(this.toString(), response.body());
                    JsonObject jsonObject = JsonUtils.makeOkJsonObject();
                    jsonObject.addProperty("data", response.body());
                    mYDKManager.response(message, jsonObject);
                } else {
                    handleError(message, response);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures such as no connection or a timeout answer with code 43004 and
                // the throwable text.
                Logcat.d(this.toString(), t.toString());
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", 43004);
                jsonObject.addProperty("errMsg", "Unexpected code " + t.toString());
                mYDKManager.response(message, jsonObject);
            }
        });
    }

    /**
     * 处理AjaxPost 请求
     *
     * @param ajaxInfo
     * @param message
     */
    private void handleAjaxPost(AjaxInfo ajaxInfo, final Message message) {
        // Gets the same common-info suffix as GET requests before the body type is chosen.
        String url = ajaxInfo.getUrl();
        if (url.contains("?")) {
            url = url + Env.agent().getCommonInfo();
        } else {
            url = url + "?" + Env.agent().getCommonInfo();
        }

        // Any content type other than application/json is sent as a form request built from the
        // data fields.
        if (!"application/json".equals(ajaxInfo.getContentType())) {
            handleAjaxPostString(message, url, ajaxInfo.getData());
            return;
        }


        String finalUrl = url;
        // The JSON request sends data both as the JSON body and, through getParams, as a form map;
        // getMethod returns 1, which is Volley's POST.
        VolleyManager.getInstance().doJSONObjectRequest(new BaseRequest() {
            @Override
            public String getURL() {
                return finalUrl;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }

            @Override
            public Map<String, String> getParams() {
                return buildAjaxParam(ajaxInfo.getData());
            }

            @Override
            public int getMethod() {
                return 1;
            }
        }, buildJson(ajaxInfo.getData().toString()), new VolleyManager.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                JsonObject jsonObject = JsonUtils.makeOkJsonObject();
                // The response object is passed back serialized as a string under "data".
                jsonObject.addProperty("data", data.toString());
                mYDKManager.response(message, jsonObject);
            }

            @Override
            public void onError(VolleyError error) {
                Log.d(this.toString(), error.toString());
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", 43004);
                jsonObject.addProperty("errMsg", "Unexpected code " + error.toString());
                mYDKManager.response(message, jsonObject);
            }
        });
    }

    /**
     * object string 转 json
     *
     * @param json
     * @return
     */
    private org.json.JSONObject buildJson(String json) {
        try {
            org.json.JSONObject jsonObject = new JSONObject(json);
            return jsonObject;
        } catch (Exception e) {
            Log.d(this.toString(), e.toString());
        }
        return null;
    }

    private void handleAjaxPostString(final Message message, final String url, final JsonObject data) {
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
                return buildAjaxParam(data);
            }

            @Override
            public int getMethod() {
                return 1;
            }
        }, new VolleyManager.Listener<String>() {

            @Override
            public void onSuccess(String data) {
                JsonObject jsonObject = JsonUtils.makeOkJsonObject();
                jsonObject.addProperty("data", data);
                mYDKManager.response(message, jsonObject);
            }

            @Override
            public void onError(VolleyError error) {
                Log.d(this.toString(), error.toString());
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", 43004);
                jsonObject.addProperty("errMsg", "Unexpected code " + error.toString());
                mYDKManager.response(message, jsonObject);
            }
        });
    }

    /**
     * 获取参数
     *
     * @param dataObject
     * @return
     */
    private Map<String, String> buildAjaxParam(JsonObject dataObject) {
        // Never returns null: null data yields an empty map. Values are read as strings, so nested
        // objects or arrays make Gson throw, and that is not caught here.
        Map<String, String> maps = null;
        if (null != dataObject) {
            maps = new Gson().fromJson(dataObject, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        Map<String, String> params = new HashMap<>();
        if (maps != null) {
            params.putAll(maps);
        }
        return params;
    }

    /**
     * 处理错误请求
     */
    private void handleError(Message message, VolleyError error) {
        // Only 401 and 403 answer with 43006; a network response with any other status sends
        // nothing, and no network response at all answers with 43004.
        if (error.networkResponse != null) {
            int code = error.networkResponse.statusCode;
            if (code == 401 || code == 403) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", 43006);
                jsonObject.addProperty("errMsg", "Unexpected code " + String.valueOf(code));
                mYDKManager.response(message, jsonObject);
            }
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("code", 43004);
            jsonObject.addProperty("errMsg", "Unexpected code " + error.toString());
            mYDKManager.response(message, jsonObject);
        }
    }

    /**
     * 处理错误请求
     */
    private void handleError(Message message, Response<String> response) {
        // 401 and 403 map to 43006 and every other status to 43004, with the status code in
        // errMsg, e.g. a 500 gives "Unexpected code 500".
        if (response != null) {
            int code = response.code();
            if (code == 401 || code == 403) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", 43006);
                jsonObject.addProperty("errMsg", "Unexpected code " + String.valueOf(code));
                mYDKManager.response(message, jsonObject);
            } else {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", 43004);
                jsonObject.addProperty("errMsg", "Unexpected code " + String.valueOf(code));
                mYDKManager.response(message, jsonObject);
            }
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("code", 43004);
            jsonObject.addProperty("errMsg", "Unexpected code " + response.errorBody());
            mYDKManager.response(message, jsonObject);
        }
    }

    @Override
    public boolean toast(String msg, String type, int duration) {
        // type and duration are not used; the message is shown with Toaster's own display and true
        // is always returned.
        Toaster.showMsg(mActivity, msg);
        return true;
    }

    /**
     * Replays the last silent share: the silence flag is cleared first so share goes past its
     * early store-and-return. Does nothing if no silent share has arrived yet.
     */
    public void manualShare() {
        if (shareInfo == null || shareMessage == null)
            return;
        shareInfo.setSilence(false);
        share(shareMessage, shareInfo);
    }
}
