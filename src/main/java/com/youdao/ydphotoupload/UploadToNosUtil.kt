/*
 * Uploads a single file to NOS storage and reports progress and the outcome through an
 * OnUploadListener, with the request time logged through setLog. doUpload reads the access key
 * pair from the app's manifest meta-data and signs an upload token. It then builds a WanNOSObject,
 * looks up any saved upload context for the file's path and starts the upload, keeping the
 * returned task in executor. The callbacks store or clear that context, reset executor and forward
 * results to the listener. All state is on this singleton, so every upload shares one executor
 * field.
 */
package com.youdao.ydphotoupload

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.netease.cloud.nos.android.core.CallRet
import com.netease.cloud.nos.android.core.Callback
import com.netease.cloud.nos.android.core.UploadTaskExecutor
import com.netease.cloud.nos.android.core.WanAccelerator
import com.netease.cloud.nos.android.core.WanNOSObject
import com.netease.cloud.nos.android.utils.Util
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDCommonLogManager
import java.io.File

object UploadToNosUtil {
    /**
     * This holds the task of the most recent upload; a new doUpload call replaces it, and every
     * terminal callback sets it back to null.
     */
    var executor: UploadTaskExecutor? = null
    private const val TAG = "UploadToNosUtil"
    private const val Bucket = "ydschool-online"
    private const val NosFileHost = "https://files-cdn.example/"
    const val NOS_TOKEN_SERVER_URL = "http://nos-token.example/token?"
    const val NOS_URL = "https://files-cdn.example/"

    /**
     * 发送api请求打点统计
     * @param context Activity的上下文
     * @param apiUrl 接口请求的url
     * @param duration 接口请求时长
     * @param isSuccess 接口请求是否成功
     * @param code 接口请求状态码
     * @param isRetry 接口是否请求重试

     */
    fun setLog(
        context: Context?,
        apiUrl: String,
        duration: Long,
        isSuccess: Boolean,
        code: Int,
        isRetry: Boolean
    ) {
        // The call does nothing when there is no log manager or no context.
        if (YDCommonLogManager.getInstance() != null && context != null) {
            val dic: MutableMap<String, String> = HashMap()
            // The common info string is added to the URL as a query part.
            dic["api_url"] = apiUrl + "?" + Env.agent().commonInfo
            dic["api_duration"] = duration.toString() // 时长
            // On success the code is always written as "1", so the code argument only matters when
            // a request fails.
            if (isSuccess) {
                dic["api_response_code"] = "1" // 是否成功，1成功，失败返回状态码
            } else {
                dic["api_response_code"] = code.toString() // 是否成功，1成功，失败返回状态码
            }
            dic["api_is_retry"] = isRetry.toString()
            YDCommonLogManager.getInstance().logWithActionName(context, "ApiRequest", dic)
        }
    }


