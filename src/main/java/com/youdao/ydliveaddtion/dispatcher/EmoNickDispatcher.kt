/*
 * Feeds the nickname game UI from chat-room messages 270 to 272. A start passes the parsed
 * NickDataModel through unchanged. A list update wraps each name in totalDetail as an
 * EmoNickModel. An end only notifies the UI. These three types return true even when parsing
 * fails, other types return false, and status data is not used.
 */
package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.model.EmoNickModel
import com.youdao.ydliveaddtion.model.NickDataModel
import com.youdao.yjson.YJson

class EmoNickDispatcher(private val ui: EmoNickUI) : OnCustomAttachDispatcher {

    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        var flag = false

        when (type) {
            //花名册游戏
            270 -> {
                flag = true
                try {
                    val nickDataModel =
                        YJson.getObj(
                            (attachMessage as CustomAttachment).value,
                            NickDataModel::class.java
                        )

                    //开始游戏
                    ui.onEmoNickStart(nickDataModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 花名列表更新
            271 -> {
                flag = true
                try {
                    val nickDataModel =
                        YJson.getObj(
                            (attachMessage as CustomAttachment).value,
                            NickDataModel::class.java
                        )

                    // Each string in totalDetail becomes one EmoNickModel with only nickName set;
                    // for example, ["a", "b"] yields two models in that order.
                    val emonick = ArrayList<EmoNickModel>()

                    // A null totalDetail throws here and is swallowed by the catch. An empty one
                    // skips the call, so onEmoNickListChanged is never called with an empty list.
                    if (nickDataModel.totalDetail!!.isNotEmpty()) {
                        for (i in nickDataModel.totalDetail!!) {
                            val model = EmoNickModel()
                            model.nickName = i
                            emonick.add(model)
                        }

                        ui.onEmoNickListChanged(emonick)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 游戏结束
            272 -> {
                flag = true
                ui.onEmoNickEnd()
            }
        }
        return flag
    }

    override fun status(status: String?): Boolean {
        // Ignores the status string and always returns true.
        return true
    }

}
