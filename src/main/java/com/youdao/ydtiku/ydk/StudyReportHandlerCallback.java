/*
 * Wraps the inherited course handler callback for the study-report page and keeps its own
 * references to the activity and bridge manager it was built with.
 */
package com.youdao.ydtiku.ydk;

import android.app.Activity;

import com.youdao.jssdk.YDKManager;
import com.youdao.ydtiku.ydk.base.CourseBaseHandlerCallback;

public class StudyReportHandlerCallback extends CourseBaseHandlerCallback {
    private Activity mActivity;
    private YDKManager  mYDKManager;

    public StudyReportHandlerCallback(Activity activity, YDKManager ydkManager) {
        super(activity, ydkManager);
        mActivity = activity;
        mYDKManager = ydkManager;
    }
}
