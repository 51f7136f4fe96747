/*
 * Builds explicit intents for the web view screen and the login screen and starts them, putting
 * optional arguments into extras under IntentConsts keys.
 */
package com.youdao.square.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.youdao.square.activity.WebviewActivity
import com.youdao.square.activity.login.LoginActivity
import com.youdao.square.common.constant.IntentConsts

object IntentManager {

    fun startWebviewActivity(context: Context, url: String, title: String? = null, isShowShare:Boolean = false, isShowToolbar:Boolean = false) {
        val intent = Intent(context, WebviewActivity::class.java)
        // The title extra is added only when a title is given, so with a null title the receiver
        // finds no WEB_TITLE key at all.
        title?.let {
            intent.putExtra(IntentConsts.WEB_TITLE, title)
        }
        intent.putExtra(IntentConsts.WEB_URL, url)
        intent.putExtra(IntentConsts.WEB_IS_SHOW_SHARE, isShowShare)
        intent.putExtra(IntentConsts.WEB_IS_SHOW_TOOLBAR, isShowToolbar)
        context.startActivity(intent)
    }

    /**
     * With no request code the login screen starts plainly; with one, its result returns to this
     * activity's onActivityResult under that code.
     */
    fun startLoginActivity(activity: Activity, requestCode: Int? = null) {
        if (requestCode==null) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), requestCode)
        }
    }


}
