/*
 * Adds native-to-page calls for the voice-correction page. Each call invokes a named JavaScript
 * handler through the inherited callHandler.
 */
package com.youdao.ydtiku.ydk;

import android.content.Context;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.handler.ResponseCallback;
import com.youdao.ydtiku.ydk.base.CourseBaseYDKManager;

public class CorrectVoiceYDKManager extends CourseBaseYDKManager {

    /**
     * Names of the page-side handlers that the methods below invoke.
     */
    private final static String ANSWER_COMPLETE = "answerComplete";
    private static final String VOICE_START = "recordStart";
    private static final String ON_BACK = "onBack";

    public CorrectVoiceYDKManager(Context context, Object nativeApi, WebView webView) {
        super(context, nativeApi, webView);
    }

    public void answerComplete(JsonObject data) {
        callHandler(ANSWER_COMPLETE, data, null);
    }

    public void recordStart() {
        // Sends a standard OK object and no reply callback, so the page's answer is not read.
        callHandler(VOICE_START, JsonUtils.makeOkJsonObject(), null);
    }

    public void performOnBack() {
        JsonObject json = new JsonObject();
        // Unlike the other calls, this one passes an empty object and a callback that ignores
        // whatever the page replies.
        callHandler(ON_BACK, json, new ResponseCallback(){
            @Override
            public void onCallback(JsonObject data) {
                //do nothing
            }
        });
    }
}
