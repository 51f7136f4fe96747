/*
 * Connects Dart code to native Android features over channels named "square_bridge". One shared
 * instance handles every channel that init creates, and fire sends native-to-Dart calls to all of
 * those channels. onMethodCall sends each Dart call to a private handler by method name. Each
 * handler reads named arguments from the MethodCall and answers through its Result, some of them
 * later from network, upload or permission callbacks. logout and addCommonLogParams make the same
 * edits to the default-server parameter maps of two logging configurations, so the two stay in
 * step.
 */
package com.youdao.square.flutter

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Build
import android.webkit.CookieManager
import android.widget.Toast
import com.google.gson.JsonObject
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.logstats.manager.YDLogManager
import com.youdao.logstats.manager.YDLogTracker
import com.youdao.logstats.model.Server
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.R
import com.youdao.square.app.SquareApplicationLike
import com.youdao.square.common.model.UserInfo
import com.youdao.square.common.router.JumpManager
import com.youdao.square.common.util.ApkDownloadUtil
import com.youdao.ydtiku.util.WebViewUtils
import com.youdao.square.common.view.Toaster
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.ydeyeprotect.EyeProtectManager
import com.youdao.ydphotoupload.OnUploadListener
import com.youdao.ydphotoupload.Upload
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.system.exitProcess

/**
 * @Description: FlutterPlugin 插件和Dart通信
 */
class SquareBridge : MethodChannel.MethodCallHandler, FlutterPlugin {

