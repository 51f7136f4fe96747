/*
 * Shows a non-cancelable prompt asking the user to rate the app or send feedback, and decides when
 * it may appear again. needShowGoodGuideDialog compares the current time with a timestamp that
 * initBinding stores each time the view is bound, so callers should check it before building the
 * dialog with newInstance and showing it. Each of the three buttons logs a click under a page name
 * taken from the current chess type, may open the app market or the feedback screen, and then
 * dismisses. onDismiss then runs the listener passed to newInstance.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.DialogGoodGuideBinding
import com.youdao.square.business.tools.MarketTools
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.PreferenceUtil

class GoodGuideDialog : BaseDialogFragment<DialogGoodGuideBinding>() {
    private var mDismissListener: (() -> Unit)? = null

    companion object {
        const val EVENT_GAME_VICTORY = "event_game_victory"
        private const val LAST_SHOW_GOOD_GUIDE_DIALOG_TIME =
            "last_show_good_guide_dialog_time"
        const val SHOW_GOOD_GUIDE_CACHE_TIME =
            "show_good_guide_cache_time"

        @JvmStatic
        fun newInstance(onDismissListener: () -> Unit = {}): GoodGuideDialog {
            var dailog = GoodGuideDialog()
            dailog.mDismissListener = onDismissListener
            // Not cancelable, so back presses and outside touches do not close it; only the three
            // buttons dismiss it.
            dailog.isCancelable = false
            dailog.setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            return dailog
        }

        // The cache time is stored in minutes
        @JvmStatic
        fun needShowGoodGuideDialog(): Boolean {
            // Multiplying by 60L keeps the math in Long: the default 720 * 60 = 43200 minutes
            // becomes 43200 * 60 * 1000 = 2,592,000,000 ms (30 days), which would overflow Int.
            // With no stored time the last show reads as 0, so the first check returns true.
            return System.currentTimeMillis() - PreferenceUtil.getLong(
                LAST_SHOW_GOOD_GUIDE_DIALOG_TIME, 0
            ) >= 60L * PreferenceUtil.getInt(
                SHOW_GOOD_GUIDE_CACHE_TIME, 720 * 60
            ) * 1000
        }
    }

    override fun getDialogHeight(): Int {
        return AdaptScreenUtils.pt2Px(508f)
    }

    override fun getDialogWidth(): Int {
        return AdaptScreenUtils.pt2Px(630f)
    }

    override fun readIntent() {
    }

    override fun DialogGoodGuideBinding.initBinding(savedInstanceState: Bundle?) {
        // Recording the time here starts the cooldown as soon as the dialog is shown, whichever
        // button is pressed later.
        PreferenceUtil.putLong(
            LAST_SHOW_GOOD_GUIDE_DIALOG_TIME, System.currentTimeMillis()
        )
        LogUtils.dialog(pageName, "好评引导")
    }

    private val pageName: String
        get() = when (FunctionManager.getInstance().curChess()) {
            "wq" -> "围棋首页"
            "chess" -> "国象首页"
            else -> "中象首页"
        }

    override fun DialogGoodGuideBinding.setListeners() {
        this.tvGoogComment.setOnValidClickListener {
            LogUtils.click(pageName, "打个好评")
            MarketTools.startMarket(mContext, mContext.packageName)
            dismissAllowingStateLoss()
        }
        this.tvFeedback.setOnValidClickListener {
            LogUtils.click(pageName, "我要吐槽")
            JumpRouterManager.getInstance().startFeedbackActivity()
            dismissAllowingStateLoss()
        }
        this.tvCancel.setOnValidClickListener {
            LogUtils.click(pageName, "以后再说")
            dismissAllowingStateLoss()
        }
    }

    /**
     * The listener runs before super on every dismissal, so the caller hears about a close from
     * any of the three buttons.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mDismissListener?.invoke()
        super.onDismiss(dialog)
    }

}