    fun doUpload(context: Context, f: File, isFirstRequest: Boolean, uploadListener: OnUploadListener?) {
        val startCurrentTime = System.currentTimeMillis()
        // token有效期截止时间（秒）
        val deadline =
            System.currentTimeMillis() / 1000 + 3600 * 24 * 30 * 12
        // The deadline above is the current epoch seconds plus 3600*24*30*12 = 31,104,000 seconds
        // (360 days).
        try {
            var accessId: String? = null
            var accessSecret: String? = null
            val pm = context.packageManager
            val ai = pm?.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            // Meta-data is read only when the application info is non-null; missing keys leave
            // accessId and accessSecret null for Util.getToken.
            val metaData = pm?.takeIf { ai != null }?.let { ai?.metaData }
            accessId = metaData?.getString("nos_access_key")
            accessSecret = metaData?.getString("nos_secret_key")
            val bucket = Bucket
            val token = Util.getToken(
                bucket,
                f.name,
                deadline,
                accessId,
                accessSecret,
                null,
                null
            )
            Log.d(TAG, "token created")
            // 文件所在的对象存储创建的bucket
            val nosObject = WanNOSObject()
            nosObject.nosBucketName = bucket
            nosObject.uploadToken = token
            nosObject.nosObjectName = f.name
            // The checks use contains, not a suffix match, so "a.jpg.mp4" passes both and ends up
            // as video/mp4; other names keep the object's default type.
            if (f.name.contains(".jpg")) {
                nosObject.contentType = "image/jpeg"
            }
            if (f.name.contains(".mp4")) {
                nosObject.contentType = "video/mp4"
            }

            // Saved context for this path becomes null when it is absent or empty. An empty value
            // is what onSuccess stores, so a finished file is uploaded from the start.
            val fileParam = if ((Util.getData(
                    context,
                    f.absolutePath).takeIf { it != null } == null))
                null
            else if (Util.getData(context, f.absolutePath) == "")
                null
            else
                Util.getData(context, f.absolutePath)

            // 开始上传
            executor = WanAccelerator.putFileByHttps(
                context, f, f.absolutePath,
                fileParam, nosObject, object : Callback {
                    // The new context is saved under the callback's fileParam key so a later
                    // upload with the same key can find it through getData.
                    override fun onUploadContextCreate(
                        fileParam: Any,
                        oldUploadContext: String?,
                        newUploadContext: String
                    ) {
                        Log.e(
                            TAG,
                            "context create: $fileParam, newUploadContext: $newUploadContext"
                        )
                        Util.setData(
                            context,
                            fileParam.toString(),
                            newUploadContext
                        )
                    }

                    override fun onProcess(fileParam: Any?, current: Long, total: Long) {
                        Log.e(
                            TAG,
                            "on process: $current, total: $total"
                        )
                        uploadListener?.onProgress(current.toInt(), total.toInt())
                    }

                    // The time measured includes token creation, and the request counts as a retry
                    // whenever isFirstRequest was false.
                    override fun onSuccess(ret: CallRet) {
                        val time = System.currentTimeMillis() - startCurrentTime
                        setLog(context, NOS_URL, time, true, ret.httpCode, !isFirstRequest)
                        executor = null
                        Log.e(
                            TAG,
                            "on success: " + ret.httpCode + ", msg:" + ret.response + ", context:" + ret.uploadContext + ", param:" + ret.fileParam
                        )
                        executor = null
                        // Clearing the saved context to an empty string makes the next upload of
                        // this path start without one.
                        Util.setData(context, f.absolutePath, "")
                        // Spaces and plus signs in the name are replaced.
                        val name = f.name.replace(Regex("[+ ]"), "？")
                        // The URL is built from the host constant and the local file name, not
                        // taken from the server response.
                        uploadListener?.onSuccess("${NosFileHost}$name")
                    }

                    // Saved context is left as it is on failure, and ret.response becomes the
                    // error text.
                    override fun onFailure(ret: CallRet) {
                        Log.d(
                            TAG,
                            "on failure code: " + ret.httpCode + ", msg:" + ret.response + ", context:" + ret.uploadContext + ", param:" + ret.fileParam
                        )
                        executor = null
                        uploadListener?.onFail(ret.response)
                    }

                    override fun onCanceled(ret: CallRet) {
                        Log.d(
                            TAG,
                            "on calceled code: "
                                    + ret.httpCode + ", msg:" + ret.response + ", context:" + ret.uploadContext + ", param:" + ret.fileParam
                        )
                        // The cancel flag is logged before executor is cleared, while the task can
                        // still be read.
                        Log.e(TAG, "is cancel: " + executor?.isUpCancelled)
                        executor = null
                        uploadListener?.onCanceled()
                    }
                })
        } catch (e: java.lang.Exception) {
            // Failures that happen before the upload starts, such as the meta-data lookup or token
            // creation, reach the listener as onFail with the exception's text.
            e.printStackTrace()
            uploadListener?.onFail(e.toString())
        }
    }
}
