/*
 * Sends data from the study-report screen to its web page through the inherited callHandler. It
 * builds a JSON object from makeOkJsonObject, adds the report fields, and passes it under the
 * "onQrCodeGet" name.
 */
package com.youdao.ydtiku.ydk;

import android.content.Context;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.ydtiku.ydk.base.CourseBaseYDKManager;

public class StudyReportYDKManager extends CourseBaseYDKManager {

    private static final String GET_REPORT_QR_CODE = "onQrCodeGet";

    public StudyReportYDKManager(Context activity, Object apiObject, WebView webView) {
        super(activity, apiObject, webView);
    }

    public void getStudyReportQRCode(String id, String url, int referralId) {
        JsonObject jsonObject = JsonUtils.makeOkJsonObject();
        jsonObject.addProperty("url", url);
        jsonObject.addProperty("userId", id);
        // The referral id is sent as a string, so 42 arrives as "42" rather than as a JSON number.
        jsonObject.addProperty("referralId", Integer.toString(referralId));
        callHandler(GET_REPORT_QR_CODE, jsonObject, null);
    }
}
