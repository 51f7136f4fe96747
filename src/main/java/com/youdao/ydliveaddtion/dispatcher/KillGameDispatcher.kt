/*
 * Opens and closes a web game in the UI. Live type 280 and the contest field of restored
 * LiveAddtionStatus JSON both build a URL by formatting KILL_GAME_WEB with baseUrl and contestId.
 * onKillGameStart is called only when both fields are non-empty, and type 281 calls onKillGameEnd.
 * Parsing errors are printed and swallowed, so the UI is simply not told.
 */
package com.youdao.ydliveaddtion.dispatcher

import android.text.TextUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.KillGameModel
import com.youdao.ydliveaddtion.model.LiveAddtionStatus
import com.youdao.yjson.YJson

class KillGameDispatcher(private val ui: KillGameUI) : OnCustomAttachDispatcher {

    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        // Stays true for 280 even if parsing or formatting fails; only unknown types reset it.
        var flag = true

        when (type) {
            // 游戏开始
            280 -> {
                try {
                    val killGameModel =
                        YJson.getObj(
                            (attachMessage as CustomAttachment).value,
                            KillGameModel::class.java
                        )
                    //开始游戏
                    if (killGameModel != null) {
                        // TextUtils.isEmpty treats null and "" alike, so a model missing either
                        // field is dropped without any UI call.
                        if (!TextUtils.isEmpty(killGameModel.baseUrl) && !TextUtils.isEmpty(
                                killGameModel.contestId
                            )
                        ) {
                            // baseUrl and contestId are passed to String.format in this order.
                            val gameUrl: String = String.format(
                                LiveAddtionHttpConsts.KILL_GAME_WEB,
                                killGameModel.baseUrl,
                                killGameModel.contestId
                            )

                            ui.onKillGameStart(
                                gameUrl
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 游戏结束
            281 -> ui.onKillGameEnd()
            else -> flag = false
        }
        return flag
    }

    override fun status(status: String?): Boolean {
        // A null status is handed to the parser inside the try, so any exception it raises is
        // caught; the method returns true in every case.
        try {
            //开始游戏
            val obj = YJson.getObj(status, LiveAddtionStatus::class.java)
            val killGameModel = obj?.contest
            if (killGameModel != null) {
                if (!TextUtils.isEmpty(killGameModel.baseUrl) && !TextUtils.isEmpty(
                        killGameModel.contestId
                    )
                ) {
                    val gameUrl: String = String.format(
                        LiveAddtionHttpConsts.KILL_GAME_WEB,
                        killGameModel.baseUrl,
                        killGameModel.contestId
                    )

                    ui.onKillGameStart(
                        gameUrl
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

}
