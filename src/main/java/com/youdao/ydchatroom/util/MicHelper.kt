/*
 * Checks microphone and camera permissions and asks for whichever is missing, calling the caller's
 * listener once the needed ones are held. checkMicPermission covers camera-plus-record or
 * record-only depending on micType, and re-enters itself after a grant so each missing permission
 * is asked for in turn. checkRecordPermission covers record only and also reports failure.
 */
package com.youdao.ydchatroom.util

import android.app.Activity
import android.content.Context
import android.os.Build
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener

object MicHelper {

    fun checkMicPermission(context: Context, micType: Int, listener: OnMicPermissionHas) {
        // micType 1 needs both camera and record permission; any other value needs only record
        // permission.
        if (micType == 1) {//Camera
            if (PermissionHelper.hasCameraPermissions(context)
                    && PermissionHelper.hasRecordPermissions(context)) {
                listener.onSuccess()
            } else if (!PermissionHelper.hasCameraPermissions(context)) {
                PermissionHelper.requestCameraPermission(context, object : PermissionRequestListener {
                    override fun onGranted(activity: Activity?, requestCode: Int) {
                        // Re-running the whole check moves on to the next missing permission.
                        // Example with both missing: pass one asks for camera, the grant starts
                        // pass two, which asks for record, and that grant starts pass three, which
                        // finds both held and calls onSuccess.
                        checkMicPermission(context, micType, listener)
                    }

                    // Asked and denied results do nothing here, so the listener is not called in
                    // those cases.
                    override fun onAsked(activity: Activity?, requestCode: Int) {

                    }

                    override fun onDenied(activity: Activity?, requestCode: Int) {

                    }
                })
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionHelper.hasRecordPermissions(context)) {
                PermissionHelper.requestRecordPermission(context, object : PermissionRequestListener {
                    override fun onGranted(activity: Activity?, requestCode: Int) {
                        checkMicPermission(context, micType, listener)
                    }

                    override fun onAsked(activity: Activity?, requestCode: Int) {

                    }

                    override fun onDenied(activity: Activity?, requestCode: Int) {

                    }
                })
            }
        } else {//Record
            if (PermissionHelper.hasRecordPermissions(context)) {
                listener.onSuccess()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionHelper.requestRecordPermission(context, object : PermissionRequestListener {
                    override fun onGranted(activity: Activity?, requestCode: Int) {
                        // Success is reported directly on grant without another check, since
                        // record is the only permission needed on this path.
                        listener.onSuccess()
                    }

                    override fun onAsked(activity: Activity?, requestCode: Int) {

                    }

                    override fun onDenied(activity: Activity?, requestCode: Int) {

                    }
                })
            }
        }
    }

    /**
     * Unlike checkMicPermission, this reports failure: both an asked and a denied result call
     * onFail.
     */
    fun checkRecordPermission(context: Context, listener: OnMicPermissionListener) {

        if (PermissionHelper.hasRecordPermissions(context)) {
            listener.onSuccess()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.requestRecordPermission(context, object : PermissionRequestListener {
                override fun onGranted(activity: Activity?, requestCode: Int) {
                    listener.onSuccess()
                }

                override fun onAsked(activity: Activity?, requestCode: Int) {
                    listener.onFail()
                }

                override fun onDenied(activity: Activity?, requestCode: Int) {
                    listener.onFail()
                }
            })
        }
    }

    interface OnMicPermissionListener {
        fun onSuccess()
        fun onFail()
    }

    /**
     * Has only a success callback, because checkMicPermission never reports asked or denied
     * results.
     */
    interface OnMicPermissionHas {
        fun onSuccess()
    }
}
