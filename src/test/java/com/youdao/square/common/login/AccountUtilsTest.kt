/*
 * Fills each place a signed-in user leaves data, namely the account manager, saved UserInfo, a
 * bind-phone preference, a WebView cookie and the log tracker's common parameters. It then calls
 * AccountUtils.logout once and checks every one of them. The log config points its default server
 * at the local server of ShopTestEnv. Teardown clears that config before tearing the environment
 * down.
 */
package com.youdao.square.common.login

import android.webkit.CookieManager
import com.youdao.logstats.manager.LogConfig
import com.youdao.logstats.manager.YDLogManager
import com.youdao.logstats.model.Server
import com.youdao.square.ShopTestEnv
import com.youdao.square.userinfo.UserConsts
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Logging out, as the settings, account-cancel and login screens call it: nothing of the signed-in
 * user stays behind.
 */
@RunWith(RobolectricTestRunner::class)
class AccountUtilsTest {

    @Before
    fun setUp() {
        // Runs first because the log config below is built from its app and server.
        ShopTestEnv.setUp()
        // the log tracker as the app's start leaves it, with the signed-in user's common parameters
        YDLogManager.mConfig = LogConfig.Builder(ShopTestEnv.app)
            .setDefaultServer(Server(ShopTestEnv.server.url("/log").toString())).build()
    }

    @After
    fun tearDown() {
        YDLogManager.mConfig = null
        ShopTestEnv.tearDown()
    }

    @Test
    fun logoutForgetsTheAccountTheUserAndTheirCookies() {
        val users = YDUserManager.getInstance(ShopTestEnv.app)
        users.update("zhang@163.com", "yd1", "u1", "p1", "s1", "l1", "urstoken")
        UserInfo.getInstance().userId = "u1"
        UserInfo.getInstance().saveToSp()
        PreferenceUtil.putString("bind_phone", "13800000000")
        CookieManager.getInstance().setCookie("https://page.example", "DICT_SESS=s1")
        // The test keeps this map and reads it after logout, so the checks pass only if logout
        // changes this same map.
        val params = YDLogManager.mConfig.servers["com.youdao.logstats.default_server"]!!.params
        params["userid"] = "u1"
        params["vip"] = "1"
        // "app" is not tied to the user, so logout must keep it.
        params["app"] = "square"

        AccountUtils.logout()

        assertFalse(YDLoginManager.getInstance(ShopTestEnv.app).isLogin)
        // The cookie string becomes empty, not null.
        assertEquals("", users.cookieString)
        assertNull(UserInfo.getInstance().userId)
        assertNull(PreferenceUtil.getString(UserConsts.USER_INFO, null))
        assertNull(PreferenceUtil.getString("bind_phone", null))
        assertFalse(CookieManager.getInstance().hasCookies())
        // the logs after the logout carry no user, and say so
        assertFalse(params.containsKey("userid") || params.containsKey("vip"))
        assertEquals("未登录", params["login_status"])
        assertTrue(params.containsKey("app"))
    }
}
