/*
 * Save-button handler that calls saveVide directly when storage permission is already held.
 * Otherwise it requests the permission and saves only after the request is granted.
 */
package com.youdao.ydtiku.activity

import android.app.Activity
import android.view.View
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener

class ShortVideoSucActivityRefreshViewSaveVideoClosure(
    private val activity: ShortVideoSucActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (PermissionHelper.hasStoragePermissions(activity)) {
            activity.saveVide()
        } else {
            PermissionHelper.requestStoragePermission(activity, object : PermissionRequestListener {
                override fun onGranted(requestActivity: Activity, requestCode: Int) {
                    activity.saveVide()
                }

                // On denial, and in the asked case, the handler does nothing, so the click ends
                // without saving or feedback.
                override fun onDenied(requestActivity: Activity, requestCode: Int) {
                }

                override fun onAsked(requestActivity: Activity, requestCode: Int) {
                }

            })
        }
    }

}
