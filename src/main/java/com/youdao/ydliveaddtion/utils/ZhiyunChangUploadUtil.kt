/*
 * Turns a recording into text through a chain of HTTP calls: startUpload reads the file and cuts
 * it into slices, prepareHttp opens a task and keeps its id in mTaskId, and uploadHttp then sends
 * the slices under that id. The merge, progress and result calls send only that task id, and parse
 * screens their answers, turning a non-zero errorCode or bad JSON into the error callback with the
 * step name.
 */
package com.youdao.ydliveaddtion.utils

import android.os.Handler
import android.os.Looper
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

/**
 * 录音转文字：建任务，分片上传，全部分片传完后合并，然后每 2 秒查一次进度，完成后取回文字。
 * 一次只跑一个任务；新的 startUpload 换掉上一个的回调，回调带着调用方给的 uniqueId 以便区分。
 */
object ZhiyunChangUploadUtil {
    /**
     * Ten MiB per slice: a 25 MiB file becomes slices of 10, 10 and 5 MiB.
     */
    private const val SLICE_SIZE = 10 * 1024 * 1024
    private const val GET_PROCESS_DELAY = 2000L
    /**
     * Status 2 fetches the result and 3 reports failure; any other value means keep waiting.
     */
    private const val PROCESS_FINISHED = 2
    private const val PROCESS_FAILED = 3

    /**
     * Set to the slice count once the task is opened.
     */
    var mUnfinishSlideNum = 0
    /**
     * Empty until prepareHttp succeeds; later requests send it.
     */
    private var mTaskId = ""
    var mErrorCallback: ((uniqueId: String, msg: String) -> Unit)? = null
    private var mSuccessCallback: ((uniqueId: String, text: String) -> Unit)? = null
    val mGetProcessHandler = Handler(Looper.getMainLooper())
    /**
     * Cleared by startUpload; a progress check is only re-posted while this holds a runnable.
     */
    var mGetProcessRunnable: Runnable? = null

    fun startUpload(
        uniqueId: String,
        filePath: String,
        errorCallback: (uniqueId: String, msg: String) -> Unit,
        successCallback: (uniqueId: String, text: String) -> Unit
    ) {
        // Stops a pending progress check left from the previous task.
        mGetProcessRunnable?.let { mGetProcessHandler.removeCallbacks(it) }
        mGetProcessRunnable = null
        mErrorCallback = errorCallback
        mSuccessCallback = successCallback
        val file = File(filePath)
        val slices = ArrayList<ByteArray>()
        try {
            // The whole file is read into memory and then copied into slices; only the last one
            // can be shorter than SLICE_SIZE.
            val bytes = file.readBytes()
            var start = 0
            while (start < bytes.size) {
                slices.add(bytes.copyOfRange(start, minOf(start + SLICE_SIZE, bytes.size)))
                start += SLICE_SIZE
            }
        } catch (e: Exception) {
            // A missing or unreadable file reports the exception text and stops.
            errorCallback(uniqueId, "startUpload e=$e")
            return
        }
        // A zero-byte file gives no slices, so no task is opened.
        if (slices.isEmpty()) {
            errorCallback(uniqueId, "startUpload empty file")
            return
        }
        prepareHttp(uniqueId, file, slices)
    }

    private fun prepareHttp(uniqueId: String, file: File, slices: List<ByteArray>) {
        val params = HashMap<String, String>()
        params["name"] = file.name
        params["fileSize"] = file.length().toString()
        params["sliceNum"] = slices.size.toString()
        RetrofitManager.getInstance().postResponseToString(LiveAddtionHttpConsts.ZHIYUN_PREPARE,
            YDAccountInfoManager.getInstance().cookieHeader, params, object : MyCallback<String>() {
                override fun onSuccess(res: String) {
                    val response = parse(uniqueId, "prepareHttp", res) ?: return
                    // The result field is the task id; a missing one becomes an empty string.
                    mTaskId = response.optString("result")
                    mUnfinishSlideNum = slices.size
                    // All slices are sent at once, without waiting for each other; slice ids start
                    // at 1, so three slices go as 1, 2 and 3.
                    for (i in slices.indices) {
                        uploadHttp(uniqueId, i + 1, slices[i])
                    }
                }

                override fun onFail(error: ResponseError, throwable: Throwable) {
                    mErrorCallback?.invoke(uniqueId, "prepareHttp ResponseError=$error")
                }
            })
    }

