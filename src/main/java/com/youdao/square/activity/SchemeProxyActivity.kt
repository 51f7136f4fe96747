package com.youdao.square.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.common.utils.DeeplinkFilterUtils

/**
 * Entry of the app's ydsquare:// links opened from outside: restarts the app from the splash with
 * the link, which the home then routes to its page, and closes at once.
 */
class SchemeProxyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.dataString?.let { url ->
            val deeplinkUrl = DeeplinkFilterUtils.getDeeplinkUrl(url)
            val pageCode = intent.data?.getQueryParameter("pageCode")?.toIntOrNull() ?: -1
            // entered by a link, not from the launcher icon: the home routes the link
            Consts.FROM_WHERE_ENTER_APP = 2
            JumpManager.startRootActivity(pageCode = pageCode, deeplinkUrl = deeplinkUrl)
        }
        finish()
    }
}
