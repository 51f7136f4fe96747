package com.youdao.square.activity

import android.content.Intent
import android.net.Uri

/**
 * 跳转百度
 *
 */
internal class DevModeActivitySetUpDataDeeplinkTestSystemBrowserClosure(private val activity: DevModeActivity) : () -> Unit{
    override fun invoke() {
        // Opens the page with ACTION_VIEW, which hands it to whichever app handles the link.
        val uri = Uri.parse("https://www.baidu.com")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The activity's own context starts the intent, so no new-task flag is set.
        activity.startActivity(intent)
    }

}
