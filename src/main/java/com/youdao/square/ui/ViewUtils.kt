/*
 * Picks the shared screen background and title image for whichever game FunctionManager reports as
 * current.
 */
package com.youdao.square.ui

import android.widget.ImageView

import com.youdao.square.base.commoninterface.FunctionManager

object ViewUtils {
  fun initBgAndTitle(
    bg: LottieImageView,
    title: ImageView
  ) {
    when (FunctionManager.getInstance().curChess()) {
      "wq" -> {
        bg.setImage(com.youdao.square.ui.R.drawable.bg_go_common)
        title.setImageResource(com.youdao.square.ui.R.drawable.bg_mall_common_title)
      }
      "chess" -> {
        bg.setImage(com.youdao.square.ui.R.drawable.bg_chess_common)
        title.setImageResource(com.youdao.square.ui.R.drawable.bg_chess_common_title)
      }
      else -> {
        bg.setImage(com.youdao.square.ui.R.drawable.bg_xiangqi_common)
        title.setImageResource(com.youdao.square.ui.R.drawable.bg_mall_common_title)
      }
    }
  }
}
