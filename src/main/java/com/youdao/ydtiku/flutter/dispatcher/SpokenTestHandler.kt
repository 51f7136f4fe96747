/*
 * Answers Flutter method-channel calls for a spoken-test screen. onMethodCall routes each method
 * name to a handler, and most handlers reply through MethodChannel.Result with a JSON string built
 * on makeOkJson. Recording spans several calls: startRecord asks for the record permission and
 * starts STRecordManager. stopRecord then stops it, stores the file path in recordPath and passes
 * the reference text to doCheck, which Base64-encodes that file for SpeechEvaluate. Merging and
 * uploading audio run on an RxJava io thread and reply on the main thread, while ajax resolves a
 * url against a base url and sends GET through Retrofit or POST through Volley with common
 * parameters appended. The activity is held only weakly, so every use goes through
 * activityRef.get().
 */
package com.youdao.ydtiku.flutter.dispatcher

import android.app.Activity
import android.os.Environment
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.JsonObject
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.common.util.Logcat
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.router.JumpRouterManager
import com.youdao.sdk.app.EncryptHelper
import com.youdao.sdk.common.Constants
import com.youdao.speechEvaluator.SpEvaParameters
import com.youdao.speechEvaluator.SpeechEvaluate
import com.youdao.support.manager.NetworkManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.Toaster
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydphotoupload.UploadUtils
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.manager.STRecordManager
import com.youdao.ydtiku.util.WebViewUtils
import com.youdao.ydvolley.VolleyError

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built with the hosting activity but keeps no strong reference to it, so this handler does not
 * keep the screen in memory.
 */
class SpokenTestHandler(activity: AppCompatActivity) : MethodChannel.MethodCallHandler {

    companion object {
        private const val TAG = "SpokenTestHandler"
        const val channelName = "course_bridge"
    }

    /**
     * get() returns null once the activity is collected; close then does nothing through ?., and
     * the other calls pass that null on to the libraries they use.
     */
    internal var activityRef = WeakReference(activity)

