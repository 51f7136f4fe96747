package com.youdao.tools

import android.content.Context
import android.graphics.Bitmap
import com.youdao.ydphotoupload.OnUploadListener

/**
 * Uploads a bitmap to the image server (the OImage upload of ydphotoupload) and reports the image
 * URL or the failure.
 */
object UploadToOImageUtil {

    interface Listener {
        fun onSuccess(url: String)

        fun onFail(throwable: Throwable)
    }

    fun upload(context: Context?, bitmap: Bitmap?, listener: Listener) {
        com.youdao.ydphotoupload.UploadToOImageUtil.upload(context, bitmap, true, object : OnUploadListener {
            override fun onSuccess(url: String) {
                listener.onSuccess(url)
            }

            override fun onFail(error: String) {
                listener.onFail(Exception(error))
            }
        })
    }
}
