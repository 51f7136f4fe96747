/*
 * Routes matching-flow messages, handled on the given looper, to a weakly held matching dialog. A
 * match result is parsed from a protobuf byte string in the message bundle, rejection and
 * multi-login show a toast and close the dialog, and countdown ticks update the dialog's title.
 */
package com.youdao.square.go.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.protobuf.ByteString
import com.youdao.square.go.MatchMessage
import com.youdao.square.go.dialog.GomokuMatchingDialog
import com.youdao.square.go.model.matchMessage
import com.youdao.square.ui.Toaster
import java.lang.ref.WeakReference
import kotlin.math.abs

class GomokuMatchHandler(dialog: GomokuMatchingDialog, looper: Looper) :
    Handler(looper) {

    /**
     * Message codes are absolute values of fixed integers, so every code is non-negative; codes
     * not listed here are ignored.
     */
    companion object {
        val MULTI_LOGIN = abs(1231914416)
        val MATCH = abs(1008689829)
        val REJECT = abs(-934710369)
        val FAILURE_DISCONNECT = abs(707396209)
        val UPDATE_COUNT_DOWN = abs(1540084488)
        val COUNTDOWN_FINISH = abs(1575815777)

        const val SUBJECT_KEY = "subject_key"
        const val REJECT_REASON_KEY = "reject_reason_key"
        const val MATCH_SUCCESS_KEY = "match_success_key"
    }

    /**
     * Held weakly so pending messages do not keep a closed dialog alive; once it is collected,
     * incoming messages are dropped.
     */
    private val mDialog = WeakReference(dialog)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        val dialog = mDialog.get() ?: return
        when (msg.what) {
            MATCH -> {
                // A missing value or one of another type yields null through the safe cast instead
                // of throwing.
                val messageData = (msg.data.getSerializable(MATCH_SUCCESS_KEY) as? ByteString)
                val matchModel = MatchMessage.parseFrom(messageData)?.matchMessage
                dialog.matchSuccess(matchModel)
            }

            REJECT -> {
                Toaster.show("拒绝匹配")
                dialog.dismiss()
            }

            MULTI_LOGIN -> {
                Toaster.show("多端登录")
                dialog.dismiss()
            }

            UPDATE_COUNT_DOWN -> {
                dialog.updateCountDownTitle(msg.arg1)
            }

            // The title is set from arg1 before the AI match starts.
            COUNTDOWN_FINISH -> {
                dialog.updateCountDownTitle(msg.arg1)
                dialog.startMatchAi()
            }
            FAILURE_DISCONNECT -> {
                dialog.matchingError()
            }
        }
    }
}
