/*
 * Permission listener that runs the stored action only when permission is granted; the asked and
 * denied callbacks do nothing, so the action does not run in those cases.
 */
package com.youdao.ydliveplayer.activity

import android.app.Activity
import com.youdao.support.permission.PermissionRequestListener

class YDLiveActivity2CheckCorpPermissionClosure internal constructor(
    private val action: () -> Unit
) : PermissionRequestListener {
    override fun onGranted(activity: Activity, requestCode: Int) {
        action.invoke()
    }

    override fun onAsked(activity: Activity, requestCode: Int) {

    }

    override fun onDenied(activity: Activity, requestCode: Int) {

    }
}