    companion object {
        const val TAG = "SquareBridge"
        /**
         * init creates this on its first call and reuses it afterwards. The private setter means
         * only init assigns it, so it stays null until init has run once.
         */
        @JvmStatic
        var instance: SquareBridge? = null
            private set

        /**
         * Each call builds a new channel on the given engine's messenger, points it at the shared
         * handler and appends it to methodChannels. With two engines, one handler object serves
         * both, and the same non-null instance is returned each time.
         */
        @JvmStatic
        fun init(flutterEngine: FlutterEngine): SquareBridge? {
            val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "square_bridge")
            if (null == instance) {
                instance = SquareBridge()
            }
            channel.setMethodCallHandler(instance)
            instance!!.methodChannels.add(channel)
            return instance
        }
    }

    /**
     * Holds every channel registered through init, in registration order. Both fire overloads loop
     * over it, so while it is empty a fire call sends nothing.
     */
    private var methodChannels: MutableList<MethodChannel> = ArrayList()

    /**
     * Sends the same call to Dart on every registered channel. Dart's replies are not collected.
     */
    fun fire(method: String, arguments: Any? = null) {
        for (channel in methodChannels) {
            channel.invokeMethod(method, arguments)
        }
    }

    /**
     * All channels share the single callback. With two registered channels, that callback can
     * receive one reply from each Dart side.
     */
    fun fire(method: String, arguments: Any? = null, callback: MethodChannel.Result) {
        for (channel in methodChannels) {
            channel.invokeMethod(method, arguments, callback)
        }
    }

    /**
     * Any method name not listed below gets notImplemented. "exitApp" ends the process at once
     * with status 0, and "initPrivacyRelated" is skipped when the application instance is null.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> getPlatformVersion(result)
            "isLogin" -> isLogin(result)
            "openLogin" -> openLogin(result)
            "openWebView" -> openWebView(call)
            "log" -> log(call)
            "addCommonLogParams" -> addCommonLogParams(call)
            "openDevMode" -> openDevMode()
            "uploadImage" -> uploadImage(call, result)
            "toast" -> toast(call)
            "ajax" -> ajax(call, result)
            "cookie" -> cookie(result)
            "logout" -> logout(result)
            "initPrivacyRelated" -> SquareApplicationLike.instance?.initPrivacyRelated()
            "exitApp" -> exitProcess(0)
            "openFullScreenWebView" -> openFullScreenWebView(call)
            "getCommonInfo" -> getCommonInfo(result)
            "startDownloadAndroidApp" -> startDownloadAndroidApp(call)
            "switchEyeCare" -> switchEyeCare(call)
            else -> result.notImplemented()
        }
    }

    /**
     * Only the type "NightMode" does anything. A missing value defaults to true, so a call with
     * that type and no value turns the setting on. The preference is written before the manager is
     * looked up, so it is saved even when getInstance returns null.
     */
    private fun switchEyeCare(call: MethodCall) {
        val type = call.argument<String>("type") ?: ""
        val value = call.argument<Boolean>("value") ?: true
        if (type == "NightMode"){
            PreferenceUtil.putBoolean("eye_night_brightness", value)
            val context = Env.context()
            var instance = EyeProtectManager.getInstance(context)
            instance?.setNightEyeVisible(value)
        }
    }


    private fun getPlatformVersion(result: MethodChannel.Result) {
        // Formats the OS release into a string, for example "Android 13" on an Android 13 device.
        result.success("Android ${android.os.Build.VERSION.RELEASE}")
    }

    /**
     * 打开登陆页面
     */
    private fun openLogin(result: MethodChannel.Result) {
        // Nothing in this method replies. The Result is stored in FlutterResultConst.loginResult
        // so that it can be answered outside this method, after the login screen has been started.
        JumpManager.startLoginActivity()
        FlutterResultConst.loginResult = result
    }

    /**
     * 打开webView页面
     */
    private fun openWebView(call: MethodCall) {
        // A missing url becomes an empty string and is passed on unchanged.
        val url = call.argument<String>("url") ?: ""
        val title = call.argument<String>("title")
        val isShowShare = call.argument<Boolean>("isShowShare") ?: false
        JumpManager.startWebviewActivity(url, title, true)
    }

    private fun openFullScreenWebView(call: MethodCall) {
        val url = call.argument<String>("url")
        // Unlike openWebView, a missing url is logged and nothing is opened.
        if (url == null) {
            Logcat.d(TAG, "url is null")
            return
        }
        JumpManager.startWebviewActivity(url)
    }

    /**
     * 获取公参
     */
    private fun getCommonInfo(result: MethodChannel.Result) {
        // Replies with the commonInfo of the object returned by Env.agent().
        val obj = Env.agent()
        result.success(obj.commonInfo)
    }


    /**
     * 退出登陆
     */
    private fun logout(result: MethodChannel.Result) {
        // The steps run in this order: account logout, removal of all WebView cookies, clearing of
        // the cached user info, removal of the "bind_phone" preference, removal of user keys from
        // both logging configurations, and finally a reply. The reply is sent whatever the earlier
        // steps did.
        val manager = YDLoginManager.getInstance(Env.context())
        manager.logout()
        // 清空cookie
        CookieManager.getInstance().removeAllCookie()
        UserInfo.getInstance(Env.context()).clear()
        PreferenceUtil.remove("bind_phone")
        // YDLogTracker 配置中的用户参数清空
        val mConfig = YDLogTracker.getLogConfig()
        // The nullable cast turns a missing server entry into null, so the let block below is
        // skipped.
        val server = mConfig.servers["com.youdao.logstats.default_server"] as Server?
        server?.let {
            val params = it.params
            if (params != null) {
                // Removes the three user keys that addCommonLogParams may have added. A key that
                // is not present is left alone.
                if (params.containsKey("user_weiqi_status")) {
                    params.remove("user_weiqi_status")
                }
                if (params.containsKey("userid")) {
                    params.remove("userid")
                }
                if (params.containsKey("username")) {
                    params.remove("username")
                }
            }
        }

        // YDLogManager 原始配置中的用户参数清空
        val sdkConfig = YDLogManager.mConfig
        // Makes the same three removals on the SDK's own configuration, so both configurations
        // lose the user fields.
        val serverSdk = sdkConfig.servers["com.youdao.logstats.default_server"] as Server?
        serverSdk?.let {
            val params = it.params
            if (params != null) {
                if (params.containsKey("user_weiqi_status")) {
                    params.remove("user_weiqi_status")
                }
                if (params.containsKey("userid")) {
                    params.remove("userid")
                }
                if (params.containsKey("username")) {
                    params.remove("username")
                }
            }
        }

        // The reply is always the map {"isSuccess": true}.
        val returnParam = HashMap<String, Any>()
        returnParam["isSuccess"] = true
        result.success(returnParam)
    }

    /**
     * 判断是否登陆
     */
    private fun isLogin(result: MethodChannel.Result) {
        val returnParams = HashMap<String, Any>()
        val manager = YDLoginManager.getInstance(Env.context())
        // The reply is a map with a single Boolean entry under "isLogin".
        returnParams["isLogin"] = manager.isLogin
        result.success(returnParams)
    }

    /**
     * 获取cookie
     */
    private fun cookie(result: MethodChannel.Result) {
        val ydUserManager = YDUserManager.getInstance(Env.context())
        // Replies with the user manager's cookie string as-is.
        result.success(ydUserManager.cookieString)
    }


    private fun log(call: MethodCall) {
        // eventId and params are forwarded as they are, and either one may be null.
        val actionName = call.argument<String>("eventId")
        val params = call.argument<Map<String, String>>("params")
        YDCommonLogManager.getInstance()
            .logWithActionName(Env.context(), actionName, params)
    }

    private fun openDevMode() {
        JumpManager.startDevModeActivity()
    }


    private fun addCommonLogParams(call: MethodCall) {
        // The params are merged into the default-server parameters of both configurations. putAll
        // overwrites keys that are already there. For example, sending {"userid": "42"} replaces
        // any earlier userid in both maps. Missing or empty params leave both maps unchanged.
        val params = call.argument<Map<String, String>>("params")
        // YDLogTracker 配置中的参数
        val mConfig = YDLogTracker.getLogConfig()
        val server = mConfig.servers["com.youdao.logstats.default_server"] as Server?
        server?.let {
            val serverParams = it.params
            if (serverParams != null && params != null && !params.isEmpty()) {
                serverParams.putAll(params)
            }
        }


        // YDLogManager 原始配置中的参数
        val sdkConfig = YDLogManager.mConfig
        val sdkServer = sdkConfig.servers["com.youdao.logstats.default_server"] as Server?
        sdkServer?.let {
            val sdkServerParams = it.params
            if (sdkServerParams != null && params != null && !params.isEmpty()) {
                sdkServerParams.putAll(params)
            }
        }
    }

    private fun ajax(call: MethodCall, result: MethodChannel.Result) {
        val url = call.argument<String>("url")
        val type = call.argument<String>("type")
        val data = call.argument<Map<String, String>>("data")
        // The match on the type string is exact and case-sensitive, so "GET" is not handled here.
        when (type) {
            "get" -> {
                handleAjaxGet(url, data, result)
            }
            "post" -> {
                handleAjaxPost(url, data, result)
            }
        }
    }

    private fun handleAjaxGet(url: String?, params: Map<String, String>?, result: MethodChannel.Result) {
        // The data map is built into the URL by WebViewUtils.getUrl. That is why the request
        // itself receives a new, empty parameter map.
        val urlMine = WebViewUtils.getUrl(url, params)
        Logcat.d(toString(), urlMine)
        val paramMine: MutableMap<String, String> = HashMap()
        RetrofitManager.getInstance().getResponseToString(urlMine, paramMine, object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A successful response replies with {"data": body}, and a null body is sent as
                // "".
                if (response.isSuccessful) {
                    try {
                        val data = response.body() ?: ""
                        val data2 = HashMap<String, Any>()
                        data2["data"] = data
                        result.success(data2)
                    } catch (e: Exception) {
                    }
                } else {
                    // The HTTP status becomes the error code string, for example 404 becomes
                    // "404", and the status message becomes the error message.
                    result.error(response.code().toString(), response.message(), "失败")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // A transport failure, such as no connection, is reported with code "400" and the
                // throwable's text, whatever actually happened.
                Logcat.d(toString(), t.toString())
                val json = JsonObject()
                json.addProperty("code", "400")
                json.addProperty("errMsg", "Unexpected code $t")
                result.error("400", "Unexpected code $t", "Unexpected code $t")
            }
        })
    }

    private fun handleAjaxPost(url: String?, params: Map<String, String>?, result: MethodChannel.Result) {
        // Unlike the GET path, this one passes the account cookie header, and the params go
        // straight to the request rather than into the URL.
        RetrofitManager.getInstance().postResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader, params, object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    try {
                        val data = response.body() ?: ""
                        val data2 = HashMap<String, Any>()
                        data2["data"] = data
                        result.success(data2)
                    } catch (e: Exception) {
                    }
                } else {
                    // As with GET, the error details here are a plain string.
                    result.error(response.code().toString(), response.message(), "失败")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Logcat.d(toString(), t.toString())
                val json = JsonObject()
                json.addProperty("code", "400")
                json.addProperty("errMsg", "Unexpected code $t")
                result.error("400", "Unexpected code $t", "Unexpected code $t")
            }
        })
    }

    private fun toast(call: MethodCall) {
        val value = call.argument<String>("value") ?: ""
        // A missing, empty or whitespace-only value shows no toast.
        if (value.isNotBlank()) {
            Toaster.show(Env.context(), value)
        }
    }


    private fun uploadImage(call: MethodCall, result: MethodChannel.Result) {
        val byteData = call.argument<ByteArray>("byteData")
        // The bytes are decoded into a Bitmap and then uploaded. Exactly one of onCanceled, onFail
        // or onSuccess answers the Dart call, and onProgress never does.
        if (byteData != null) {
            Upload.with(Env.context())
                .setBitmap(BitmapFactory.decodeByteArray(byteData, 0, byteData.size))
                .setCallBack(object : OnUploadListener {
                    override fun onCanceled() {
                        Logcat.i(TAG, "onCanceled: ")
                        result.error("canceled", "upload canceled", null)
                    }

                    // Fail and cancel reply with an error; success replies with the data.
                    override fun onFail(s: String) {
                        Logcat.i(TAG, "onFail: $s")
                        result.error("fail", s, null)
                    }

                    override fun onProgress(progress: Int, length: Int) {
                        // Progress values are only logged and are never sent to Dart.
                        Logcat.i(TAG, "onProgress: $progress $length")
                    }

                    override fun onSuccess(s: String) {
                        Logcat.i(TAG, "onSuccess: $s")
                        // On success the reply is a map holding the server's string under "data".
                        val returnParams = HashMap<String, Any>()
                        if (s != null) {
                            returnParams["data"] = s
                        }
                        result.success(returnParams)
                    }
                })
                .start()
        }
    }

    private fun startDownloadAndroidApp(call: MethodCall) {
        val downloadUrl = call.argument<String>("downloadUrl") ?: ""
        // Nothing happens unless a context exists and the URL is not blank.
        if (null != Env.context() && downloadUrl.isNotBlank()) {
            val context = Env.context()
            // If storage permission is already granted, the download and its long toast start
            // immediately. Otherwise a permission request is made first.
            if (PermissionHelper.hasStoragePermissions(context)) {
                ApkDownloadUtil.getInstance(context)?.startDownloadFile(downloadUrl)
                Toaster.show(context, R.string.download_tips, Toast.LENGTH_LONG)
            } else {
                PermissionHelper.requestStoragePermission(context, object : PermissionRequestListener{
                    override fun onAsked(activity: Activity, requestCode: Int) {
                    }

                    override fun onDenied(activity: Activity, requestCode: Int) {
                    }

                    override fun onGranted(activity: Activity, requestCode: Int) {
                        // Only a grant starts the download here. If the request is denied or only
                        // asked, nothing further happens.
                        ApkDownloadUtil.getInstance(context)!!.startDownloadFile(downloadUrl)
                        Toaster.show(context, R.string.download_tips, Toast.LENGTH_LONG)
                    }
                })
            }
        }
    }

    /**
     * Neither lifecycle hook does anything. Channels are registered only through init.
     */
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {}

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
}
