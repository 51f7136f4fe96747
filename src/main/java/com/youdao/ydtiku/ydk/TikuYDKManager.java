/*
 * Sends tiku events from the native side to the web page. Each method builds a JSON object and
 * passes it to the inherited callHandler under an event name.
 */
package com.youdao.ydtiku.ydk;

import android.content.Context;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.ydtiku.interfaces.TikuRegisterInterface;
import com.youdao.ydtiku.ydk.base.CourseBaseYDKManager;

public class TikuYDKManager extends CourseBaseYDKManager {
    private static final String ON_BACK = "onBack";
    public static final String ON_RELOAD = "onReload";
    private static final String ON_ANSWER_CARD_CLICKED="onAnswerCardClicked";
    private static final String REMOVE_LOGIC_RECORD = "removeLogicRecord";
    private static final String ON_RECORD_CLOSE = "onRecordClose";
    /**
     * Static, so a single instance set by initRegister is shared by every manager. It stays null
     * until initRegister is called.
     */
    private static TikuRegisterInterface registerInterface;

    public TikuYDKManager(Context activity, Object apiObject, WebView webView) {
        super(activity, apiObject, webView);
    }


    public static void initRegister(TikuRegisterInterface tikuRegisterInterface){
        registerInterface = tikuRegisterInterface;
    }

    public static TikuRegisterInterface getRegisterInterface(){
        return registerInterface;
    }

    /**
     * Parameter names differ from the JSON keys. audioTitle goes out as "questionId", audioId as
     * "storeId" and savePath as "audioUrl".
     */
    public void onRecordClose(String audioTitle, String audioId, String savePath, int duration, String result){
        JsonObject jsonObject = JsonUtils.makeOkJsonObject();
        jsonObject.addProperty("questionId",audioTitle);
        jsonObject.addProperty("storeId",audioId);
        jsonObject.addProperty("audioUrl",savePath);
        jsonObject.addProperty("duration",duration);
        jsonObject.addProperty("result",result);

        callHandler(ON_RECORD_CLOSE, jsonObject, null);
    }

    /**
     * Sends no data beyond the base JSON object from makeOkJsonObject.
     */
    public void removeLogicRecord(){
        JsonObject jsonObject = JsonUtils.makeOkJsonObject();
        callHandler(REMOVE_LOGIC_RECORD, jsonObject, null);
    }
}
