/*
 * Shows a fixed-size clock rules dialog with one confirm button that closes it. The companion
 * show() creates the dialog, applies the square dialog theme and displays it without keeping a
 * reference.
 */
package com.youdao.square.chess.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.R
import com.youdao.square.chess.databinding.DialogChessClockRulesBinding

class ChessClockRulesDialog : BaseDialogFragment<DialogChessClockRulesBinding>() {

  override fun getDialogWidth(): Int {
    return pt(1000)
  }

  override fun getDialogHeight(): Int {
    return pt(581)
  }

  override fun readIntent() = Unit

  override fun DialogChessClockRulesBinding.initBinding(savedInstanceState: Bundle?) = Unit

  override fun DialogChessClockRulesBinding.setListeners() {

    // Dismissing with state loss allowed avoids the exception a plain dismiss throws if the click
    // arrives after the host saved its state.
    btnConfirm.setOnValidClickListener {
      dismissAllowingStateLoss()
    }
  }

  companion object {

    fun show(fragmentManager: FragmentManager) {
      val dialog = ChessClockRulesDialog()
      dialog.setStyle(STYLE_NORMAL, R.style.SquareDialogTheme)
      dialog.showAllowingStateLoss(fragmentManager, "棋钟规则")
    }
  }
}
