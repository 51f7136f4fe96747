/*
 * Subclasses the shared course bridge manager without adding anything, so the short-video page
 * gets exactly the inherited bridge behaviour.
 */
package com.youdao.ydtiku.ydk;

import android.content.Context;
import android.webkit.WebView;

import com.youdao.ydtiku.ydk.base.CourseBaseYDKManager;

public class ShortVideoYDKManager extends CourseBaseYDKManager {
    public ShortVideoYDKManager(Context activity, Object apiObject, WebView webView) {
        super(activity, apiObject, webView);
    }

}
