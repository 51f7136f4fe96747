/*
 * Shows endgame rules for three board sizes. Tab clicks write the size into a LiveData whose
 * observer, set up in initBinding, updates tab states, dividers and the rules image. The dialog
 * opens on the 9 tab.
 */
package com.youdao.square.go.dialog

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.R
import com.youdao.square.go.databinding.DialogEndingGameRulesBinding

class EndingGameRulesDialog : BaseDialog<DialogEndingGameRulesBinding>() {

    companion object {
        private const val TAB_9_BOARD = 9
        private const val TAB_13_BOARD = 13
        private const val TAB_19_BOARD = 19
    }

    /**
     * The value is the board size itself; starting at 9 makes the observer's first delivery show
     * the 9-board rules.
     */
    private val mCurTab = MutableLiveData<Int?>(TAB_9_BOARD)

    override fun DialogEndingGameRulesBinding.initBinding() {
        mCurTab.observe(this@EndingGameRulesDialog) { tab ->
            tv9Board.isEnabled = tab == null || tab != TAB_9_BOARD
            tv13Board.isEnabled = tab == null || tab != TAB_13_BOARD
            tv19Board.isEnabled = tab == null || tab != TAB_19_BOARD
            // At most one divider shows: left for 19, right for 9, none for 13.
            viewDividerLeft.visibility = if (tab == TAB_19_BOARD) View.VISIBLE else View.GONE
            viewDividerRight.visibility = if (tab == TAB_9_BOARD) View.VISIBLE else View.GONE
            ivRules.loadImage(
                resId = when (tab) {
                    TAB_9_BOARD -> R.drawable.ic_go_ending_game_rules_9_board
                    TAB_13_BOARD -> R.drawable.ic_go_ending_game_rules_13_board
                    else -> R.drawable.ic_go_ending_game_rules_19_board
                }
            )
        }
    }

    override fun DialogEndingGameRulesBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismiss()
        }
        tv9Board.setOnValidClickListener {
            mCurTab.value = TAB_9_BOARD
        }
        tv13Board.setOnValidClickListener {
            mCurTab.value = TAB_13_BOARD
        }
        tv19Board.setOnValidClickListener {
            mCurTab.value = TAB_19_BOARD
        }
    }

    override fun isCancelable() = true
}
