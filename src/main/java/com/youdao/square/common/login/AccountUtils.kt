/*
 * Signs the user out of each client-side service in turn: online status, the account SDK, WebView
 * cookies, saved user info and flags, logging parameters, push and the customer-service SDK.
 * logout is the only public entry, and it ends by calling clearWebviewData, so WebView databases,
 * cookies and web storage are wiped last. Only the first cookie removal is guarded; an exception
 * from any other step leaves logout early and skips the steps after it.
 */
package com.youdao.square.common.login

import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import com.qiyukf.unicorn.api.Unicorn
import com.youdao.commoninfo.Env
import com.youdao.logstats.manager.YDLogManager
import com.youdao.logstats.manager.YDLogTracker
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.net.OnlineStatusManager
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydpush.pushcore.YDPush

/**
 * 账户相关操作工具类
 */
object AccountUtils {
    /**
     * 登出
     */
    @JvmStatic
    fun logout() {

        OnlineStatusManager.logout()

        // 退出有道账号登录
        YDLoginManager.getInstance(Env.context()).logout()

        // 清除webview的cookie
        try {
            // Wrapped so that a WebView cookie failure is only printed, and logout still goes on
            // to clear user info, logging and push state.
            CookieManager.getInstance().removeAllCookie()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 清空用户信息
        UserInfo.getInstance(Env.context()).clear()
        PreferenceUtil.remove("bind_phone")
        PreferenceUtil.remove("DEV_MODE_VISITOR_LGOIN")

        // Later log events carry login_status set to the not-logged-in value.
        LogUtils.addCommonParams("login_status" to "未登录")

        // The same thirteen user fields are stripped from two logging configs, the tracker's and
        // the manager's, each looked up under the default server key. A field added to one list
        // must also be added to the other, or that config keeps sending it.
        val server = YDLogTracker.getLogConfig().servers["com.youdao.logstats.default_server"]
        if (server != null && server.params != null) {
            server.params.remove("user_weiqi_status")
            server.params.remove("user_weiqi_level")
            server.params.remove("userid")
            server.params.remove("username")
            server.params.remove("user_chess_status")
            server.params.remove("user_chess_level")
            server.params.remove("user_xiangqi_level")
            server.params.remove("first_source")
            server.params.remove("new_or_old")
            server.params.remove("vip")
            server.params.remove("first_chess")
            server.params.remove("vip_outvendor")
            server.params.remove("user_age")
        }
        val managerServer = YDLogManager.mConfig.servers["com.youdao.logstats.default_server"]
        managerServer?.params?.apply {
            remove("user_weiqi_status")
            remove("user_weiqi_level")
            remove("userid")
            remove("username")
            remove("user_chess_status")
            remove("user_chess_level")
            remove("user_xiangqi_level")
            remove("first_source")
            remove("new_or_old")
            remove("vip")
            remove("first_chess")
            remove("vip_outvendor")
            remove("user_age")
        }

        YDPush.logout()
        // 注销七鱼信息
        Unicorn.logout()

        // 清除webview的缓存
        clearWebviewData()

    }

    /**
     * 清除webview缓存
     */
    private fun clearWebviewData() {
        Env.context().deleteDatabase("webview.db")
        Env.context().deleteDatabase("webviewCache.db")

        CookieSyncManager.createInstance(Env.context())
        val cookieManager = CookieManager.getInstance()
        if (cookieManager != null) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            // flush writes the removals to storage rather than leaving them only in memory.
            cookieManager.flush()
        }

        WebStorage.getInstance().deleteAllData()
    }

}
