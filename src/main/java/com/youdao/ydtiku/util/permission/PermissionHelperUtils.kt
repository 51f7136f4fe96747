/*
 * Gets storage and recording permission one after the other and reports a single outcome through
 * PermissionGrantedRequestListener. Storage is always settled before recording is asked for.
 * Recording is requested only after storage is granted, or at once if storage is already held. A
 * denial or "asked" result from either request goes straight to the caller. A separate camera
 * check takes one path on Huawei ROMs and another everywhere else.
 */
package com.youdao.ydtiku.util.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener

class PermissionHelperUtils {

    /**
     * onGranted fires only once both permissions are held. onDenied and onAsked pass on whichever
     * request produced them.
     */
    interface PermissionGrantedRequestListener {
        fun onGranted()

        fun onDenied()

        fun onAsked()
    }

    companion object {
        @JvmStatic
        fun getStorageAndRecordPermission(context: Context, permissionGrantedRequestListener: PermissionGrantedRequestListener) {
            // If both permissions are held, the result comes back at once. If storage is missing,
            // storage is requested first. If only recording is missing, the storage step is
            // skipped.
            if (PermissionHelper.hasStoragePermissions(context) && PermissionHelper.hasRecordPermissions(context)) {
                //拿到无须动态申请
                permissionGrantedRequestListener.onGranted()
            } else if (!PermissionHelper.hasStoragePermissions(context)) {
                PermissionHelper.requestStoragePermission(context, object : PermissionRequestListener {
                    override fun onGranted(activity: Activity, requestCode: Int) {
                        // Chaining the record request here means it is never shown while storage
                        // is still undecided.
                        getRecordPermission(context, permissionGrantedRequestListener)
                    }

                    override fun onAsked(activity: Activity, requestCode: Int) {
                        permissionGrantedRequestListener.onAsked()
                    }

                    override fun onDenied(activity: Activity, requestCode: Int) {
                        permissionGrantedRequestListener.onDenied()
                    }
                })
            } else {
                getRecordPermission(context, permissionGrantedRequestListener)
            }
        }

        /**
         * This helper also grants at once when recording is already held, so callers need no check
         * of their own.
         */
        private fun getRecordPermission(context: Context, permissionGrantedRequestListener: PermissionGrantedRequestListener) {
            if (!PermissionHelper.hasRecordPermissions(context)) {
                PermissionHelper.requestRecordPermission(context, object : PermissionRequestListener {
                    override fun onGranted(activity: Activity, requestCode: Int) {
                        permissionGrantedRequestListener.onGranted()
                    }

                    override fun onAsked(activity: Activity, requestCode: Int) {
                        permissionGrantedRequestListener.onAsked()
                    }

                    override fun onDenied(activity: Activity, requestCode: Int) {
                        permissionGrantedRequestListener.onDenied()
                    }
                })
            } else {
                permissionGrantedRequestListener.onGranted()
            }
        }

        fun checkCameraPermission(context: Context): Boolean {
            return if (RomUtils.checkIsHuaweiRom()) {
                PermissionHelper.checkPermissons(context, Manifest.permission.CAMERA)
            } else {
                PermissionHelper.hasCameraPermissions(context)
            }
        }

    }
}
