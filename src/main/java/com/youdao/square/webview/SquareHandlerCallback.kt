/*
 * Serves the native side of a JavaScript bridge for a web view. Each override handles one kind of
 * page request, and results go back to the page through the manager's response call, keyed by the
 * original message. The web view is held by soft reference, and methods that need an activity run
 * only inside checkActivityInvalid. Ajax requests split by method and content type: GET goes
 * through Retrofit, and POST goes through Volley as either a JSON or a string request. Each served
 * request answers with either an ok object carrying the body as a string property data, or an
 * object with a numeric code and errMsg. Audio calls pass URLs, rewritten by
 * WebviewUtils.getProxyUrl, to AudioPoolManager.
 */
package com.youdao.square.webview

import android.os.Environment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.jssdk.HandlerCallback
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.model.AjaxInfo
import com.youdao.jssdk.model.ImageInfo
import com.youdao.jssdk.model.ProductInfo
import com.youdao.jssdk.model.ShareInfo
import com.youdao.jssdk.model.UserInfo
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.PicUtils
import com.youdao.square.ui.Toaster
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.Logcat
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydplayerview.audio.AudioPoolManager
import com.youdao.ydvolley.VolleyError
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SquareHandlerCallback(private val ydkManager: WeakReference<SquareYDKManager>, webview: SquareWebview) : HandlerCallback {

    /**
     * A soft reference, so this callback does not keep the web view alive; every use must handle
     * get() returning null.
     */
    internal val mWebview = SoftReference<SquareWebview>(webview)
    /**
     * Read afresh on each access. Once the manager is gone this is null, and every ?.response call
     * then drops its reply without error.
     */
    private val mYDKManager: SquareYDKManager?
        get() {
            return ydkManager.get()
        }

    override fun chooseImage(message: Message?) {
        //do nothing
    }

    override fun previewImage(imageInfo: ImageInfo?): Boolean {
        return false
    }

    /**
     * Returns true even for a null msg, so the request counts as handled although nothing is
     * shown; position is ignored.
     */
    override fun toast(msg: String?, position: String?, duration: Int): Boolean {
        msg?.let {
            Toaster.show(msg,duration)
        }
        return true
    }


    /**
     * Returns true without logging when the web view is gone, and false for a null string or one
     * with no action key. Every top-level value is flattened with optString, so
     * {"action":"click","id":3} logs action click with params {id=3}. Removing action from the map
     * keeps it from being sent twice. Malformed JSON makes the JSONObject constructor throw, and
     * nothing here catches it.
     */
    override fun rLog(jsonLog: String?): Boolean {
        mWebview.get() ?: let {
            return true
        }
        jsonLog ?: return false
        val jsonObject = JSONObject(jsonLog)
        val params = HashMap<String, String>()
        val keys = jsonObject.keys()
        for (key in keys) {
            params[key] = jsonObject.optString(key)
        }
        val action = params.remove("action") ?: return false
        LogUtils.action(action,params)
        return true
    }

    override fun uploadImage(msg: Message?, url: String?, isShowProgressTips: Int) {
        //do nothing
    }

    override fun downloadImage(msg: Message?, serverUrl: String?, isShowProgressTips: Int) {
        // Runs only while the web view's activity is valid. Inside the block, this is that
        // activity, which saveImageToStorage receives.
        mWebview.get()?.checkActivityInvalid {
            launch(Dispatchers.IO) {
                // The millisecond timestamp gives each call a new file name,
                // YoudaoSquare_<millis>.jpg, under Pictures/Square in external storage.
                val filePath = "${Environment.getExternalStorageDirectory()}/Pictures/Square/YoudaoSquare_${System.currentTimeMillis()}.jpg"
                val result = PicUtils.saveImageToStorage(this@checkActivityInvalid, serverUrl, filePath)
                if (result) {
                    Toaster.show("保存成功")
                    // On success the page gets the saved path back as localId; on failure it gets
                    // a generic error object.
                    mYDKManager?.response(msg, JsonUtils.makeOkJsonObject(JsonObject().apply {
                        addProperty("localId", filePath)
                    }))
                } else {
                    Toaster.show("保存失败")
                    mYDKManager?.response(msg, JsonUtils.makeErrorJsonObject())
                }
            }
        }

    }

    /**
     * debug and version are fixed. Device fields are filled only when Env.agent() is non-null;
     * otherwise they keep the ProductInfo defaults.
     */
    override fun getProductInfo(): ProductInfo {
        val info = ProductInfo()
        info.debug = false
        info.version = "1.0.0"
        com.youdao.commoninfo.Env.agent()?.let {
            info.vendor = it.vendor()
            info.screen = it.screen()
            info.abtest = it.abtest()
            info.mid = it.mid()
            info.model = it.model()
            // Rewrites each occurrence of the first literal in the key into the second before
            // reporting it.
            info.keyfrom = it.keyFrom().replace("youdao","qiyuan")
            info.imei = it.imei()
        }
        return info
    }

    /**
     * Account fields are copied only when the account manager instance is non-null; otherwise the
     * defaults of UserInfo are returned.
     */
    override fun getUserInfo(): UserInfo {
        val info = UserInfo()
        YDAccountInfoManager.getInstance()?.let {
            info.login = it.isLogin
            info.userName = it.nickName
            info.userAvatar = it.userImageUrl
            info.userId = it.userId
        }
        return info
    }

    /**
     * No response is sent for message here; the login result returns through the activity under
     * request code 2190.
     */
    override fun login(message: Message?) {
        mWebview.get()?.checkActivityInvalid {
            // 2190: login request code
            JumpRouterManager.getInstance().startLoginActivityForResult(this, 2190)
        }

    }

    override fun share(msg: Message?, shareInfo: ShareInfo?) {
        // do nothing
    }

    override fun startRecord(): Boolean {
        // do nothing
        return false
    }

    override fun stopRecord(): Boolean {
        // do nothing
        return false
    }

    /**
     * Always returns false and reports playback state later through the three listeners. Each
     * listener gets this callback and the raw URL, not the proxied one. The loop flag comes from
     * the message and defaults to false, and the activity's lifecycle is handed to the player.
     */
    override fun playVoice(message: Message?, realData: String?, length: Float): Boolean {
        Logcat.i(TAG, "playVoice url is $realData currentTime = $length")
        Logcat.d(TAG, "playVoice: ${message!!.data}")
        mWebview.get()?.checkActivityInvalid {
            realData?.let {
                AudioPoolManager.play(WebviewUtils.getProxyUrl(it), YDKMsgUtils.optBoolean(message, "loop", false), lifecycle = lifecycle,
                        onPreparedListener = VoicePreparedListener(this@SquareHandlerCallback, it),
                        onPauseListener = VoicePauseListener(this@SquareHandlerCallback, it),
                        onCompletionListener = VoicePlayEndListener(this@SquareHandlerCallback, it))
            }
        }
        return false
    }

    /**
     * Pauses under both the proxied key that playVoice uses and the raw id. A message without
     * localId passes an empty string to both calls.
     */
    override fun pauseVoice(message: Message?, realData: String?): Boolean {
        val localId = YDKMsgUtils.optString(message, "localId", "")
        Logcat.d(TAG, "pauseVoice: $localId")
        AudioPoolManager.pause(WebviewUtils.getProxyUrl(localId))
        AudioPoolManager.pause(localId)
        return true
    }

    /**
     * Like pauseVoice, this stops both the proxied and the raw key and always reports true.
     */
    override fun stopVoice(message: Message?, realData: String?): Boolean {
        val localId = YDKMsgUtils.optString(message, "localId", "")
        Logcat.d(TAG, "stopVoice: $localId")
        AudioPoolManager.stop(WebviewUtils.getProxyUrl(localId))
        AudioPoolManager.stop(localId)
        return true
    }

    /**
     * Serves only asynchronous requests that carry a message. Synchronous ones, or types other
     * than GET or POST (matched ignoring case), get no response at all.
     */
    override fun handleAjaxRequest(message: Message?, ajaxinfo: AjaxInfo?) {
        if (ajaxinfo == null || !ajaxinfo.isAsync || message == null) {
            return
        }
        if ("GET".equals(ajaxinfo.type, ignoreCase = true)) {
            handleAjaxGet(message, ajaxinfo.url, ajaxinfo.data)
        } else if ("POST".equals(ajaxinfo.type, ignoreCase = true)) {
            handleAjaxPost(message, ajaxinfo)
        }
    }

    /**
     * Values of paramsStr must map to strings, and a null object yields an empty map. A parse
     * failure answers with code 43004 and sends no request.
     */
    private fun handleAjaxGet(msg: Message, realData: String, paramsStr: JsonObject?) {
        val dataMap: Map<String, String> = try {
            Gson().fromJson(paramsStr, object : TypeToken<Map<String, String>>() {}.type)
                ?: emptyMap()
        } catch (e: JsonSyntaxException) {
            mYDKManager?.response(msg, JsonObject().apply {
                addProperty("code", 43004)
                addProperty("errMsg", "Unexpected code $e")
            })
            return
        }
        // The query map is merged into the URL, and the account cookie header goes with the
        // request.
        val url = WebviewUtils.getUrl(realData, dataMap)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader, object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // The body is returned as the string data, so the page parses any JSON itself;
                // non-2xx statuses go to handleError.
                if (response.isSuccessful) {
                    Logcat.d(this.toString(), response.body())
                    mYDKManager?.response(msg, JsonUtils.makeOkJsonObject().apply {
                        addProperty("data", response.body())
                    })
                } else {
                    handleError(msg, response)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Logcat.d(this.toString(), t.toString())
                mYDKManager?.response(msg, JsonObject().apply {
                    addProperty("code", 43004)
                    addProperty("errMsg", "Unexpected code $t")
                })
            }

        })
    }

    /**
     * Content type must equal application/json exactly. A null type, or one with a charset suffix,
     * takes the form-parameter string path instead.
     */
    private fun handleAjaxPost(msg: Message, ajaxinfo: AjaxInfo) {
        // No query map is passed here; the data travels as request params or body instead.
        val url = WebviewUtils.getUrl(ajaxinfo.url, emptyMap())
        if ("application/json" != ajaxinfo.contentType) {
            handleAjaxPostString(msg, url, ajaxinfo.data)
        } else {
            VolleyManager.getInstance().doJSONObjectRequest(object : BaseRequest() {
                override fun getURL(): String {
                    return url
                }

                override fun getHeaders(): Map<String, String> {
                    return YDAccountInfoManager.getInstance().cookieHeader
                }

                // On this path the same data is supplied both as params and as the JSON body built
                // below.
                override fun getParams(): Map<String, String> {
                    return buildAjaxParam(ajaxinfo.data)
                }

                override fun getMethod(): Int {
                    // POST
                    return 1
                }
            }, buildJson(ajaxinfo.data?.toString() ?: ""), object : VolleyManager.Listener<JSONObject> {
                // The reply object is stringified into data, giving the same shape as the GET
                // path.
                override fun onSuccess(p0: JSONObject?) {
                    mYDKManager?.response(msg, JsonUtils.makeOkJsonObject().apply {
                        addProperty("data", p0?.toString() ?: "")
                    })
                }

                override fun onError(p0: VolleyError) {
                    Logcat.d(this.toString(), p0.toString())
                    mYDKManager?.response(msg, JsonObject().apply {
                        addProperty("code", 43004)
                        addProperty("errMsg", "Unexpected code $p0")
                    })
                }
            })

        }


    }


    /**
     * Sends data as POST form parameters through a Volley string request, with replies shaped like
     * those of the JSON path.
     */
    private fun handleAjaxPostString(msg: Message, url: String, data: JsonObject?) {
        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
            override fun getURL(): String {
                return url
            }

            override fun getHeaders(): Map<String, String> {
                return YDAccountInfoManager.getInstance().cookieHeader
            }

            override fun getParams(): Map<String, String> {
                return buildAjaxParam(data)
            }

            override fun getMethod(): Int {
                // POST
                return 1
            }
        }, object : VolleyManager.Listener<String> {
            override fun onSuccess(p0: String?) {
                mYDKManager?.response(msg, JsonUtils.makeOkJsonObject().apply {
                    addProperty("data", p0 ?: "")
                })
            }

            override fun onError(p0: VolleyError?) {
                Logcat.d(this.toString(), p0.toString())
                mYDKManager?.response(msg, JsonObject().apply {
                    addProperty("code", 43004)
                    addProperty("errMsg", "Unexpected code $p0")
                })
            }
        })
    }

    /**
     * A null input makes Gson return null, which becomes an empty map. Numbers and booleans are
     * read as strings, but nested objects or arrays make fromJson throw, and nothing here catches
     * that.
     */
    private fun buildAjaxParam(data: JsonObject?): Map<String, String> {
        return Gson().fromJson(data, object : TypeToken<Map<String, String>>() {}.type)
                ?: emptyMap()
    }

    /**
     * Any parse failure is logged and becomes null rather than an exception.
     */
    private fun buildJson(str: String): JSONObject? {
        return try {
            JSONObject(str)
        } catch (e: Exception) {
            Logcat.d(this.toString(), e.toString())
            return null
        }
    }

    /**
     * Status 401 or 403 maps to code 43006 with the status number in errMsg. Any other failure
     * maps to 43004 with the error body in errMsg.
     */
    private fun handleError(msg: Message, response: Response<String>) {
        if (response.code() == 401 || response.code() == 403) {
            mYDKManager?.response(msg, JsonObject().apply {
                addProperty("code", 43006)
                addProperty("errMsg", "Unexpected code ${response.code()}")
            })
        } else {
            mYDKManager?.response(msg, JsonObject().apply {
                addProperty("code", 43004)
                addProperty("errMsg", "Unexpected code ${response.errorBody()}")
            })
        }
    }

    companion object {
        const val TAG = "SquareHandlerCallback"
    }
}