    private fun uploadHttp(uniqueId: String, sliceId: Int, slice: ByteArray) {
        // Each slice is one multipart form: task id, slice id, and the bytes as a file part named
        // after the slice id.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("taskId", mTaskId)
            .addFormDataPart("sliceId", sliceId.toString())
            .addFormDataPart("file", sliceId.toString(), slice.toRequestBody("application/octet-stream".toMediaType()))
            .build()
        RetrofitManager.getInstance().postResponseToString(LiveAddtionHttpConsts.ZHIYUN_UPLOAD,
            YDAccountInfoManager.getInstance().cookieHeader, body, ZhiyunChangUploadUtilUploadHttpClosure(uniqueId))
    }

    fun mergeHttp(uniqueId: String) {
        RetrofitManager.getInstance().postResponseToString(LiveAddtionHttpConsts.ZHIYUN_MERGE,
            YDAccountInfoManager.getInstance().cookieHeader, taskParams(), object : MyCallback<String>() {
                override fun onSuccess(res: String) {
                    // A good merge answer only passes the errorCode check here; a bad one reaches
                    // the error callback.
                    parse(uniqueId, "mergeHttp", res)
                }

                override fun onFail(error: ResponseError, throwable: Throwable) {
                    mErrorCallback?.invoke(uniqueId, "mergeHttp ResponseError=$error")
                }
            })
    }

    /**
     * 查转写进度：完成就取结果，失败报错，否则 2 秒后再查。
     */
    fun getProcessHttp(uniqueId: String) {
        RetrofitManager.getInstance().postResponseToString(LiveAddtionHttpConsts.ZHIYUN_GET_PROCESS,
            YDAccountInfoManager.getInstance().cookieHeader, taskParams(), object : MyCallback<String>() {
                override fun onSuccess(res: String) {
                    val response = parse(uniqueId, "getProcessHttp", res) ?: return
                    // A missing result object or status gives null and falls to the else branch,
                    // the same as a running task.
                    when (response.optJSONObject("result")?.optInt("status")) {
                        PROCESS_FINISHED -> getResultHttp(uniqueId)
                        // A failed status ends the task without polling again.
                        PROCESS_FAILED -> mErrorCallback?.invoke(uniqueId, "getProcessHttp failed")
                        else -> mGetProcessRunnable?.let { mGetProcessHandler.postDelayed(it, GET_PROCESS_DELAY) }
                    }
                }

                override fun onFail(error: ResponseError, throwable: Throwable) {
                    mErrorCallback?.invoke(uniqueId, "getProcessHttp ResponseError=$error")
                }
            })
    }

    /**
     * 取转写结果：各句按顺序接成一段文字。
     */
    private fun getResultHttp(uniqueId: String) {
        RetrofitManager.getInstance().postResponseToString(LiveAddtionHttpConsts.ZHIYUN_GET_RESULT,
            YDAccountInfoManager.getInstance().cookieHeader, taskParams(), object : MyCallback<String>() {
                override fun onSuccess(res: String) {
                    val response = parse(uniqueId, "getResultHttp", res) ?: return
                    val sentences = response.optJSONArray("result")
                    val text = StringBuilder()
                    if (sentences != null) {
                        for (i in 0 until sentences.length()) {
                            // Entries that are not objects add nothing, and a missing sentence
                            // adds an empty string.
                            text.append(sentences.optJSONObject(i)?.optString("sentence") ?: "")
                        }
                    }
                    // Succeeds with empty text when the result array is missing.
                    mSuccessCallback?.invoke(uniqueId, text.toString())
                }

                override fun onFail(error: ResponseError, throwable: Throwable) {
                    mErrorCallback?.invoke(uniqueId, "getResultHttp ResponseError=$error")
                }
            })
    }

    private fun taskParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["taskId"] = mTaskId
        return params
    }

    /**
     * errorCode 为 "0" 时返回应答，否则报错并返回 null。
     */
    private fun parse(uniqueId: String, step: String, res: String): JSONObject? {
        try {
            val response = JSONObject(res)
            // The code is compared as a string, so a numeric 0 and the text "0" both pass.
            if ("0" == response.optString("errorCode")) {
                return response
            }
            mErrorCallback?.invoke(uniqueId, "$step msg=${response.optString("msg")}")
        } catch (e: Exception) {
            // Unparseable text lands here, so callers need only check for null.
            mErrorCallback?.invoke(uniqueId, "$step e=$e")
        }
        return null
    }
}
