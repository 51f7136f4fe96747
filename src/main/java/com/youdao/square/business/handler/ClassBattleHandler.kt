/*
 * Passes messages posted on the given looper to a matching dialog. The dialog is held only through
 * a weak reference, so a queued message cannot keep a closed dialog alive, and messages that
 * arrive after the dialog is collected are dropped. Each what code maps to one dialog action:
 * deliver a match result, close the socket and dismiss on an invalid link or server error, update
 * the countdown title, dismiss when the countdown ends, or report a matching error.
 */
package com.youdao.square.business.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.youdao.square.business.dialog.ClassBattleMatchingDialog
import com.youdao.square.business.model.ClassBattleWebsocketModel
import java.lang.ref.WeakReference
import kotlin.math.abs

class ClassBattleHandler(dialog: ClassBattleMatchingDialog, looper: Looper) : Handler(looper) {

    private val mDialog: WeakReference<ClassBattleMatchingDialog> = WeakReference(dialog)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val dialog = mDialog.get()
        dialog?.let {
            when(msg.what){
                MATCH ->{
                    val content = msg.obj
                    // The safe cast turns an obj of any other type into null rather than throwing,
                    // so matchSuccess must accept null.
                    dialog.matchSuccess(content as? ClassBattleWebsocketModel)
                }
                INVALID ->{
                    // Close code 1000 is the normal WebSocket closure, sent with a reason text
                    // before the dialog is dismissed.
                    it.mWebSocket?.close(1000, "链接非法")
                    it.dismissAllowingStateLoss()
                }
                SERVER_ERROR ->{
                    it.mWebSocket?.close(1000, "服务器异常")
                    it.dismissAllowingStateLoss()
                }
                UPDATE_COUNT_DOWN ->{
                    // arg1 carries the countdown value shown in the title.
                    it.updateCountDownTitle(msg.arg1)
                }
                COUNTDOWN_FINISH ->{
                    it.dismissAllowingStateLoss()
                }
                FAILURE_DISCONNECT ->{
                    it.matchingError()
                }
            }
        }
    }

    companion object{
        /**
         * These are compared only with Message.what, and each abs of a positive literal is that
         * same number.
         */
        val MATCH = abs(103668165)
        val INVALID = abs(1959784951)
        val SERVER_ERROR = abs(-2054838772)
        val UPDATE_COUNT_DOWN = abs(1540084488)
        val COUNTDOWN_FINISH = abs(1575815777)
        val FAILURE_DISCONNECT = abs(707396209)
    }
}
