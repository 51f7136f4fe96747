/*
 * Stores a user ID, a chess type and a playing flag, and passes them unchanged to
 * SquareUtils.showHomePageDialog when invoked.
 */
package com.youdao.square.webview

import com.youdao.square.base.utils.SquareUtils

/**
 * js调用显示个人主页弹窗
 */
class ShowHomePageCallback(
    private val userId: String,
    private val chessType: String,
    private val isPlaying: Boolean
) : () -> Unit {
    override fun invoke() {
        SquareUtils.showHomePageDialog(userId, chessType, isPlaying)
    }
}
