/*
 * Bridges calls from a web page's JS SDK into native audio playback, toasts and HTTP requests for
 * a live-question fragment, answering through the given YDKManager. playVoice drives the audio
 * player and turns its start, progress, pause and end callbacks into YDKManager events, logging
 * plays with the course id. Ajax calls are routed by method and content type to Volley requests
 * that carry the account cookie header and the common info string in the URL. Results and errors
 * go back on the same Message. Image, login, share, record and user-info requests are not handled
 * here.
 */
package com.youdao.ydliveplayer.ydk;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.jssdk.HandlerCallback;
import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.jssdk.model.ImageInfo;
import com.youdao.jssdk.model.ProductInfo;
import com.youdao.jssdk.model.ShareInfo;
import com.youdao.jssdk.model.UserInfo;
import com.youdao.tools.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydaudioplayer.NetUtils;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveplayer.fragment.LiveQuestionFragment2;
import com.youdao.ydliveplayer.utils.WebviewUtils;
import com.youdao.ydvolley.VolleyError;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the HandlerCallback contract; the fragment is reached only through a weak reference,
 * and playVoice's listener fields are shared mutable state.
 */
public class LiveQuesHandlerCallback implements HandlerCallback {

    /**
     * Held weakly so this callback does not keep the fragment reachable; every use goes through
     * get() to reach its context or activity.
     */
    private WeakReference<LiveQuestionFragment2> mWRFragment;
    private Message mMessage;
    private static final String TAG = "LiveQuesHandlerCallback";
    private YDKManager mYDKManager;
    /**
     * Last playback position and total length in milliseconds, written by the progress listener
     * just before being reported in seconds.
     */
    private long current;
    private long durationTime;
    /**
     * One map reused for several log payloads: playVoice and the end-of-playback listener both
     * clear it before filling it.
     */
    private HashMap<String,String> params = new HashMap<>();
    /**
     * Sent as "courseId" in audio log payloads; it stays null until setCourseId is called.
     */
    private String courseId;


    public LiveQuesHandlerCallback(LiveQuestionFragment2 fragment, YDKManager ydkManager){
        mWRFragment = new WeakReference<>(fragment);
        mYDKManager = ydkManager;
    }

    /**
     * Should be called before playVoice so the play and play-success logs carry the course.
     */
    public void setCourseId(String id){
        courseId = id;
    }

