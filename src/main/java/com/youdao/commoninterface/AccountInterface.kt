/*
 * Account actions: logging out, clearing log-server parameters and account state.
 */
package com.youdao.commoninterface

import android.app.Activity

interface AccountInterface {
    fun logout(activity: Activity)

    fun logoutWithoutFinish(activity: Activity)

    fun clearLogServerParams()

    fun clear(activity: Activity)
}
