/*
 * Handles the server reply to one upload request for a given uniqueId. On errorCode "0" it
 * decrements the shared unfinished-slide counter in ZhiyunChangUploadUtil. When that counter
 * reaches exactly zero, it calls mergeHttp and posts a progress-polling runnable 2000 ms later.
 * Any other code, a JSON parse exception or a request failure is reported through mErrorCallback,
 * tagged with the same uniqueId.
 */
package com.youdao.ydliveaddtion.utils

import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import org.json.JSONObject

class ZhiyunChangUploadUtilUploadHttpClosure(private val uniqueId: String) : MyCallback<String>() {
    override fun onSuccess(res: String) {
        try {
            val response = JSONObject(res)
            // optString returns an empty string when errorCode is missing, so a reply without the
            // key takes the error branch rather than throwing.
            val code = response.optString("errorCode")
            if ("0" == code) {
                // 当ppt上传完了之后， 就说明整个课堂的上传进度完成了
                ZhiyunChangUploadUtil.mUnfinishSlideNum--
                if (ZhiyunChangUploadUtil.mUnfinishSlideNum == 0) {
                    ZhiyunChangUploadUtil.mergeHttp(this.uniqueId)
                    ZhiyunChangUploadUtil.mGetProcessRunnable = ZhiyunChangUploadUtilUploadHttpOnSuccessGetProcessClosure(this.uniqueId)
                    ZhiyunChangUploadUtil.mGetProcessRunnable?.let {
                        ZhiyunChangUploadUtil.mGetProcessHandler.postDelayed(it, 2000)
                    }
                }
                println("succuss")
            } else {
                val msg = response.optString("msg")
                ZhiyunChangUploadUtil.mErrorCallback?.invoke(this.uniqueId, "uploadHttp msg=$msg")
                println()
            }
        } catch (e: Exception) {
            ZhiyunChangUploadUtil.mErrorCallback?.invoke(this.uniqueId, "uploadHttp e=$e")
            println()
        }
    }

    override fun onFail(error: ResponseError, throwable: Throwable) {
        ZhiyunChangUploadUtil.mErrorCallback?.invoke(this.uniqueId, "uploadHttp ResponseError=$error")
    }
}
