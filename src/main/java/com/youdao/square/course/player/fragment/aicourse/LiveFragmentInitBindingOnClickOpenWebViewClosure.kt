/*
 * Opens a web view at the given url, but only when the app may draw overlays.
 */
package com.youdao.square.course.player.fragment.aicourse

import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.youdao.router.JumpRouterManager

class LiveFragmentInitBindingOnClickOpenWebViewClosure(private val url: String?) : (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) {
        // On API 23 and above, a missing overlay permission ends the call with no page opened.
        // Older versions open the page directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                return
            }
        }
        JumpRouterManager.getInstance().startWebViewActivity(activity, url)
    }
}
