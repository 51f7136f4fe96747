/*
 * Runs on the given looper and turns numbered messages from the matching flow into actions on a
 * matching dialog: countdown ticks, a match result, a failed match, or the same account matching
 * or playing on another device. The dialog is held only through a weak reference, and
 * handleMessage reads it first, so messages that arrive after it is collected or after onClose are
 * dropped. Branches 4 and 5 stop the shared countdown, hide the matching area and the cancel
 * button, then show a prompt whose buttons lead to onClose. Branch 6 opens the play page instead,
 * and onClose closes the dialog's web socket, dismisses the dialog and clears the reference.
 */
package com.youdao.square.xiangqi.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.xiangqi.databinding.DialogXiangqiMatchingBinding
import com.youdao.square.xiangqi.dialog.XiangQiMatchingDialog
import com.youdao.tools.CountDownManager
import java.lang.ref.WeakReference

/**
 * 实时匹配Handler
 */
class MatchingHandler(
    dialog: XiangQiMatchingDialog,
    val mBinding: DialogXiangqiMatchingBinding,
    looper: Looper
) : Handler(looper) {

    /**
     * Set to null by onClose; after that, handleMessage returns at once and onClose does nothing.
     */
    var mFragment: WeakReference<XiangQiMatchingDialog>? = WeakReference(dialog)

    private fun getLogPageName(): String {
        // Only the log page label depends on mIsJieqi, and it is used for the dialog and click
        // logs below.
        return if (mFragment?.get()?.mIsJieqi == true) "揭棋晋升首页" else "棋力晋升首页"
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        var fragment = mFragment?.get() ?: return

        when (msg.what) {
            1 -> {//匹配倒计时
                fragment.setCountdown()
            }
            2 -> {//匹配成功
                // A missing obj, or one of another type, drops the message without calling
                // matchSuccess.
                val model = msg.obj as? XiangQiMatchingDialog.MatchResultModel ?: return
                fragment.matchSuccess(model)
            }

            3 -> {//匹配失败
                Toaster.show("未匹配到合适对手，请重试~")
                CountDownManager.getInstance().stopCountTime()
                onClose("匹配失败")
            }

            4 -> {//多端匹配
                CountDownManager.getInstance().stopCountTime()
                mBinding.flMatchingDialog.visibility = View.GONE
                mBinding.btnCancel.visibility = View.INVISIBLE
                LogUtils.dialog(getLogPageName(), "多端匹配弹窗")
                // The negative button is hidden, so the positive button is the one that closes the
                // matching dialog, with the reason 多端登录.
                SquareDialog().setMessage("检测到账号在其他设备匹配中").setNegativeButton(visible = false).setPositiveButton {
                    onClose("多端登录")
                }
            }

            5 -> {//多端对局检测
                CountDownManager.getInstance().stopCountTime()
                mBinding.flMatchingDialog.visibility = View.GONE
                mBinding.btnCancel.visibility = View.INVISIBLE
                LogUtils.dialog(getLogPageName(), "多端对局弹窗")

                // arg1 picks the prompt: 1 offers to continue here only for a non-jieqi dialog,
                // and 2 only for a jieqi one. A mismatch, 3 or 4 gets the error prompt, and any
                // other value shows nothing after the UI is hidden. For example, arg1 = 2 with
                // mIsJieqi false shows the error prompt.
                when (msg.arg1) {
                    1 -> {
                        if (!fragment.mIsJieqi) {
                            showMultiLoginDialog(fragment)
                        } else {
                            showErrorDialog(fragment)
                        }
                    }
                    2 -> {
                        if (fragment.mIsJieqi) {
                            showMultiLoginDialog(fragment)
                        } else {
                            showErrorDialog(fragment)
                        }
                    }
                    3 -> {
                        showErrorDialog(fragment)
                    }
                    4 -> {
                        showErrorDialog(fragment)
                    }
                }
            }
            6 -> {//多端对局，跳转对局页面
                CountDownManager.getInstance().stopCountTime()
                mBinding.flMatchingDialog.visibility = View.GONE
                mBinding.btnCancel.visibility = View.INVISIBLE
                // An empty mGameId skips the play page, but the dialog still closes.
                if (fragment.mGameId.isNotEmpty()) {
                    fragment.startXiangqiPlayPage(fragment.mGameId)
                }
                onClose("多端登录")
            }
        }
    }

    private fun showMultiLoginDialog(dialog: XiangQiMatchingDialog) {
        SquareDialog().setMessage("其他设备对战中，是否在此设备继续？").setNegativeButton {
            LogUtils.click(
                getLogPageName(),
                "取消",
                mutableMapOf("dialog_name" to "多端对局弹窗")
            )
            // Cancelling clears the stored game id before closing, so the other game is not opened
            // from here.
            dialog.mGameId = ""
            onClose("多端登录")
        }.setPositiveButton {
            LogUtils.click(
                getLogPageName(),
                "确定",
                mutableMapOf("dialog_name" to "多端对局弹窗")
            )
            if (dialog.mGameId.isNotEmpty()) {
                dialog.startXiangqiPlayPage(dialog.mGameId)
            }
            onClose("多端登录")
        }
    }

    private fun showErrorDialog(dialog: XiangQiMatchingDialog) {
        SquareDialog().setMessage("检测账号在其他设备对局中").setNegativeButton(visible = false).setPositiveButton("确认") {
            onClose("多端登录")
        }
    }


    /**
     * 1000 is the WebSocket normal-closure code, and reason is sent as the close reason. Because
     * mFragment is cleared at the end, the block runs at most once per handler.
     */
    fun onClose(reason: String) {
        mFragment?.get()?.let { fragment ->
            val webSocket = fragment.mWebSocket
            if (webSocket != null) {
                webSocket.close(1000, reason)
            }
            fragment.mWebSocket = null
            fragment.dismiss()

            mFragment = null
        }
    }

}
