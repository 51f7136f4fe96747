/*
 * Feeds LoginInterceptorImpl hand-made Postcards and records which callback it calls. The account
 * registered with YDAccountInfoManager is a stub whose login state is the `signedIn` field.
 * Flipping that field between calls shows the same path change from interrupt to continue.
 */
package com.youdao.square.common.router

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.base.YDBaseAccountInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The router's login check, as the router hands it each jump: the pages a guest may open go on,
 * any other page goes on only for a signed-in user and is interrupted (the login screen opens)
 * otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class LoginInterceptorImplTest {

    /**
     * Read on every `isLogin` call, so changing it affects the next decision without registering
     * the account again.
     */
    private var signedIn = false

    /**
     * Only `isLogin` and `getUserId` depend on `signedIn`. The other members return empty values.
     */
    private val account = object : YDBaseAccountInfo() {
        override fun isLogin() = signedIn
        override fun getUserId() = if (signedIn) "u1" else null
        override fun getOriginalUserId() = userId
        override fun getNickName() = ""
        override fun getUserImageUrl() = ""
        override fun getCookieString() = ""
        override fun getLoginCookie() = ""
        override fun getSessionCookie() = ""
        override fun getPersistCookie() = ""
        override fun getCookieHeader(): MutableMap<String, String> = mutableMapOf()
        override fun loginForResult(activity: Activity?, requestCode: Int) {}
    }

    /**
     * The group is the first path segment. "/go/activity/GoHomeActivity" splits into "", "go" and
     * the rest, giving group "go". "none" is returned if neither callback runs before `process`
     * returns.
     */
    private fun decide(path: String): String {
        var out = "none"
        LoginInterceptorImpl().process(Postcard(path, path.split("/")[1]), object : InterceptorCallback {
            override fun onContinue(postcard: Postcard?) { out = "continue" }
            override fun onInterrupt(exception: Throwable?) { out = "interrupt" }
        })
        return out
    }

    @Test
    fun guestPagesGoOnOthersNeedASignedInUser() {
        YDAccountInfoManager.setYdAccountInfo(account)
        assertEquals("continue", decide("/square/activity/SplashActivity"))
        assertEquals("continue", decide("/go/activity/GoHomeActivity"))
        assertEquals("continue", decide("/webview/activity/FullscreenWebviewActivity"))
        // For a guest, pages outside the allowed ones are interrupted. Signing in flips this same
        // path to continue below.
        assertEquals("interrupt", decide("/xiangqi/activity/CheckmateActivity"))
        assertEquals("interrupt", decide("/mall/activity/MyShopActivity"))
        signedIn = true
        assertEquals("continue", decide("/xiangqi/activity/CheckmateActivity"))
    }
}
