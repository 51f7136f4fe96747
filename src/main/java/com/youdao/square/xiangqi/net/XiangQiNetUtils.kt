package com.youdao.square.xiangqi.net

import android.content.Context
import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.http
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.model.XiangQiMatchStatusModel
import kotlinx.coroutines.CoroutineScope

object XiangQiNetUtils {

    /**
     * Before a battle of room type [type] starts, asks the server whether the user already has a
     * game: one under way (or left for a moment) is reopened; with none, while still matching, or
     * when the check fails, [onNoMatch] starts the new one. The battle entries stay disabled while
     * the check runs.
     */
    fun checkMatchStatus(scope: CoroutineScope, context: Context, type: Int, views: List<View>, onNoMatch: () -> Unit) {
        views.forEach { it.isEnabled = false }
        http<XiangQiMatchStatusModel> {
            this.scope = scope
            url = XiangQiHttpConsts.XIANGQI_MATCH_STATUS
            params = mutableMapOf("type" to "$type")
            onSuccess {
                views.forEach { view -> view.isEnabled = true }
                when (it.status) {
                    XiangQiMatchStatusModel.PLAYING, XiangQiMatchStatusModel.LEAVE -> openGame(it)
                    else -> onNoMatch()
                }
            }
            onFailure { _, _ ->
                views.forEach { view -> view.isEnabled = true }
                onNoMatch()
            }
        }
    }

    private fun openGame(status: XiangQiMatchStatusModel) {
        val page = when (status.type) {
            XiangQiMatchStatusModel.JIE_BATTLE -> XiangQiHttpConsts.XIANGQI_JIEQI_PLAY_PAGE
            XiangQiMatchStatusModel.FRIEND_BATTLE, XiangQiMatchStatusModel.FRIEND_ROOM -> XiangQiHttpConsts.XIANGQI_FRIEND_BATTLE_PAGE
            else -> XiangQiHttpConsts.XIANGQI_PLAY_PAGE
        }
        JumpRouterManager.getInstance().startWebviewActivity(String.format(page, status.gameId))
    }
}
