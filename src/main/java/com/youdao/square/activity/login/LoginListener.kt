/*
 * Adapts the account SDK's login callback to two chainable lambdas. Errors are logged and passed
 * to the failure lambda. A non-null success response has any non-blank data.phone saved as the
 * bound phone, in preferences and in the user manager, before the raw response reaches the success
 * lambda.
 */
package com.youdao.square.activity.login

import com.youdao.commoninfo.Env
import com.youdao.square.base.utils.LogUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.internet.LoginException
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import org.json.JSONObject

class LoginListener(private val loginType: LoginType) : YDLoginManager.LoginListener<String> {

    /**
     * Both handlers default to no-ops, so SDK events are still accepted when no handler was set.
     */
    private var mOnLoginSuccess: (String) -> Unit = {}
    private var mOnLoginFailed: (LoginException?) -> Unit = {}

    override fun onError(exception: LoginException?) {
        LogUtils.httpDebug(
            "login",
            "错误",
            exception?.errorMessage.toString()
        )

        mOnLoginFailed.invoke(exception)
    }

    override fun onSuccess(response: String?) {
        // A null response ends here, and neither handler is called.
        if (response == null) {
            return
        }
        // The org.json constructor throws on a body that is not a JSON object, so the success
        // handler is never reached; a missing data object leaves the phone empty.
        val jsonObject = JSONObject(response).optJSONObject("data")
        val phone = jsonObject?.optString("phone") ?: ""
        if (phone.isNotBlank()) {
            PreferenceUtil.putString("bind_phone", phone)
            YDUserManager.getInstance(Env.context()).updateBindInfo(phone)
        }

        mOnLoginSuccess.invoke(response)
    }

    override fun onSSOComplete() {
    }

    /**
     * Returns this so handlers can be chained, as in onLoginSuccess {...}.onLoginFailed {...}.
     */
    fun onLoginSuccess(onLoginSuccess: (String) -> Unit): LoginListener {
        mOnLoginSuccess = onLoginSuccess
        return this
    }

    fun onLoginFailed(onLoginFailed: (LoginException?) -> Unit): LoginListener {
        mOnLoginFailed = onLoginFailed
        return this
    }
}
