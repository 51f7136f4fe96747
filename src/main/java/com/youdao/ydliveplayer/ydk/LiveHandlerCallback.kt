/*
 * Serves as the native handler for a JS bridge inside a live web fragment. It forwards page log
 * events, plays audio through AudioPoolManager, routes share requests and shows toasts. It also
 * proxies the page's async ajax calls: a GET goes through Retrofit, and a POST goes through Volley
 * as a JSON body or as form params. Each result comes back to the page through
 * mYDKManager.response, either as an ok object carrying "data" or as an object with "code" and
 * "errMsg". The fragment is held weakly, so every entry point first checks that it is still there.
 * Cookies are attached only for the hosts chosen by cookieHeader.
 */
package com.youdao.ydliveplayer.ydk

import android.net.Uri
import android.util.Log

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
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
import com.youdao.tools.Logcat
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.Toaster
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveaddtion.fragment.BaseWebFragment
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.utils.WebviewUtils
import com.youdao.ydplayerview.audio.AudioPoolManager
import com.youdao.ydvolley.VolleyError

import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes the fragment only to wrap it weakly in init. mYDKManager may be null, in which case every
 * reply, voice event and ajax result is silently dropped.
 */
class LiveHandlerCallback(
    fragment: BaseWebFragment,
    private val mYDKManager: LiveYDKManager?
) : HandlerCallback {
    /**
     * Assigned in init and never replaced. get() returns null once the fragment is collected, so
     * each method checks for null before using it.
     */
    private val mWRFragment: WeakReference<BaseWebFragment>
    /**
     * Overwritten on every share call, before any of the checks that can make share return early.
     */
    private var shareMessage: Message? = null
    override fun login(msg: Message) {}
    /**
     * Parses s as a JSON object and copies each key into a string map. Nested values become their
     * string form through optString. The logPGS flag stays in the map and selects Pegasus-only
     * logging. For example, {"a":"1","logPGS":true} sends {a=1, logPGS=true} to logOnlyPegasus. It
     * returns true when the fragment or activity is gone and also when parsing fails.
     */
    override fun rLog(s: String): Boolean {
        try {
            if (mWRFragment.get() == null) return true
            val activity = mWRFragment.get()!!.activity
                ?: return true
            Log.i(TAG, "rLog jsonLog $s")
            val keyValue: MutableMap<String, String> = HashMap()
            val jsonObject = JSONObject(s)
            val isLogPGS = jsonObject.optBoolean("logPGS", false)
            val jsonKeys = jsonObject.keys()
            while (jsonKeys.hasNext()) {
                val key = jsonKeys.next()
                val value = jsonObject.optString(key, "")
                keyValue[key] = value
            }
            if (YDCommonLogManager.getInstance() != null) {
                if (isLogPGS) {
                    YDCommonLogManager.getInstance().logOnlyPegasus(keyValue)
                } else {
                    YDCommonLogManager.getInstance().logMap(activity, keyValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return true
    }

    override fun startRecord(): Boolean {
        return false
    }

    override fun stopRecord(): Boolean {
        return false
    }

    /**
     * Needs a live activity, a network connection and a non-blank url. Even after playback starts,
     * the method returns false.
     */
    override fun playVoice(message: Message, url: String?, v: Float): Boolean {
        if (mWRFragment.get() == null) return false
        val activity = mWRFragment.get()!!.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return false
        }
        if (!NetWorkUtils.isNetworkAvailable(activity)) return false
        if (url.isNullOrBlank()) return false
        if (activity.isFinishing) {
            return false
        }
        // The single "bool" field sets both boolean flags passed to play. The three callbacks pass
        // only the url on to the manager's prepared, pause and end hooks.
        val isLoopPlay = YDKMsgUtils.optBoolean(message, "bool", false)
        AudioPoolManager.play(
            url, isLoopPlay, isLoopPlay, activity.lifecycle,
            { onPlay -> mYDKManager?.onVoicePrepared(url) },
            { onPause -> mYDKManager?.onVoicePause(url) },
            { onComplete -> mYDKManager?.onVoicePlayEnd(url) })
        return false
    }

    /**
     * Uses the message's localId, not the voice argument. A missing localId becomes "" and is
     * still passed to pause.
     */
    override fun pauseVoice(msg: Message, voice: String?): Boolean {
        val localId = YDKMsgUtils.optString(msg, "localId", "")
        AudioPoolManager.pause(localId)
        return true
    }

    /**
     * Like pauseVoice, this reads localId from the message, ignores voice, and returns true
     * whatever happens.
     */
    override fun stopVoice(msg: Message, voice: String?): Boolean {
        val localId = YDKMsgUtils.optString(msg, "localId", "")
        AudioPoolManager.stop(localId)
        return true
    }

    override fun uploadImage(message: Message, path: String, index: Int) {}
    override fun downloadImage(message: Message, url: String, index: Int) {}
    override fun previewImage(imageInfo: ImageInfo): Boolean {
        return false
    }

    override fun getUserInfo(): UserInfo? {
        return null
    }

    override fun getProductInfo(): ProductInfo? {
        return null
    }

    override fun chooseImage(message: Message) {}
    /**
     * Does nothing if the fragment is gone or detached, or if info is null. A silent share only
     * stores the info on the fragment. Otherwise the fragment's share is started.
     */
    override fun share(message: Message, info: ShareInfo?) {
        shareMessage = message
        if (mWRFragment.get() == null || !mWRFragment.get()!!.isAdded || info == null) {
            return
        }
        if (info.isSilence) {
            mWRFragment.get()!!.setShareInfo(info)
        } else {
            mWRFragment.get()!!.share(info)
        }
    }

    /**
     * Only async requests with a message are served. A synchronous request, or a type other than
     * GET or POST (matched case-insensitively), gets no response at all.
     */
    override fun handleAjaxRequest(msg: Message?, ajaxInfo: AjaxInfo?) {
        if (ajaxInfo == null || !ajaxInfo.isAsync || msg == null) {
            return
        }
        if ("GET".equals(ajaxInfo.type, ignoreCase = true)) {
            handleAjaxGet(msg, ajaxInfo.url, ajaxInfo.data)
        } else if ("POST".equals(ajaxInfo.type, ignoreCase = true)) {
            handleAjaxPost(msg, ajaxInfo)
        }
    }

    /**
     *
     * 接口请求
     */
    private fun handleAjaxGet(msg: Message, url: String, data: JsonObject) {
        // A fresh Gson per call turns the request data into the query map.
        val gson = Gson()

        //反序列化
        val map = try {
            gson.fromJson<Map<String, String>>(
                data, object : TypeToken<Map<String, String>>() {}.type
            ) ?: emptyMap()
        } catch (e: JsonSyntaxException) {
            mYDKManager?.response(
                msg,
                JsonObject().apply {
                    addProperty("code", 43004)
                    addProperty("errMsg", "Unexpected code $e")
                })
            return
        }
        // The same built url is both the request target and the key that cookieHeader uses to
        // decide on cookies.
        val getUrl = WebviewUtils.getUrl(url, map)
        RetrofitManager.getInstance()
            .getResponseToString(getUrl, cookieHeader(getUrl),
                object : Callback<String?> {
                    override fun onResponse(
                        call: Call<String?>,
                        response: Response<String?>
                    ) {
                        // A 2xx reply sends the body text unparsed under "data". Any other status
                        // is passed to handleError.
                        if (response.isSuccessful) {
                            Logcat.d(toString(), response.body())
                            mYDKManager?.response(
                                msg,
                                JsonUtils.makeOkJsonObject().apply {
                                    addProperty("data", response.body())
                                }
                            )
                        } else {
                            handleError(msg, response)
                        }
                    }

                    // Transport failures such as no connection or a timeout end here and are
                    // reported as 43004 with the throwable's text.
                    override fun onFailure(call: Call<String?>, t: Throwable) {
                        Logcat.d(toString(), t.toString())
                        mYDKManager?.response(
                            msg,
                            JsonObject().apply {
                                addProperty("code", 43004)
                                addProperty("errMsg", "Unexpected code $t")
                            })
                    }
                })
    }

    /**
     * The POST url gets no query params; all data goes in the body. Only an exact, case-sensitive
     * "application/json" content type takes the JSON path. Anything else, including a null type,
     * is posted as form params.
     */
    private fun handleAjaxPost(msg: Message, ajaxInfo: AjaxInfo) {
        val getUrl = WebviewUtils.getUrl(ajaxInfo.url, mapOf())
        if ("application/json" != ajaxInfo.contentType) {
            handleAjaxPostString(msg, getUrl, ajaxInfo.data)
            return
        }
        // The request object carries url, cookie headers and method to Volley. Its form params are
        // also built from the same data.
        val jsonRequest: BaseRequest = object : BaseRequest() {
            override fun getHeaders(): MutableMap<String, String> {
                return cookieHeader(getUrl)
            }

            override fun getParams(): Map<String, String> {
                return buildAjaxParam(ajaxInfo.data)
            }

            override fun getURL(): String {
                return getUrl
            }

            override fun getMethod(): Int {
                // POST
                return 1
            }
        }

        // Null data becomes "". buildJson then fails on "" and returns null, so the JSON request
        // is made with a null body.
        val body = ajaxInfo.data?.toString() ?: ""
        VolleyManager.getInstance().doJSONObjectRequest(jsonRequest, buildJson(body),
            object : VolleyManager.Listener<JSONObject?> {
                override fun onSuccess(volleyResponse: JSONObject?) {
                    mYDKManager?.response(
                        msg,
                        JsonUtils.makeOkJsonObject().apply {
                            addProperty("data", volleyResponse?.toString() ?: "")
                        }
                    )
                }

                override fun onError(volleyError: VolleyError) {
                    Logcat.d(toString(), volleyError.toString())
                    mYDKManager?.response(
                        msg,
                        JsonObject().apply {
                            addProperty("code", 43004)
                            addProperty(
                                "errMsg",
                                "Unexpected code $volleyError"
                            )
                        })
                }
            })
    }

    /**
     * Returns the parsed body, or null after logging if the text is not a JSON object.
     */
    private fun buildJson(body: String): JSONObject? {
        try {
            val postBody = JSONObject(body)
            return postBody
        } catch (e: Exception) {
            com.youdao.jssdk.common.util.Logcat.d(toString(), e.toString())
        }
        return null
    }

    /**
     * Unlike the GET path, this has no catch. A JsonSyntaxException reaches whoever calls
     * getParams. Null data makes Gson return null, which becomes an empty map.
     */
    @VisibleForTesting
    fun buildAjaxParam(data: JsonObject?): Map<String, String> {
        val gson = Gson()
        //反序列化
        return gson.fromJson<Map<String, String>>(
            data, object : TypeToken<Map<String, String>>() {}.type
        ) ?: emptyMap()
    }

    /**
     * Posts the data as form params and returns the response text unchanged under "data". An error
     * is reported as 43004 with the VolleyError's text.
     */
    private fun handleAjaxPostString(
        msg: Message,
        url: String,
        data: JsonObject
    ) {
        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
            override fun getURL(): String {
                return url
            }

            override fun getHeaders(): MutableMap<String, String> {
                return cookieHeader(url)
            }

            override fun getParams(): Map<String, String> {
                return buildAjaxParam(data)
            }

            override fun getMethod(): Int {
                // POST
                return 1
            }
        }, object : VolleyManager.Listener<String?> {
            override fun onSuccess(volleyResponse: String?) {
                mYDKManager?.response(
                    msg,
                    JsonUtils.makeOkJsonObject().apply {
                        addProperty("data", volleyResponse ?: "")
                    }
                )
            }

            override fun onError(volleyError: VolleyError?) {
                Logcat.d(toString(), volleyError.toString())
                mYDKManager?.response(
                    msg,
                    JsonObject().apply {
                        addProperty("code", 43004)
                        addProperty("errMsg", "Unexpected code $volleyError")
                    })
            }
        })
    }

    /**
     * The account cookie, for a url on the host of the page the fragment loaded (the host its
     * synCookies gives the cookie to) or of the live and ke servers the app's own requests go to,
     * as both clients that send these requests read the url; none for another host.
     */
    private fun cookieHeader(url: String): MutableMap<String, String> {
        // A url that java.net.URL cannot parse has no host, so it gets no cookie.
        val host = try {
            URL(url).host
        } catch (e: MalformedURLException) {
            null
        }
        // A missing fragment or null mUrl parses as "", whose host is null. That entry then never
        // matches.
        val ownHosts = listOf(mWRFragment.get()?.mUrl, LiveHttpConsts.BASE_LIVE_URL, LiveHttpConsts.BASE_KE_URL)
            .map { Uri.parse(it ?: "").host }
        // Both java.net.URL and okhttp must read the same host (ignoring case), and it must also
        // be one of the three own hosts. If either check fails, a new empty map is returned.
        return if (host != null && host.equals(url.toHttpUrlOrNull()?.host, ignoreCase = true)
            && ownHosts.any { host.equals(it, ignoreCase = true) }) {
            YDAccountInfoManager.getInstance().cookieHeader
        } else {
            HashMap()
        }
    }

    /**
     * A 401 or 403 is reported as 43006 with the status code. Every other unsuccessful status gets
     * 43004 with errorBody() put into the text.
     */
    private fun handleError(msg: Message, response: Response<String?>) {
        val responseCode = response.code()
        if (responseCode == 403 || responseCode == 401) {
            mYDKManager?.response(
                msg,
                JsonObject().apply {
                    addProperty("code", 43006)
                    addProperty("errMsg", "Unexpected code $responseCode")
                })
        } else {
            mYDKManager?.response(
                msg,
                JsonObject().apply {
                    addProperty("code", 43004)
                    addProperty(
                        "errMsg",
                        "Unexpected code " + response.errorBody()
                    )
                })
        }
    }

    /**
     * Ignores title and duration and returns true even when nothing is shown. A null msg, a
     * missing fragment or a missing activity all skip the toast.
     */
    override fun toast(msg: String?, title: String, duration: Int): Boolean {
        if (msg != null && mWRFragment.get() != null) {
            mWRFragment.get()!!.activity?.let { activity ->
                Toaster.showMsg(activity, msg)
            }
        }
        return true
    }

    companion object {
        /**
         * Log tag used only by rLog.
         */
        private const val TAG = "LiveHandlerCallback"
    }

    init {
        // Runs after the property initializers, so mWRFragment is set before any callback can use
        // it.
        mWRFragment = WeakReference(fragment)
    }
}
