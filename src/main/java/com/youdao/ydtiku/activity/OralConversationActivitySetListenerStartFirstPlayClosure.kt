/*
 * Starts the first video play when tapped, but only with record permission. If permission is
 * already held, playback starts at once; otherwise a permission request starts it when granted.
 * Each tap also sends a DialogueGoClick log with the activity's base map.
 */
package com.youdao.ydtiku.activity

import android.app.Activity
import android.view.View
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.Toaster

/**[录音]*/
internal class OralConversationActivitySetListenerStartFirstPlayClosure(val activity: OralConversationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PermissionHelper.hasRecordPermissions(activity)) {
            activity.videoControl(OralConversationActivity.VideoAction.FIRST_PLAY)
        } else {
            PermissionHelper.requestRecordPermission(activity, object : PermissionRequestListener {
                override fun onGranted(host: Activity?, requestCode: Int) {
                    activity.videoControl(OralConversationActivity.VideoAction.FIRST_PLAY)
                }

                // Both the asked and the denied outcomes show the same retry toast and start no
                // playback.
                override fun onAsked(host: Activity?, requestCode: Int) {
                    Toaster.showMsg(activity, "请打开录音权限后重试")
                }

                override fun onDenied(host: Activity?, requestCode: Int) {
                    Toaster.showMsg(activity, "请打开录音权限后重试")
                }
            })
        }
        // Runs on every tap whether or not playback starts, so it counts clicks rather than plays.
        YDCommonLogManager.getInstance().logWithActionName(activity, "DialogueGoClick", activity.getBaseMap())
    }

}
