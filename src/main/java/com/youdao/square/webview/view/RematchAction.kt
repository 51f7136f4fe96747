/*
 * Handles a rematch request by branching on the current game type from FunctionManager. For "wq"
 * and "chess", it posts an EventBus string and closes with RESULT_OK. Any other type returns an
 * Intent carrying a rematch flag and the isJieQi flag read from the message.
 */
package com.youdao.square.webview.view

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.FunctionManager

import org.greenrobot.eventbus.EventBus

/**
 * 重新匹配时默认处理逻辑
 */
internal class RematchAction(private val message: Message) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        // Each branch sets the result before finishing so the result is delivered.
        when (FunctionManager.getInstance().curChess()) {
            "wq" -> {
                EventBus.getDefault().post("event_class_battle_rematch")
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            "chess" -> {
                EventBus.getDefault().post("rematch_event")
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                // Defaults to false when the message lacks isJieQi; only this branch reads the
                // message.
                val isJieQi = YDKMsgUtils.optBoolean(message, "isJieQi", false)
                val rematch = Intent().also {
                    it.putExtra("rematch", true)
                    it.putExtra("isJieQi", isJieQi)
                }
                activity.setResult(Activity.RESULT_OK, rematch)
                activity.finish()
            }
        }
    }
}
