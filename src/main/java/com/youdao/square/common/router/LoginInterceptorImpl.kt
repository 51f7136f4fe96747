/*
 * An ARouter interceptor that lets a fixed list of route paths through unconditionally. Every
 * other path continues only when the account manager reports a logged-in user; otherwise
 * navigation is interrupted.
 */
package com.youdao.square.common.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.youdao.commoninfo.info.YDAccountInfoManager

class LoginInterceptorImpl : IInterceptor {

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Pages that can be opened without being logged in
        when (postcard?.path) {
            "/square/activity/SplashActivity",
            "/chess/activity/ChessHomeActivity",
            "/xiangqi/activity/XiangQiHomeActivity",
            "/square/activity/login/LoginActivity",
            "/square/activity/CommonHomeActivity",
            "/webview/activity/ToolbarWebviewActivity",
            "/square/activity/FeedbackActivity",
            "/webview/activity/FullscreenWebviewActivity",
            "/go/activity/GoHomeActivity",
            "/square/activity/SettingsActivity" -> {
                callback?.onContinue(postcard)
                // Returning here keeps the login check below from issuing a second callback for a
                // listed path.
                return
            }
        }
        if (YDAccountInfoManager.getInstance().isLogin) {
            callback?.onContinue(postcard)
        } else {
            // A null postcard or path matches no listed entry, so it reaches this check too. The
            // interruption is reported to the navigation callback.
            callback?.onInterrupt(null)
        }
    }

    /**
     * Nothing is prepared here; process reads the login state fresh on each call.
     */
    override fun init(context: Context?) {

    }
}
