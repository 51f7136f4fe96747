/*
 * Sets up the NIM instant-messaging client and logs the current user into it. Building the single
 * instance registers the push handler, initializes the UI kit with a cache directory, applies the
 * notification setting and runs NIMInitManager. The login path runs setAccountInfo, then
 * getIMToken and then doLogin. setAccountInfo supplies the cookie headers, and getIMToken sends
 * them to fetch an IMToken over HTTP. getIMToken stores the token in imTOKEN and Preferences, then
 * calls doLogin to log in through AuthService. logout ends the SDK session and clears the stored
 * account and token.
 */
package com.youdao.ydim

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.base.YDBaseAccountInfo
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydim.config.IMHttpConsts
import com.youdao.ydchatroom.model.IMToken
import com.youdao.ydim.config.preference.Preferences
import com.youdao.ydim.config.preference.UserPreferences
import com.youdao.ydim.event.DemoOnlineStateContentProvider
import com.youdao.ydim.mixpush.DemoMixPushMessageHandler
import com.youdao.ydim.mixpush.DemoPushContentProvider
import com.youdao.ydim.session.SessionHelper
import com.youdao.ydim.uikit.api.NimUIKit
import com.youdao.ydim.uikit.api.UIKitOptions

import com.youdao.yjson.YJson

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class YDIMManager private constructor(private val context: Context){
    companion object {
        /**
         * Volatile lets threads that read the field outside the lock see the instance written
         * inside the synchronized block.
         */
        @Volatile
        private var managerInstance: YDIMManager? = null
        /**
         * Only the first call's context is kept; later calls return the existing manager and
         * ignore their argument.
         */
        fun getInstance(context: Context): YDIMManager {
            val instance: YDIMManager?
            if (managerInstance == null) {
                synchronized(this) {
                    if (managerInstance == null) {
                        managerInstance = YDIMManager(context)
                    }
                    instance = managerInstance
                }
            } else {
                instance = managerInstance
            }
            return instance!!
        }
    }

     /**
      * The private constructor is reached only through getInstance, so this setup runs once.
      * Properties declared below this block, such as TAG, accountInfo and imTOKEN, are initialized
      * after it, so the block must not use them.
      */
     init {
         // 注册自定义推送消息处理
         NIMPushClient.registerMixPushMessageHandler(DemoMixPushMessageHandler())
         initUIKit()
         // 设置是否启用消息通知
         NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
         NIMInitManager.getInstance().init(true)
    }
    private val TAG: String = "YDIMManager"

    /**
     * 退出登录
     */
    fun logout(){
        // The SDK logout is called only while logged in, but the saved account and token are
        // cleared in every case.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            NIMClient.getService(AuthService::class.java).logout()
        }
        Preferences.saveUserAccount(null)
        Preferences.saveUserToken(null)
    }
    /**
     * 执行登录
     */
    fun doLogin(onLoginListener: OnLoginListener?) {
        val loginInfo = getLoginInfo()
        // Without login info, the listener gets the generic failure text and the SDK is never
        // called.
        if (loginInfo == null) {
            onLoginListener?.onError(context.resources.getString(R.string.login_fail))
            return
        }
        val callback: RequestCallback< LoginInfo > = object : RequestCallback< LoginInfo > {
            override fun onSuccess(param: LoginInfo) {
                Log.d(TAG, "login success")
                onLoginListener?.onSuccess()
            }
            // The SDK failure code is not passed on; the listener only receives the localized
            // failure string.
            override fun onFailed(code: Int) {
                Log.d(TAG, "login failed")
                onLoginListener?.onError(context.resources.getString(R.string.login_fail))
            }
            // An exception is reported to the listener with the same failure text as onFailed.
            override fun onException(exception: Throwable) {
                Log.d(TAG, "onException")
                onLoginListener?.onError(context.resources.getString(R.string.login_fail))
            }
        }
        // 登录
        NIMClient.getService(AuthService::class.java)
            .login(loginInfo)
            .setCallback(callback)
    }
    private var accountInfo: YDBaseAccountInfo? = null
    fun getCookieHeader(): Map<String, String> {
        // Until setAccountInfo has been called, requests go out with a new empty header map.
        return accountInfo?.cookieHeader ?: HashMap<String, String>()
    }

    internal var imTOKEN: IMToken? = null

    /**
     * 获取im侧的token 并登录
     */
    fun getIMToken(listener: OnGetIMTokenListener?) {
        // The common info string is appended directly to IM_TOKEN with no separator added.
        val url = IMHttpConsts.IM_TOKEN + Env.agent().commonInfo
        RetrofitManager.getInstance().getResponseToString(
            url,
            getCookieHeader(),
            object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    try {
                        // A null body becomes the text "null", which JSONObject rejects with a
                        // JSONException handled below.
                        val `object` = JSONObject("${response.body()}")
                        // A response without a "value" object reports onError(null) and does not
                        // attempt a login.
                        if (`object`.has("value")) {
                            imTOKEN = YJson.getObj(
                                `object`.getJSONObject("value"),
                                IMToken::class.java
                            )
                            // The token is saved before the login attempt, so it stays stored even
                            // if login then fails.
                            Preferences.saveIMToken(imTOKEN)
                            // The listener's onSuccess fires only after the login succeeds; a
                            // login error reaches it as onError(null), and the error text is
                            // dropped.
                            doLogin(object : OnLoginListener {
                                override fun onSuccess() {
                                    listener?.onSuccess(imTOKEN)
                                }

                                override fun onError(error: String) {
                                    listener?.onError(null)
                                }
                            })
                        } else {
                            listener?.onError(null)
                        }
                    } catch (e: JSONException) {
                        // A parse failure prints the stack trace and is passed to the listener.
                        e.printStackTrace()
                        listener?.onError(e)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    Log.e(TAG, t.toString())
                    listener?.onError(t)
                }
            })
    }

    /**
     * IM 初始化
     */
    private fun initUIKit() {
        // 初始化
        NimUIKit.init(context, buildUIKitOptions())
        SessionHelper.init()
        // 设置自定义推送文本
        NimUIKit.setCustomPushContentProvider(DemoPushContentProvider())
        // 设置在线状态同步
        NimUIKit.setOnlineStateContentProvider(DemoOnlineStateContentProvider())
    }

    private fun buildUIKitOptions(): UIKitOptions? {
        val options = UIKitOptions()
        // For example, an external cache dir of /storage/emulated/0/Android/data/pkg/cache gives
        // /storage/emulated/0/Android/data/pkg/cache/app.
        options.appCacheDir = getAppCacheDir(context) + "/app"
        return options
    }

    /**
     * Prefers the canonical path of the app's external cache directory; if that is missing or
     * cannot be resolved, it uses the external storage root plus "/" plus the package name, so the
     * result is never null.
     */
    internal fun getAppCacheDir(context: Context): String? {
        var storageRootPath: String? = null
        try { // SD卡应用扩展存储区(APP卸载后该目录被清除，用户不可见)
            storageRootPath = if (context.externalCacheDir != null) {
                context.externalCacheDir!!.canonicalPath
            } else {
                ""
            }
        } catch (error: IOException) {
            error.printStackTrace()
        }
        // This covers both cases: an absent cache dir gives an empty string, and an IOException
        // leaves null.
        if (TextUtils.isEmpty(storageRootPath)) {
            storageRootPath =
                Environment.getExternalStorageDirectory().toString() + "/" + IMCache.getContext()
                    .packageName
        }
        return storageRootPath
    }

    interface OnLoginListener {
        fun onSuccess()
        fun onError(error: String)
    }

    /**
     * onError receives null when the response has no token or the login fails, and the Throwable
     * on parse or network errors.
     */
    interface OnGetIMTokenListener {
        fun onSuccess(imToken: IMToken?)
        fun onError(t: Throwable?)
    }

    /**
     * Must be called before getIMToken for the account's cookies to be sent with the token
     * request.
     */
    fun setAccountInfo(baseAccountInfo: YDBaseAccountInfo) {
        this.accountInfo = baseAccountInfo
    }
}
