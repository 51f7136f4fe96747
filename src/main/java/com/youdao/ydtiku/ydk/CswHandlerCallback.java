/*
 * Handles bridge calls from a web page: recording, login, log upload, and ajax URL rewriting
 * toward the host configured in CSW_BASE_URL. handleAjaxRequest edits the AjaxInfo in place and
 * then passes it to the base class, which receives the request whether or not it was rewritten.
 * Recording stops any playback first and reports the recorded local id back through YDKManager.
 * The fields are protected, so subclasses such as ShortVideoHandlerCallback can use them.
 */
package com.youdao.ydtiku.ydk;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.manager.AudioRecordManager;
import com.youdao.ydtiku.ydk.base.CourseBaseHandlerCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CswHandlerCallback extends CourseBaseHandlerCallback {
    private static final String TAG = "CswHandlerCallback";
    protected YDKManager mYDKManager;
    protected Activity mActivity;

    public CswHandlerCallback(Activity activity, YDKManager manager) {
        super(activity, manager);
        mYDKManager = manager;
        mActivity = activity;
    }

    @Override
    public boolean startRecord() {
        try {
            AudioPlayer.getInstance(mActivity).stop();
            // The page is told that the previous track ended before recording begins; any failure
            // here returns false.
            mYDKManager.onVoicePlayEnd(AudioPlayer.getInstance(mActivity).getUrlPlaying());
            AudioRecordManager.getInstance(mActivity).start(new AudioRecordManager.RecorderListener() {

                @Override
                public void onRecordFinish(String localId) {
                    mYDKManager.onVoiceRecordEnd(localId);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Start record error " + e);
            return false;
        }

        return true;
    }

    @Override
    public boolean stopRecord() {
        AudioRecordManager.getInstance(mActivity).stop();
        return true;
    }

    @Override
    public void handleAjaxRequest(Message msg, AjaxInfo ajaxInfo) {
        String originalUrl;
        Uri cswUri, originUri;
        // With no configured base URL or no ajaxInfo, the request is passed on unchanged.
        if (!TextUtils.isEmpty(TikuConsts.CSW_BASE_URL) && ajaxInfo != null) {
            originalUrl = ajaxInfo.getUrl();

            // An empty URL, or one containing either listed substring, returns early, so the base
            // is called exactly once on every path.
            if (TextUtils.isEmpty(originalUrl) || originalUrl.contains("/course/exercise") || originalUrl.contains("learn.example")) {
                //不替换 /exercise 地址
                super.handleAjaxRequest(msg, ajaxInfo);
                return;
            }
            cswUri = Uri.parse(TikuConsts.CSW_BASE_URL);
            originUri = Uri.parse(originalUrl);
            if  (originUri != null && cswUri != null) {
                // Only the scheme and authority parts are swapped; path, query and fragment stay as they are.
                originalUrl = originUri.buildUpon().scheme(cswUri.getScheme())
                        .encodedAuthority(cswUri.getEncodedAuthority()).build().toString();
                ajaxInfo.setUrl(originalUrl);
            }
        }
        super.handleAjaxRequest(msg, ajaxInfo);
    }

    @Override
    public void login(Message message) {
        if (YDAccountInfoManager.getInstance() != null) {
            // Does nothing when the account manager instance is null; the login result comes back
            // to the activity under request code 20004.
            YDAccountInfoManager.getInstance().loginForResult(mActivity, 20004);
        }
    }


    /**
     * 日志上传
     *
     * @param jsonLog
     * @return 始终返回 true
     */
    @Override
    public boolean rLog(String jsonLog) {
        try {
            Log.i(TAG, "rLog jsonLog " + jsonLog);
            Map<String, String> logMap = new HashMap<String, String>();
            JSONObject logJson = new JSONObject(jsonLog);
            Iterator<String> iter = logJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // Non-string values are turned into their string form, for example 3 becomes "3",
                // so every entry in the map is a string.
                String value = logJson.optString(key, null);
                logMap.put(key, value);
            }
            if (YDCommonLogManager.getInstance() != null) {
                YDCommonLogManager.getInstance().logMap(mActivity, logMap);
            }
        } catch (JSONException e) {
            // Invalid JSON is only printed, and no map reaches the log manager.
            e.printStackTrace();
        }
        return true;
    }


}
