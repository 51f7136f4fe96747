/*
 * Rewrites ajax URLs toward one of two configured hosts before handing the request to the base
 * class. URLs containing "/tiku" get the scheme and host of QUESTION_BASE_URL, and all others get
 * those of TIKU_COMMON_BASE_URL. The AjaxInfo is changed in place.
 */
package com.youdao.ydtiku.ydk;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.ydk.base.CourseBaseHandlerCallback;

public class QuestionHandlerCallback extends CourseBaseHandlerCallback {

    public QuestionHandlerCallback(Activity activity, YDKManager manager) {
        super(activity, manager);
    }


    @Override
    public void handleAjaxRequest(Message msg, AjaxInfo ajaxInfo) {
        String originalUrl;
        Uri cswUri, originUri;
        // An empty QUESTION_BASE_URL disables both branches, so TIKU_COMMON_BASE_URL is not used
        // for other URLs either.
        if (!TextUtils.isEmpty(TikuConsts.QUESTION_BASE_URL) && ajaxInfo != null) {
            originalUrl = ajaxInfo.getUrl();
            if (TextUtils.isEmpty(originalUrl)) {
                super.handleAjaxRequest(msg, ajaxInfo);
                return;
            }
            if (originalUrl.contains("/tiku"))
            {
                cswUri = Uri.parse(TikuConsts.QUESTION_BASE_URL);
                originUri = Uri.parse(originalUrl);
                if  (originUri != null && cswUri != null) {
                    // Only the scheme and host are swapped; the path and query are kept as they
                    // are, as in the other callbacks.
                    originalUrl = originUri.buildUpon().scheme(cswUri.getScheme())
                            .encodedAuthority(cswUri.getEncodedAuthority()).build().toString();
                    ajaxInfo.setUrl(originalUrl);
                }
            }
            else
            {
                // With no common base URL, URLs without "/tiku" are passed on unchanged.
                if (!TextUtils.isEmpty(TikuConsts.TIKU_COMMON_BASE_URL))
                {
                    cswUri = Uri.parse(TikuConsts.TIKU_COMMON_BASE_URL);
                    originUri = Uri.parse(originalUrl);
                    if  (originUri != null && cswUri != null) {
                        originalUrl = originUri.buildUpon().scheme(cswUri.getScheme())
                                .encodedAuthority(cswUri.getEncodedAuthority()).build().toString();
                        ajaxInfo.setUrl(originalUrl);
                    }
                }
            }
        }
        // Every path except the empty-URL early return reaches this single call.
        super.handleAjaxRequest(msg, ajaxInfo);
    }

}
