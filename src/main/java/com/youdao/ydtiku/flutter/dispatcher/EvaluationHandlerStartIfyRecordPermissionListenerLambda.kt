/*
 * Handles the outcome of the microphone-permission request made before an iFlytek recording. If
 * permission is granted, it starts recording under the Flutter call's recordId and replies with
 * the handler's OK JSON. If permission is refused, or the user is still being asked, it replies
 * with the error JSON and shows the permission-denied toast.
 */
package com.youdao.ydtiku.flutter.dispatcher

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.Toaster
import com.youdao.ydtiku.R
import com.youdao.ydtiku.manager.XFEvaluationManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class EvaluationHandlerStartIfyRecordPermissionListenerLambda(private val activity: AppCompatActivity,
        private val handler: EvaluationHandler,
        private val call: MethodCall,
        private val channelResult: MethodChannel.Result
    ) : PermissionRequestListener {
        override fun onGranted(permissionActivity: Activity, requestCode: Int) {
            // A missing recordId becomes an empty string, and recording still starts with it.
            val recordId = call.argument<String>("recordId") ?: ""
            XFEvaluationManager.getInstance(activity).startRecord(recordId)
            // The OK reply follows as soon as startRecord returns; nothing here waits for the
            // recording to end.
            channelResult.success(handler.makeOkJson().toString())
        }

        /**
         * The asked state is treated exactly like a denial.
         */
        override fun onAsked(permissionActivity: Activity, requestCode: Int) {
            channelResult.success(handler.makeErrorJson().toString())
            Toaster.show(activity, R.string.voice_permission_denied)
        }

        override fun onDenied(permissionActivity: Activity, requestCode: Int) {
            channelResult.success(handler.makeErrorJson().toString())
            Toaster.show(activity, R.string.voice_permission_denied)
        }

    }