    /**
     * Written only by stopRecord and read by doCheck; it stays empty until the first stopRecord
     * call.
     */
    var recordPath: String = ""

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d(TAG, "call native ${call.method}")
        when (call.method) {
            "startRecord" -> {
                // Only the reference text is read here; the recording itself is started later,
                // once permission is granted.
                val content = call.argument<String>("content")
                startRecord(content)
            }

            "stopRecord" -> {
                stopRecord(call, result)
            }

            "mergeAudio" -> {
                mergeAudio(call, result)
            }

            "log" -> {
                log(call, result)
            }

            "ajax" -> {
                ajax(call, result)
            }

            "close" -> {
                // Finishes the activity if it is still reachable; this branch sends nothing back
                // to Dart.
                activityRef.get()?.finish()
            }

            "error" -> {
                error(call)
            }

            "getCommonInfo" -> {
                getCommonInfo(result)
            }

            "confirm" -> {
                showConfirmDialog(call, result)

            }

            "openWebView" -> {
                startWebView(call, result)

            }

            "uploadAudio" -> {
                uploadAudio(call, result)
            }

            "getUserInfo" -> {
                getUserInfo(result)

            }

            else -> {
                // Any method name not listed above is answered with notImplemented, so the Dart
                // side gets a MissingPluginException rather than waiting.
                result.notImplemented()
            }

        }
    }


    /**
     * 获取用户登录信息
     *
     * @param result MethodChannel.Result
     */
    private fun getUserInfo(result: MethodChannel.Result) {
        // All user fields are read from the account manager singleton at call time, so the reply
        // reflects the login state at that moment.
        val json = makeOkJson().apply {
            put("type", "")
            put("userName", YDAccountInfoManager.getInstance().nickName)
            put("userAvatar", YDAccountInfoManager.getInstance().userImageUrl)
            put("userId", YDAccountInfoManager.getInstance().userId)
            put("isLogin", YDAccountInfoManager.getInstance().isLogin)
        }
        result.success(json.toString())
    }

    /**
     * 启动h5页面
     *
     * @param call MethodCall
     * @param result MethodChannel.Result
     */
    private fun startWebView(call: MethodCall, result: MethodChannel.Result) {
        val url = call.argument<String>("url")
        // The OK reply is sent right after asking the router to open the page; it does not wait
        // for the page or report whether it opened.
        JumpRouterManager.getInstance().startWebViewActivity(activityRef.get(), url)
        result.success(makeOkJson().toString())
    }

    /**
     * 显示弹窗
     *
     * @param call MethodCall
     * @param result MethodChannel.Result
     */
    private fun showConfirmDialog(call: MethodCall, result: MethodChannel.Result) {
        // The Dart msg argument becomes the dialog title and desc becomes its body; any missing
        // argument falls back to an empty string rather than failing.
        val title = call.argument<String>("msg") ?: ""
        val msg = call.argument<String>("desc") ?: ""
        val cancelTitle = call.argument<String>("cancel") ?: ""
        val confirlTitle = call.argument<String>("ok") ?: ""
        val dialog = KeDialogShort(activityRef.get())
        dialog.setTitle(title)
        dialog.setMsg(msg)

        // The Dart call gets its reply only when one of the two buttons is pressed, so its future
        // stays pending while the dialog is open.
        dialog.setPositiveButton(confirlTitle, SpokenTestHandlerShowConfirmDialogClosure(dialog, this, result))

        // Cancel answers userResponse false; confirm answers userResponse true.
        dialog.setNegativeButton(cancelTitle, object : KeDialogShort.CustomOnClick {
            override fun onClick() {
                dialog.dismiss()
                val json = makeOkJson()
                json.put("userResponse", false)
                result.success(json.toString())
            }
        })
        dialog.show()
    }

    /**
     * 获取打点通用参数
     *
     * @param result MethodChannel.Result
     */
    private fun getCommonInfo(result: MethodChannel.Result) {
        // Unlike the other handlers, this replies with the raw common-info string, not a
        // code/errMsg JSON; the same string is appended to ajax URLs.
        result.success(Env.agent().commonInfo)
    }

    /**
     * 上报 Flutter 错误
     *
     * @param call MethodCall
     */
    private fun error(call: MethodCall) {
        val errorMsg = call.argument<String>("error") ?: ""
        JumpRouterManager.getInstance()?.reportError("flutterError", errorMsg)
    }

    /**
     * 打点
     *
     * @param call MethodCall
     * @param result MethodChannel.Result
     */
    private fun log(call: MethodCall, result: MethodChannel.Result) {
        val eventId = call.argument<String>("eventId") ?: ""
        // Values of any type are turned into strings with toString, so {count: 3} is logged as
        // count to "3"; without params only the event name is logged.
        val params = call.argument<Map<String, Any>>("params")
        if (params == null) {
            YDCommonLogManager.getInstance().logOnlyName(activityRef.get(), eventId)
        } else {
            YDCommonLogManager.getInstance().logWithActionName(
                activityRef.get(),
                eventId,
                params.mapValues { it.value.toString() }.toMutableMap()
            )
        }
    }


    /**
     * 合并音频
     *
     * @param call MethodCall
     * @param result MethodChannel.Result
     */
    private fun mergeAudio(call: MethodCall, result: MethodChannel.Result) {
        val audios = call.argument<List<String>>("audios")
        // 创建文件夹
        val fileList = File(activityRef.get()?.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "audio")
        if (!fileList.exists()) {
            fileList.mkdir()
        }
        // The merged file goes into the audio folder under a .wav name built from the current
        // millisecond time, and this same path is returned to Dart as data.
        val output = fileList.absolutePath + "/" + System.currentTimeMillis() + ".wav"

        // The merge closure runs on an io thread, and its emitted Long is handled on the main
        // thread, where a Flutter Result has to be answered.
        Observable.create(
            SpokenTestHandlerMergeAudioClosure(
                audios,
                output
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Long) {
                    val json = makeOkJson()
                    json.put("data", output)
                    // Integer division truncates, so an emitted 2500 becomes duration 2.
                    json.put("duration", (t / 1000).toInt())
                    result.success(json.toString())
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "$e")
                    // Any merge failure is answered with code "1002" and the exception text as
                    // message.
                    result.error(1002.toString(), "$e", null)
                }

                override fun onComplete() {

                }

            }
        )
    }


    /**
     * 上传音频
     *
     * @param call MethodCall
     * @param result MethodChannel.Result
     */
    private fun uploadAudio(call: MethodCall, result: MethodChannel.Result) {
        val storagePath = call.argument<String>("audio")
        if (storagePath != null) {
            Observable.create(ObservableOnSubscribe<String> {
                try {
                    // An empty path emits an error, so result is always answered.
                    if (storagePath.isNotEmpty()) {
                        val file = File(storagePath)
                        if (file.exists()) {
                            // The upload blocks on the io thread, and the string it returns is
                            // emitted as the audio URL.
                            val audioUrl = UploadUtils.uploadAudio(
                                activityRef.get(),
                                NetworkManager.getInstance().okHttpClient,
                                file,
                                null
                            )
                            it.onNext(audioUrl)
                        } else {
                            it.onError(Throwable("找不到音频文件"))
                        }
                    } else {
                        it.onError(Throwable("empty audio path"))
                    }
                } catch (e: Exception) {
                    it.onError(e)
                } finally {
                    it.onComplete()
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Observer<String> {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onNext(t: String) {
                            val json = makeOkJson()
                            // The uploaded audio URL is wrapped under data in the standard OK
                            // JSON.
                            json.put("data", t)
                            result.success(json.toString())

                        }

                        override fun onError(e: Throwable) {
                            result.error(1002.toString(), "$e", null)
                        }

                        override fun onComplete() {
                        }
                    }
                )
        }
    }


    /***
     * 开始评测一道题 speech eval only
     */
    fun startRecord(content: String?) {
        // onDenied and onAsked both show the same denied toast; recording starts only in
        // onGranted, which passes the application context to STRecordManager.
        PermissionHelper.requestRecordPermission(
            activityRef.get(),
            object : PermissionRequestListener {
                override fun onDenied(host: Activity?, code: Int) {
                    Toaster.show(
                        activityRef.get(),
                        R.string.voice_permission_denied
                    )
                }

                override fun onAsked(host: Activity?, code: Int) {
                    Toaster.show(
                        activityRef.get(),
                        R.string.voice_permission_denied
                    )
                }

                override fun onGranted(host: Activity?, code: Int) {
                    STRecordManager.getInstance(activityRef.get()?.applicationContext)
                        .startRecordOnly(content)
                }
            })
    }

    fun stopRecord(call: MethodCall, result: MethodChannel.Result) {
        // Order matters: the recorder is stopped before reflect() is read, and recordPath must be
        // set before doCheck, which reads the file from it.
        STRecordManager.getInstance(activityRef.get()?.applicationContext).stopRecord()
        recordPath = STRecordManager.getInstance(activityRef.get()?.applicationContext).reflect()
        Log.e("SpokenTestHandler", recordPath)
        doCheck(call.argument<String>("content"), result)
    }


    /**
     * Each callback only writes a log line under TAG, and onAsrRestart does nothing.
     */
    private class OnAsrListener : AsrListener {
        override fun onAsrRestart() {
        }

        override fun onAsrNext(result: AsrResult, isSentence: Boolean) {
            Log.e(TAG, "onAsrNext $result")

        }

        override fun onAsrReconnecting() {
            Log.e(TAG, "onAsrReconnecting")

        }

        override fun onAsrSilentEnd() {
            Log.e(TAG, "onAsrSilentEnd")
        }

        override fun onAsrSilentStart() {
            Log.e(TAG, "onAsrSilentStart")
        }

        override fun onAsrStart() {
            Log.e(TAG, "onAsrStart")
        }

        override fun onAsrStop() {
            Log.e(TAG, "onAsrStop")

        }

        override fun onAsrError(error: AsrResultCode) {
            Log.e(TAG, "onAsrError $error")

        }

        override fun onAsrVolumeChange(volume: Float) {
            Log.e(TAG, "onAsrVolumeChange")

        }

        override fun onBluetoothAudioConnected() {
            Log.e(TAG, "onBluetoothAudioConnected")

        }

        override fun onBluetoothAudioDisconnected() {
            Log.e(TAG, "onBluetoothAudioDisconnected")
        }

    }

    /**
     * 使用语音评测接口进行评测。
     */
    fun doCheck(refText: String?, callback: MethodChannel.Result) {
        // 设置语音评测参数
        val parameters: SpEvaParameters.Builder = SpEvaParameters.Builder()
            .channel(1) // 1为单通道，2为双通道
            .language("en") // cn为中文，en为英文
            .rate(Constants.RATE_16000) // 录音采样率 16000或8000
            .timeout(100000) // 录音的时间，（单位：毫秒）
            .format("wav")

        // A new evaluator is obtained with these parameters on every call. The file at recordPath
        // is read synchronously on the calling thread before evaluate starts, and the closure is
        // given this handler and the Dart callback.
        SpeechEvaluate
            .getInstance(parameters.build())
            .evaluate(getBase64AudioData(recordPath), refText, SpokenTestHandlerDoCheckClosure(this, callback))

    }

    /**
     * 读取整个音频文件并转为Base64，失败时返回null
     */
    private fun getBase64AudioData(filename: String): String? {
        // ret stays null on every failure path, so callers get null instead of an exception.
        var ret: String? = null
        try {
            val fl = File(filename)
            val len = fl.length()
            // A file over Int.MAX_VALUE bytes cannot fit in one ByteArray, so it is rejected
            // before allocation.
            if (len > Int.MAX_VALUE) {
                println("file too big...")
                return null
            }

            // A missing file reports length 0, but this constructor then throws
            // FileNotFoundException, which the outer catch turns into a null result.
            val instream = FileInputStream(fl)
            val tmp = ByteArray(len.toInt())
            var offset = 0
            var numRead = 0
            try {

            // read may return fewer bytes than asked, so the loop advances offset until the array
            // is full or read returns -1. For example, a 20,000-byte file read in 8,192-byte
            // chunks reaches offsets 8,192, 16,384 and 20,000.
            while (offset < tmp.size) {
                numRead = instream.read(tmp, offset, tmp.size - offset)
                if (numRead >= 0) {
                    offset += numRead
                } else {
                    break
                }
            }

            // A short read, such as -1 after 16,384 of 20,000 bytes, throws here and ends as null
            // through the outer catch.
            if (offset != len.toInt()) {
                throw IOException("Could not completely read file " + fl.name)
            }
            } finally {
                // The stream is closed whether the loop finished or threw, before the Base64 step.
                instream.close()
            }

            ret = EncryptHelper.getBase64(tmp)

        } catch (e: Exception) {
            Log.e(TAG, "SpeechEvaluatorActivity " + "getBase64AudioData")
        }

        return ret

    }


    /**
     * get或post请求
     */
    private fun ajax(call: MethodCall, result: MethodChannel.Result) {
        // TikuConsts.TIKU_BASE_URL is used when it is set and non-empty; otherwise a fixed
        // fallback base is used.
        var baseUrl: String
        if (!TikuConsts.TIKU_BASE_URL.isNullOrEmpty()) {
            baseUrl = TikuConsts.TIKU_BASE_URL
        } else {
            baseUrl = "https://course.example/"
        }
        val url = call.argument<String>("url")
        // A missing or empty url answers result with an error.
        if (url.isNullOrEmpty()) {
            result.error(1002.toString(), "missing url", null)
            return
        }
        var realUrl = url
        // Any url containing "http" anywhere is used unchanged. Otherwise it is joined to baseUrl,
        // dropping one slash when both sides have one, so "base/" with "/q" and "base/" with "q"
        // both give "base/q".
        if (!url.contains("http")) {
            if (baseUrl.endsWith("/") && url.startsWith("/")) {
                realUrl = "$baseUrl${url.substring(1)}"
            } else {
                realUrl = "$baseUrl$url"
            }
        }
        val mode = call.argument<String>("type")
        // data is read as a String-to-String map and may be null; both request paths accept null.
        val params = call.argument<Map<String, String>?>("data")
        // Only "get" and "post" are handled; any other type answers result with an error.
        if ("get" == mode) {
            handleAjaxGet(realUrl, params, result)
        } else if ("post" == mode) {
            handleAjaxPost(realUrl, params, result)
        } else {
            result.error(1002.toString(), "unsupported type $mode", null)
        }
    }

    private fun handleAjaxGet(url: String, params: Map<String, String>?, result: MethodChannel.Result) {
        // WebViewUtils.getUrl builds the GET url from url and params. The common info is then
        // appended as-is: after a new "?" if the url has none, for example "a/b" becomes "a/b?"
        // plus the info, or directly after the existing query otherwise.
        val finalUrl = WebViewUtils.getUrl(url, params)
        Logcat.d(this.toString(), finalUrl)

        val addedParamUrl = if (finalUrl.contains("?")) {
            finalUrl + Env.agent().commonInfo
        } else {//增加公共参数
            finalUrl + "?" + Env.agent().commonInfo
        }
        // The account cookie header goes with the request, and Retrofit calls back with the body
        // as a string.
        RetrofitManager.getInstance().getResponseToString(
            addedParamUrl, YDAccountInfoManager.getInstance().cookieHeader,
            object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful) {
                        try {
                            Logcat.d(this.toString(), response.body())
                            val json = makeOkJson()
                            // The body must be a JSON object; if it is not, or is null, the
                            // exception is reported to Dart as an error.
                            json.put("data", JSONObject(response.body()))
                            result.success(json.toString())
                        } catch (e: Exception) {
                            result.error(1002.toString(), "$e", null)
                        }
                    } else {
                        // A non-2xx response replies with the HTTP status as the error code, for
                        // example "404", and the response message.
                        result.error(response.code().toString(), response.message(), null)

                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    Logcat.d(this.toString(), t.toString())
                    //todo 优化返回数据
                    val error = JsonObject()
                    error.addProperty("code", 43004)
                    error.addProperty("errMsg", "Unexpected code $t")
                    // Transport failures reply with code "43004" and the throwable's text as both
                    // message and details.
                    result.error(43004.toString(), "Unexpected code $t", "Unexpected code $t")
                }
            })
    }

    private fun handleAjaxPost(url: String?, params: Map<String, String>?, result: MethodChannel.Result) {
        // Common info is appended the same way as for GET, but params go into the JSON body, not
        // the query.
        val addedParamUrl = if (url != null && url.contains("?")) {
            url + Env.agent().commonInfo
        } else {
            url + "?" + Env.agent().commonInfo
        }
        // A null data map sends an empty JSON object as the body.
        val objectToSend = if (params != null) JSONObject(params) else JSONObject()
        Logcat.d(this.toString(), addedParamUrl)
        // The closure is given the full url, and Volley calls back with the response parsed as a
        // JSONObject.
        VolleyManager.getInstance().doJSONObjectRequest(SpokenTestHandlerHandleAjaxPostClosure(addedParamUrl), objectToSend, object : VolleyManager.Listener<JSONObject> {
            override fun onSuccess(jsonObject: JSONObject) {
                Logcat.d(this.toString(), jsonObject.toString())
                val json = makeOkJson()
                // The server's JSON object is nested under data, so Dart reads the server reply
                // one level below code and errMsg.
                json.put("data", jsonObject)
                result.success(json.toString())

            }

            override fun onError(volleyError: VolleyError) {
                Logcat.d(this.toString(), volleyError.toString())
                //todo 优化返回数据
                val error = JsonObject()
                error.addProperty("code", 43004)
                error.addProperty("errMsg", "Unexpected code ${volleyError.message}")
                // The message carries the HTTP status when Volley has a network response and reads
                // "null" when it has none; details carry the error message.
                result.error(43004.toString(),
                    "Unexpected code ${volleyError.networkResponse?.statusCode}",
                    "Unexpected code ${volleyError.message}")
            }
        })
    }

    /**
     * Returns a new object on each call, so fields that one handler adds never show up in another
     * reply; every success reply built here starts with code 1000 and errMsg "OK".
     */
    internal fun makeOkJson(): JSONObject {
        val json = JSONObject()
        json.put("code", 1000)
        json.put("errMsg", "OK")
        return json
    }

    /**
     * Same two fields as makeOkJson but with code 1002, the value the handlers also pass as a
     * string to result.error.
     */
    private fun makeErrorJson(): JSONObject {
        val json = JSONObject()
        json.put("code", 1002)
        json.put("errMsg", "OK")
        return json
    }
}
