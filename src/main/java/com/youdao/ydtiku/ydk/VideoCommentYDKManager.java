/*
 * Extends the voice-correction manager with a "refreshComment" event sent to the web page through
 * callHandler.
 */
package com.youdao.ydtiku.ydk;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.JsonUtils;

public class VideoCommentYDKManager extends CorrectVoiceYDKManager {

    public VideoCommentYDKManager(Context activity, Object apiObject, WebView webView) {
        super(activity, apiObject, webView);
    }

    public void refreshComment(String commentId) {
        JsonObject jsonObject = JsonUtils.makeOkJsonObject();
        // A null or empty commentId leaves the key out, and only the base JSON object is sent.
        if(!TextUtils.isEmpty(commentId)){
            jsonObject.addProperty("commentId",commentId);
        }
        callHandler("refreshComment", jsonObject, null);
    }

}
