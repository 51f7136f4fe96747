/*
 * Page-call manager for the question web view. onFilterClick invokes the page's
 * "wrongQuestionsFilter" handler with an OK object and no reply callback.
 */
package com.youdao.ydtiku.ydk;

import android.content.Context;
import android.webkit.WebView;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.ydtiku.ydk.base.CourseBaseYDKManager;

public class QuestionYDKManager extends CourseBaseYDKManager {

    public QuestionYDKManager(Context context, Object nativeApi, WebView webView) {
        super(context, nativeApi, webView);
    }

    //筛选
    public void onFilterClick(){
        callHandler("wrongQuestionsFilter", JsonUtils.makeOkJsonObject(), null);
    }
}
