/*
 * Opens a multi-image preview screen when a web page asks for one. On the UI thread of the
 * fragment's activity, Gson parses the message data into a PreviewJSModel. Its imgList and
 * imgClickIndex give the images and the one shown first.
 */
package com.youdao.ydtiku.ydk.base

import cc.shinichi.library.MultiPicPreviewActivity
import com.google.gson.Gson
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.ydtiku.model.PreviewJSModel

class BaseExtraApiMultiPreviewImageClosure(private val api: BaseExtraApi<*>) : BaseJsHandler() {
    override fun handle(message: Message) {
        api.mRef.get()?.also { fragment ->
            fragment.activity?.run {
                runOnUiThread {
                    message.data?.apply {
                        var previewJSModel = Gson().fromJson(message.data, PreviewJSModel::class.java)
                        // The preview starts only while the fragment still has a context.
                        fragment.context?.let {
                            MultiPicPreviewActivity.startMultiPicPreviewActivity(it,previewJSModel.imgList,previewJSModel.imgClickIndex)
                        }
                    }
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        } ?: mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
    }

}
