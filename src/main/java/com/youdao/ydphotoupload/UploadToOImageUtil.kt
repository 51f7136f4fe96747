/*
 * Uploads an image as a base64 form post to a randomly chosen image-upload host. The bitmap
 * overload encodes and then calls the string overload. Success is judged not from the response
 * body but from the URL of the final network request: it must have a path and at least one query
 * parameter. That URL is then returned over https.
 */
package com.youdao.ydphotoupload

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.photo.base.PicUtil
import com.youdao.retrofitlib.RetrofitManager
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadToOImageUtil {
    companion object {
        /**
         * nextInt(8) yields 0 to 7, so the host number runs from 1 to 8.
         */
        private fun getUrl(): String {
            return "https://imgupload" + (Random().nextInt(8) + 1) + ".example/upload"
        }

        /**
         * The host is picked once, when the companion object is first used, and every later upload
         * reuses it unless the property is reassigned.
         */
        var URL_UPLOAD_TO_OIMAGE = getUrl()

        fun upload(
            context: Context?,
            bitmap: Bitmap?,
            isFirstRequest: Boolean,
            callbackOn: OnUploadListener?
        ) {
            // If encoding yields null, nothing is uploaded and the callback is never called.
            PicUtil.bitmap2Base64Str(bitmap)?.let {
                upload(context, it, isFirstRequest, callbackOn)
            }
        }

        /**
         * 上传图片
         *
         * @param base64Str 图片base64
         */
        fun upload(
            context: Context?, base64Str: String?,
            isFirstRequest: Boolean,
            callbackOn: OnUploadListener?
        ) {
            // A null string returns silently without notifying callbackOn.
            if (base64Str == null) {
                return
            }
            if (YDCommonLogManager.getInstance() != null && context != null) {
                val dic: MutableMap<String, String> = HashMap()
                // Only the retry flag is logged; no timing or result is recorded for this service.
                dic["api_is_retry"] = (!isFirstRequest).toString()
                YDCommonLogManager.getInstance().logWithActionName(context, "ApiRequest", dic)
            }
            val params: MutableMap<String, String> = HashMap()
            params["method"] = "uploadBase64"
            params["product"] = "xue"
            params["base64"] = base64Str

            RetrofitManager.getInstance().postResponseToString(
                URL_UPLOAD_TO_OIMAGE,
                null, params, object : Callback<String?> {
                    override fun onResponse(
                        call: Call<String?>,
                        response: Response<String?>
                    ) {
                        // networkResponse is null when the response did not come from the network,
                        // which leads to the "Image Url is null" failure below.
                        val raw = response.raw()
                            .networkResponse
                        val url = raw?.request?.url
                        url?.let {
                            val urlString = it.toString()
                            val uri = Uri.parse(urlString)
                            //限制条件：路径不为空；参数个数大于0
                            if (uri == null || uri.path == null || uri.queryParameterNames == null
                                || uri.queryParameterNames.size <= 0
                            ) {
                                callbackOn?.onFail("imageUrl是无效图片地址$urlString")
                                return
                            }

                            // Any http occurrence in the URL is rewritten to https before it is
                            // returned.
                            val imageUrl = urlString.replace("http://", "https://")
                            callbackOn?.onSuccess(imageUrl)
                        } ?: kotlin.run {
                            callbackOn?.onFail("Image Url is null")
                        }
                    }


                    override fun onFailure(
                        call: Call<String?>,
                        t: Throwable
                    ) {
                        // Transport errors reach the listener as the throwable's string form.
                        callbackOn?.onFail(t.toString())
                    }
                })
        }
    }
}
