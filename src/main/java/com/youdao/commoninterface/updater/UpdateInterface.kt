/*
 * Declares a single update check that takes an Activity, an ignoreInterval flag and an
 * UpdateListener callback.
 */
package com.youdao.commoninterface.updater

import android.app.Activity

interface UpdateInterface {

    fun checkUpdate(activity: Activity, ignoreInterval: Boolean, callback: UpdateListener)
}
