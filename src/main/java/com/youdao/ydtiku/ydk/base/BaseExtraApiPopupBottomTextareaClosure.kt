/*
 * Passes a web page's request for a bottom text-entry dialog on to the fragment. The message and
 * mYdkManager go along with it so the fragment can answer the message itself. Defaults are an
 * empty text, an empty placeholder and a limit of 500 characters.
 */
package com.youdao.ydtiku.ydk.base

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

class BaseExtraApiPopupBottomTextareaClosure(private val api: BaseExtraApi<*>) : BaseJsHandler() {
    override fun handle(message: Message) {
        api.mRef.get()?.also { fragment ->
            fragment.activity?.run {
                runOnUiThread {
                    // Because apply returns the data object itself, the elvis after this block
                    // sends an error only when the message has no data.
                    message.data?.apply {
                        val text = YDKMsgUtils.optString(message, "text", "")
                        val maxCount = YDKMsgUtils.optInt(message, "maxCount", 500)
                        val placeholder = YDKMsgUtils.optString(message, "placeholder", "")
                        fragment.showBottomEditDialogFragment(text,maxCount,placeholder,message,mYdkManager)
                    }?:
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        } ?: mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
    }

}
