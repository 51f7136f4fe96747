package com.youdao.ydtiku.ydk.base

import com.google.gson.Gson
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.fragment.BaseWebFragment
import com.youdao.ydtiku.model.LoadingDialogModel

/**
 * Runnable that shows the loading dialog with the message's text.
 */
class BaseExtraApiShowLoadingHandleOnUiThreadClosure(private val message: Message, private val fragment: BaseWebFragment) : Runnable {
    override fun run() {
        if (message.data != null) {
            val model = Gson().fromJson(message.data, LoadingDialogModel::class.java)
            model?.let { fragment.showLoadingDialog(it.msg) }
        }
    }
}
