package com.youdao.square.activity

import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.square.R
import com.youdao.square.common.router.JumpManager
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.ydaccount.login.YDLoginManager

/**
 * 刷新 cookie 时调用
 */
class SplashActivityRefreshCookieListenerClosure internal constructor() : YDLoginManager.CookieListener {
    override fun onSuccess() {
        //刷新成功，不用做处理
    }

    override fun onFailureAndLoggedIn() {
    }

    /**
     * Cookie refresh failed, so the session is treated as expired.
     */
    override fun onFailure() {
        //刷新失败，已经过期，提示用户重新登录
        Toaster.show(R.string.login_expire)
        // Logout runs before the user info is cleared and the login screen opens. This way the
        // login screen does not start with stale credentials.
        YDLoginManager.getInstance(Env.context()).logout()
        UserInfo.getInstance(Env.context()).clear()
        YDCommonLogManager.getInstance().logOnlyName(Env.context(), "CookieExpire")
        JumpManager.startLoginActivity()
    }
}
