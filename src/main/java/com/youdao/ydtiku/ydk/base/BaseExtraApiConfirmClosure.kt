/*
 * Shows a native two-button confirm dialog when a web page asks for one, and reports back which
 * button the user pressed. The handler gets the hosting fragment from api.mRef and switches to the
 * UI thread. It then parses the message data into a ConfirmDialogModel and builds a KeDialogShort,
 * which it stores on the api. Each button callback answers the same message with an ok result
 * carrying userResponse true or false. If mRef yields no fragment, the message is answered with an
 * error instead.
 */
package com.youdao.ydtiku.ydk.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydtiku.model.ConfirmDialogModel

class BaseExtraApiConfirmClosure(private val api: BaseExtraApi<*>) : BaseJsHandler() {
    override fun handle(message: Message) {
        // The elvis at the end of this chain fires only when mRef.get() is null, because also
        // returns the fragment even when its activity is null.
        api.mRef.get()?.also { fragment ->
            fragment.activity?.run {
                runOnUiThread {
                    message.data?.apply {
                        //                    {"msg":"本地播放提示标题","desc":"本地播放提示语","ok":"选项1","cancel":"选项2"}
                        var confirmModel = Gson().fromJson(message.data, ConfirmDialogModel::class.java)
                        confirmModel?.run {
                            // The new dialog replaces whatever api.confirmDialog held before, so
                            // later calls through the api act on this one.
                            api.confirmDialog = KeDialogShort(fragment.activity)

                            // Title and message are each set only when non-empty, so a model that
                            // carries only button labels still shows a dialog.
                            if (!EmptyUtils.isEmpty(msg)) {
                                api.confirmDialog?.setTitle(msg as CharSequence)
                            }

                            if (!EmptyUtils.isEmpty(desc)) {
                                api.confirmDialog?.setMsg(desc as CharSequence)
                            }

                            // Empty or missing ok and cancel labels are written back into the
                            // model as 确定 and 取消, so both buttons always get text.
                            if (EmptyUtils.isEmpty(ok)) {
                                confirmModel.ok="确定"
                            }
                            if (EmptyUtils.isEmpty(cancel)) {
                                confirmModel.cancel="取消"
                            }

                            api.confirmDialog?.setPositiveButton(confirmModel.ok as CharSequence,object : KeDialogShort.CustomOnClick{
                                override fun onClick() {
                                    val json = JsonObject()
                                    val data = JsonObject()
                                    // Before makeOkJsonObject wraps it, the reply has the shape
                                    // {"data":{"userResponse":true}}. The negative button sends
                                    // the same shape with false.
                                    data.addProperty("userResponse",true)
                                    json.add("data",data)
                                    mYdkManager.response(message, JsonUtils.makeOkJsonObject(json))
                                }
                            })
                            api.confirmDialog?.setNegativeButton(confirmModel.cancel as CharSequence,object : KeDialogShort.CustomOnClick{
                                override fun onClick() {
                                    val json = JsonObject()
                                    val data = JsonObject()
                                    data.addProperty("userResponse",false)
                                    json.add("data",data)
                                    mYdkManager.response(message, JsonUtils.makeOkJsonObject(json))
                                }
                            })
                            api.confirmDialog?.show()
                        }

                    }
                }
            }
        } ?: mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
    }

}
