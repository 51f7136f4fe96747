/*
 * Adapts the account SDK to the libraries' account interface. Each getter asks the user manager at
 * the moment of the call, so the values follow whoever is signed in then. Sign-in requests are
 * handed to the app's router.
 */
package com.youdao.square.common.component

import android.app.Activity
import com.youdao.commoninfo.info.base.YDBaseAccountInfo
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager

/**
 * The signed-in account as the libraries read it (YDAccountInfoManager): the account SDK's user
 * and cookies; signing in opens the app's login page.
 */
object SquareAccountInfo : YDBaseAccountInfo() {

    /**
     * This is a getter, not a stored field, so the user manager is looked up on every access with
     * whatever Consts.application holds at that time.
     */
    private val user get() = YDUserManager.getInstance(Consts.application)

    override fun isLogin(): Boolean = YDLoginManager.getInstance(Consts.application).isLogin()

    override fun getUserId(): String? = user.userId

    override fun getOriginalUserId(): String? = user.ydUserId

    override fun getNickName(): String? = user.nickname

    override fun getUserImageUrl(): String? = user.imageUrl

    override fun getCookieString(): String? = user.cookieString

    override fun getLoginCookie(): String? = user.loginCookie

    override fun getSessionCookie(): String? = user.sessionCookie

    override fun getPersistCookie(): String? = user.persistCookie

    override fun getCookieHeader(): MutableMap<String, String>? = user.cookieHeader

    /**
     * The activity and requestCode are passed unchanged to JumpManager, which opens the app's
     * login page.
     */
    override fun loginForResult(activity: Activity, requestCode: Int) {
        JumpManager.startLoginActivityForResult(activity, requestCode)
    }
}
