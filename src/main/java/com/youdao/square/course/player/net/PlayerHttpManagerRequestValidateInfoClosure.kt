/*
 * Response listener, registered with id 1002, for the live validate-info request. It parses the
 * response's "value" object into a ValidateInfo and copies its tags into the chat-room manager. It
 * then waits for a Lottie resource version check before handing the info to onSuccess. A parse
 * exception, a null result and a network error all report to onFailure with a message. The caller
 * shares isInvoked, which stops the check's success path from calling onSuccess again once it is
 * set.
 */
package com.youdao.square.course.player.net

import com.youdao.commoninfo.Env
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class PlayerHttpManagerRequestValidateInfoClosure(
    private val onFailure: (String) -> Unit,
    private val isInvoked: AtomicReference<Boolean?>,
    private val onSuccess: ((ValidateInfo) -> Unit),
) : IResponseListener(1002) {

    override fun onResponse(id: Int, dataString: String?) {
        try {
            // A null body is parsed as an empty object, which has no "value" key, instead of
            // throwing here.
            val jsonObject = JSONObject(dataString ?: "{}")
            val validateInfo =
                YJson.getObj(
                    jsonObject.optJSONObject("value"),
                    ValidateInfo::class.java
                )
            if (validateInfo != null) {
                // Both lists must be non-empty. If either is empty, neither is copied and the
                // manager keeps its previous values.
                if (!EmptyUtils.isEmpty(validateInfo.tags) && !EmptyUtils.isEmpty(
                        validateInfo.coachTags
                    )
                ) {
                    YDChatRoomManager.getInstance().tags = validateInfo.tags
                    YDChatRoomManager.getInstance().coachTags = validateInfo.coachTags
                }
                LottieResManager.getInstance(Env.context())
                    .checkVersion(
                        "liveLottieModel",
                        object : LottieResManager.DownloadResListener {
                            override fun onSuc() {
                                // A null or false value lets this call through and sets it to
                                // true, so later successful checks return here.
                                if (isInvoked.get() == true) {
                                    return
                                }
                                isInvoked.set(true)
                                onSuccess.invoke(validateInfo)
                            }

                            override fun onFail(errorMsg: String?) {
                                // A failed check still delivers the info, without reading or
                                // setting isInvoked.
                                onSuccess.invoke(validateInfo)
                            }

                            override fun onProgress(int: Int) {}
                        })
            } else {
                onFailure("请求直播信息失败")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            onFailure(ex.message ?: "请求直播信息失败")
        }
    }

    override fun onErrorResponse(id: Int, e: VolleyError?) {
        onFailure(e?.message ?: "请求直播信息失败")
    }

}