    @Override
    public boolean playVoice(final Message message, final String url, final float currentTime) {
        Logcat.i(TAG,"playVoice url is "+ url +" currentTime = "+currentTime);
        Logcat.d(TAG, "playVoice: " + message.data.toString());
        // Cleared so keys from an earlier success log (such as "type") are not sent with this play
        // log.
        params.clear();
        params.put("baseurl", url);
        params.put("courseId",courseId);
        if(YDCommonLogManager.getInstance() != null){
            YDCommonLogManager.getInstance().logWithActionName(mWRFragment.get().getContext(),"article_audioPlay",params);
        }


        // With no network the player is left untouched and the page gets false.
        if(!NetUtils.isNetworkAvailable(mWRFragment.get().getContext())){

            return false;
        }else {
            try {
                final AudioPlayer player = AudioPlayer.getInstance(mWRFragment.get().getActivity());
                //判断下当前url和播放url是否相同,若相同则只需start()
                if(url.equals(player.getUrlPlaying())){
                    if(player.isPlaying()){
                        // currentTime is in seconds and seekTo takes milliseconds, so 12.5 becomes
                        // 12500.
                        player.seekTo((long) (currentTime*1000));
                        return true;
                    }else {
                        // A completed track is not resumed; control falls through to the setup
                        // below and the same URL is played again from the start.
                        if(!player.isPlayerCompleted()){
                            player.resume();
                            if (currentTime!=0.0f){
                                player.seekTo((long) (currentTime*1000));
                            }
                            return true;
                        }
                    }
                }else if(!player.getUrlPlaying().equals("")){//若不同则需释放掉
                    Logcat.d(TAG,"playVoice: urlplaying!=null");
                    if(player.isPlaying()){
                       mYDKManager.onVoicePlayEnd(player.getUrlPlaying());
                    }
                    player.release();
                }


                boolean isBackground = false;
                // The "options.isBackgroundSupported" flag is optional; a missing object or field
                // throws and is swallowed, leaving background play off.
                try {
                    isBackground =  message.data.getAsJsonObject("options").get("isBackgroundSupported").getAsBoolean();
                }catch (Exception e){

                }
                final AudioPlayer audioPlayer = AudioPlayer.getInstance(mWRFragment.get().getActivity(),isBackground);
                audioPlayer.setMediaProgressListener(new AudioPlayer.OnMediaProgressListener() {
                    @Override
                    public void onProgress(String urlPlaying, long cur, long totalTime) {
                        // Example: cur 90500 and totalTime 180000 are stored as-is and reported as
                        // 90.5 and 180.0 seconds, with the player's current speed.
                        current = cur;
                        durationTime = totalTime;
                        mYDKManager.onVoicePlayProgress(urlPlaying,current / 1000.f , durationTime / 1000.f,AudioPlayer.getInstance(mWRFragment.get().getActivity()).getSpeed());
                    }
                });

                audioPlayer.setOnPreparedListener(new AudioPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(String url) {
                        // The seek waits until the source is prepared; a start time of 0 or less
                        // plays from the beginning.
                        if (currentTime>0) {
                            audioPlayer.seekTo((long) (currentTime * 1000));
                        }
                    }
                });

                audioPlayer.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
                    @Override
                    public void onPlay(String url, long currentTime) {
                        mYDKManager.onVoiceStart(url, currentTime / 1000.0f);

                    }
                });
                try {
                    // Title and subtitle are both optional; if either is missing, setTitle is
                    // skipped.
                    audioPlayer.setTitle(message.data.getAsJsonObject("options").get("title").getAsString(),
                            message.data.getAsJsonObject("options").get("subtitle").getAsString());
                }catch (Exception e){

                }
                // Each new playback starts at normal speed whatever speed the previous track used.
                audioPlayer.setSpeed(1.0f);
                audioPlayer.playAudioUrl(url, new AudioPlayer.OnMediaStopListener() {
                    @Override
                    public void onMediaStop(String stoppedUrl, int type) {
                        // type 1: stopped by the user
                        if (type == 1) {
                            if (!TextUtils.isEmpty(stoppedUrl)) {
                                mYDKManager.onVoicePause(stoppedUrl);
                            }
                        } else {
                            if (!TextUtils.isEmpty(url)) {
                                mYDKManager.onVoicePlayProgress(stoppedUrl, audioPlayer.getDuration() / 1000.f, audioPlayer.getDuration() / 1000.f, AudioPlayer.getInstance(mWRFragment.get().getActivity()).getSpeed());
                                mYDKManager.onVoicePlayEnd(stoppedUrl);
                                params.clear();
                                params.put("baseurl",stoppedUrl);
                                params.put("courseId",courseId);
                                params.put("type",String.valueOf(audioPlayer.getSpeed()));
                                if(YDCommonLogManager.getInstance() != null){
                                    YDCommonLogManager.getInstance().logWithActionName(mWRFragment.get().getActivity(),"article_audioPlaySucc",params);
                                }
                            }
                        }
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean pauseVoice(Message message, String url) {
        // The log payload has type onlinePauseClick, the URL the player holds and the raw message.
        // The url argument is not used, and whatever is loaded is paused.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "onlinePauseClick");
        map.put("url", AudioPlayer.getInstance(mWRFragment.get().getActivity()).getUrlPlaying());
        map.put("msg", message.data.toString());
        if(YDCommonLogManager.getInstance() != null){
            YDCommonLogManager.getInstance().logWithActionName(mWRFragment.get().getActivity(), "VoiceError", map);
        }
        Log.i(TAG,"pauseVoice ");
        AudioPlayer.getInstance(mWRFragment.get().getActivity()).pause();
        return true;
    }

    @Override
    public boolean stopVoice(Message message, String url) {
        // Same logging pattern as pauseVoice with type onlineStopClick; the player's current track
        // is stopped whatever url is passed.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "onlineStopClick");
        map.put("url", AudioPlayer.getInstance(mWRFragment.get().getActivity()).getUrlPlaying());
        map.put("msg", message.data.toString());
        if(YDCommonLogManager.getInstance() != null){
            YDCommonLogManager.getInstance().logWithActionName(mWRFragment.get().getActivity(), "VoiceError", map);
        }
        Log.i(TAG,"stopVoice");
        AudioPlayer.getInstance(mWRFragment.get().getActivity()).stop();
        return true;
    }

    /**
     * This and the image, login and share handlers below send no response on the message.
     */
    @Override
    public void chooseImage(Message message) {
        //do nothing
    }

    @Override
    public void uploadImage(Message message, String index, int count) {
        // do nothing
    }

    @Override
    public void downloadImage(Message message, String index, int count) {
        // do nothing
    }

    @Override
    public void login(Message message) {
        // do nothing
    }

    @Override
    public void share(Message message, ShareInfo shareInfo) {
        // do nothing
    }


    /**
     * No user or product info is supplied to the page.
     */
    @Override
    public UserInfo getUserInfo() {
        // do nothing
        return null;
    }


    @Override
    public ProductInfo getProductInfo() {
        return null;
    }

    /**
     * Logging, recording and image preview report false to signal they were not handled.
     */
    @Override
    public boolean rLog(String message) {
        return false;
    }


    @Override
    public boolean startRecord() {
        return false;
    }

    @Override
    public boolean stopRecord() {
        return false;
    }
    @Override
    public boolean previewImage(ImageInfo imageInfo) {
        return false;
    }

    @Override
    public void handleAjaxRequest(final Message message, AjaxInfo ajaxInfo) {
        // Null and synchronous requests are dropped with no response, and so is any type other
        // than exactly "GET" or "POST".
        if (ajaxInfo == null || !ajaxInfo.isAsync()) {
            return;
        }
        if ("GET".equals(ajaxInfo.getType())) {
            handleAjaxGet(message, ajaxInfo.getUrl(), ajaxInfo.getData());
        } else if ("POST".equals(ajaxInfo.getType())) {
            handleAjaxPost(ajaxInfo, message);
        }
    }

    @Override
    public boolean toast(String message, String type, int duration) {
        // Type and duration are ignored; the message is shown with the toaster's own length.
        Toaster.showMsg(mWRFragment.get().getActivity(),message);
        return true;
    }

    /**
     * The data object must convert to a flat string map; a syntax error answers with code 43004
     * before any request is made.
     */
    private void handleAjaxGet(final Message message, String url, JsonObject data) {

        Map<String, String> params;
        try {
            params = new Gson().fromJson(data, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            JsonObject object = new JsonObject();
            object.addProperty("code", 43004);
            object.addProperty("errMsg", "Unexpected code " + e.toString());
            mYDKManager.response(message, object);
            return;
        }
        String newUrl = WebviewUtils.getUrl(url, params);
        // The common info string is appended right after "?" if the URL lacks one, else straight
        // onto the end. So "/path" becomes "/path?" plus the info.
        final String finalNewUrl = newUrl.contains("?") ? newUrl + Env.agent().getCommonInfo() : newUrl + "?" + Env.agent().getCommonInfo();
        BaseRequest baseRequest = new BaseRequest() {
            @Override
            public String getURL() {
                return finalNewUrl;
            }

            @Override
            public Map<String, String> getHeaders() {
                Logcat.d(toString(), YDAccountInfoManager.getInstance().getCookieString());
                // Requests are sent with the account's cookie header.
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }

            @Override
            public int getMethod() {
                // GET
                return 0;
            }
        };
        VolleyManager.getInstance().doStringRequest(baseRequest, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String data) {
                Logcat.d(toString(), data);
                // The body is passed as a raw string under "data" in the ok object, not parsed as
                // JSON.
                JsonObject object = JsonUtils.makeOkJsonObject();
                object.addProperty("data", data);
                mYDKManager.response(message, object);
            }

            @Override
            public void onError(VolleyError volleyError) {
                Logcat.d(toString(), volleyError.toString());
                // Status-aware mapping happens in handleError, so 401/403 are told apart from
                // other failures.
                handleError(message, volleyError);
            }
        });
    }

    /**
     * POST URLs get the common info string but not the data merged as query parameters. Any
     * content type other than exactly "application/json" goes as a form post.
     */
    private void handleAjaxPost(final AjaxInfo ajaxInfo, final Message message) {
        String url = ajaxInfo.getUrl();
        final String finalNewUrl = url.contains("?") ? url + Env.agent().getCommonInfo() : url + "?" + Env.agent().getCommonInfo();
        if (!"application/json".equals(ajaxInfo.getContentType())) {
            handleAjaxPostString(message, finalNewUrl, ajaxInfo.getData());
        } else {
            BaseRequest baseRequest = new BaseRequest() {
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
                    return buildAjaxParam(ajaxInfo.getData());
                }

                @Override
                public int getMethod() {
                    // POST
                    return 1;
                }
            };
            // The data is reparsed from its string form into an org.json body; unparseable text
            // yields null from buildJson. getParams above also exposes the same data as a map.
            JSONObject jsonObject = buildJson(ajaxInfo.getData().toString());
            VolleyManager.getInstance().doJSONObjectRequest(baseRequest, jsonObject, new VolleyManager.Listener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JsonObject object = JsonUtils.makeOkJsonObject();
                    // The JSON response is sent back serialized to a string under "data".
                    object.addProperty("data", jsonObject.toString());
                    mYDKManager.response(message, object);
                }

                @Override
                public void onError(VolleyError volleyError) {
                    Log.d(toString(), volleyError.toString());
                    // Unlike GET, all POST failures map to 43004 with no 401/403 distinction.
                    JsonObject object = new JsonObject();
                    object.addProperty("code", 43004);
                    object.addProperty("errMsg", "Unexpected code " + volleyError.toString());
                    mYDKManager.response(message, object);
                }
            });
        }
    }

    /**
     * Returns null when the text is not a JSON object; the error is only logged.
     */
    private JSONObject buildJson(String js) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(js);
        } catch (Exception e) {
            Log.d(toString(), e.toString());
        }
        return jsonObject;
    }

    /**
     * Always returns a new, mutable map: null input gives an empty map, otherwise a copy of the
     * converted entries.
     */
    private Map<String, String> buildAjaxParam(JsonObject jsonObject) {
        Map<String, String> params = null;
        if (jsonObject != null) {
            params = new Gson().fromJson(jsonObject, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        Map<String, String> newParams = new HashMap<>();
        if (params != null) {
            newParams.putAll(params);
        }
        return newParams;
    }

    /**
     * The URL already carries the common info; the data travels as form parameters built by
     * buildAjaxParam.
     */
    private void handleAjaxPostString(final Message message, final String url, final JsonObject args) {
        BaseRequest baseRequest = new BaseRequest() {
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
        };
        VolleyManager.getInstance().doStringRequest(baseRequest, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String s) {
                // As with GET, the response text is returned unparsed under "data".
                JsonObject object = JsonUtils.makeOkJsonObject();
                object.addProperty("data", s);
                mYDKManager.response(message, object);
            }

            @Override
            public void onError(VolleyError volleyError) {
                Log.d(toString(), volleyError.toString());
                JsonObject object = new JsonObject();
                object.addProperty("code", 43004);
                object.addProperty("errMsg", "Unexpected code " + volleyError.toString());
                mYDKManager.response(message, object);
            }
        });
    }


    /**
     * Maps a failure to the page's error codes. 401 or 403 gives 43006, so 403 becomes code 43006
     * with errMsg "Unexpected code 403". Any other status gives 43004 with the status, and with no
     * response at all it gives 43004 with the error text.
     */
    private void handleError(Message message, VolleyError volleyError) {
        if (volleyError.networkResponse != null) {
            int code = volleyError.networkResponse.statusCode;
            if (code == 401 || code == 403) {
                String msg = String.valueOf(code);
                JsonObject object = new JsonObject();
                object.addProperty("code", 43006);
                object.addProperty("errMsg", "Unexpected code " + msg);
                mYDKManager.response(message, object);
            } else {
                JsonObject object = new JsonObject();
                object.addProperty("code", 43004);
                object.addProperty("errMsg", "Unexpected code " + String.valueOf(code));
                mYDKManager.response(message, object);
            }
        } else {
            JsonObject object = new JsonObject();
            object.addProperty("code", 43004);
            object.addProperty("errMsg", "Unexpected code " + volleyError.toString());
            mYDKManager.response(message, object);
        }
    }

    public Message getShareMessage() {
        return mMessage;
    }


}
