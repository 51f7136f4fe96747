/*
 * Forwards every ajax request to the base callback unchanged. The MOCK_EXAM_BASE_URL and empty-URL
 * checks only choose which identical super call returns first.
 */
package com.youdao.ydtiku.ydk;

import android.app.Activity;
import android.text.TextUtils;

import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.ydk.base.CourseBaseHandlerCallback;

public class MockExamHandlerCallback extends CourseBaseHandlerCallback {


    public MockExamHandlerCallback(Activity activity, YDKManager manager) {
        super(activity, manager);
    }

    @Override
    public void handleAjaxRequest(Message msg, AjaxInfo ajaxInfo) {
        if (!TextUtils.isEmpty(TikuConsts.MOCK_EXAM_BASE_URL) && ajaxInfo != null) {
            String originalUrl = ajaxInfo.getUrl();
            // An empty URL returns right after forwarding; a non-empty URL reaches the same super
            // call below with the same arguments.
            if (TextUtils.isEmpty(originalUrl)) {
                super.handleAjaxRequest(msg, ajaxInfo);
                return;
            }
        }
        super.handleAjaxRequest(msg, ajaxInfo);
    }
}
