/*
 * Copies the signed-in user's login cookies into two cookie stores so that later requests carry
 * them. addCookie splits the account's cookie string on semicolons and stores each piece in
 * YDCookieManager under one fixed URL. syncKeCookie writes the session and login cookie values
 * into the WebView CookieManager for a fixed list of hosts. The two methods share no state and may
 * be called in either order.
 */
package com.youdao.square.common.utils

import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.common.constant.Consts
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.ydinternet.cookie.YDCookieManager

object CookieUtils {
    fun addCookie() {
        // Nothing is stored when there is no user manager or its cookie string is null or empty;
        // the instance is fetched again on each use rather than kept in a local.
        if (YDUserManager.getInstance(Consts.application) != null && !TextUtils.isEmpty(YDUserManager.getInstance(
                Consts.application
            ).cookieString)
        ) {
            val cookieString = YDUserManager.getInstance(Consts.application).cookieString

            // Pieces are passed exactly as split, so for "a=1; b=2" the second piece keeps its
            // leading space: " b=2".
            cookieString.split(";").apply {
                if (isNotEmpty()) {
                    forEach {
                        YDCookieManager.getInstance().put("http://app.example", it)
                    }
                }
            }
        }
    }

    fun syncKeCookie() {
        try {
            // The sync manager is created before any cookie is set. Any exception in this block is
            // printed, and the setCookie calls after it are skipped.
            CookieSyncManager.createInstance(Consts.application)
            CookieManager.getInstance().apply {
                // Every host gets the same pair of cookies, DICT_SESS and DICT_LOGIN. Their values
                // are read fresh from YDAccountInfoManager on each call, so calling this again
                // after login refreshes them.
                setCookie(".app.example", "DICT_SESS=" + YDAccountInfoManager.getInstance().sessionCookie)
                setCookie(".app.example", "DICT_LOGIN=" + YDAccountInfoManager.getInstance().loginCookie)
                setCookie("dev01.corp.app.example:24770", "DICT_SESS=" + YDAccountInfoManager.getInstance().sessionCookie)
                setCookie("dev01.corp.app.example:24770", "DICT_LOGIN=" + YDAccountInfoManager.getInstance().loginCookie)
                setCookie("gateway-test.inner.app.example", "DICT_SESS=" + YDAccountInfoManager.getInstance().sessionCookie)
                setCookie("gateway-test.inner.app.example", "DICT_LOGIN=" + YDAccountInfoManager.getInstance().loginCookie)
                setCookie("web-test-dev.app.example", "DICT_SESS=" + YDAccountInfoManager.getInstance().sessionCookie)
                setCookie("web-test-dev.app.example", "DICT_LOGIN=" + YDAccountInfoManager.getInstance().loginCookie)
                setCookie("gateway-pre.inner.app.example", "DICT_SESS=" + YDAccountInfoManager.getInstance().sessionCookie)
                setCookie("gateway-pre.inner.app.example", "DICT_LOGIN=" + YDAccountInfoManager.getInstance().loginCookie)
                setCookie("web-test-prod.app.example", "DICT_SESS=" + YDAccountInfoManager.getInstance().sessionCookie)
                setCookie("web-test-prod.app.example", "DICT_LOGIN=" + YDAccountInfoManager.getInstance().loginCookie)
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }
}
