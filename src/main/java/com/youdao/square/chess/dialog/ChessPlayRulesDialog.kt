/*
 * Shows a rules dialog whose banner pages through four rule images with an indicator, and logs an
 * event when the final page is selected. initBinding wires the adapter, the page listener and the
 * indicator, and ties the banner to the dialog's lifecycle. Instances come from newInstance, which
 * applies the theme and turns off cancelation before the caller shows the dialog under TAG.
 */
package com.youdao.square.chess.dialog

import android.os.Bundle
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.R
import com.youdao.square.chess.adapter.PlayRulesAdapter
import com.youdao.square.chess.databinding.DialogChessPlayRulesBinding
import com.youdao.tools.AdaptScreenUtils
import com.youth.banner.listener.OnPageChangeListener

class ChessPlayRulesDialog : BaseDialogFragment<DialogChessPlayRulesBinding>() {

  /**
   * List order is the page order, and the list's last index is what marks the final page in
   * onPageSelected.
   */
  private val rules: List<Int> = listOf(
    R.drawable.ic_play_rules1,
    R.drawable.ic_play_rules2,
    R.drawable.ic_play_rules3,
    R.drawable.ic_play_rules4
  )

  override fun getDialogWidth(): Int {
    return AdaptScreenUtils.pt2Px(1274f)
  }

  override fun getDialogHeight(): Int {
    return AdaptScreenUtils.pt2Px(670f)
  }

  override fun readIntent() = Unit

  override fun DialogChessPlayRulesBinding.initBinding(savedInstanceState: Bundle?) {
    bannerPlayRules
      .addBannerLifecycleObserver(this@ChessPlayRulesDialog)
      .setAdapter(PlayRulesAdapter(mContext, rules))
      .addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
        ) = Unit

        override fun onPageSelected(position: Int) {
          // With four rules this fires at position 3, and again each time the user returns to that
          // page.
          if (position == rules.size - 1) {
            LogUtils.dialog("国象首页", "国象棋子规则末页")
          }
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
      }).setIndicator(bannerIndicator, false)
  }

  override fun DialogChessPlayRulesBinding.setListeners() {
    ivClose.setOnValidClickListener {
      dismissAllowingStateLoss()
    }
  }

  companion object {

    @JvmStatic
    fun newInstance(): ChessPlayRulesDialog {
      val dialog = ChessPlayRulesDialog()
      // Back press and outside touches no longer dismiss the dialog, so the close icon is the way
      // out.
      dialog.isCancelable = false
      dialog.setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
      return dialog
    }

    const val TAG = "ChessPlayRulesDialog"
  }
}
