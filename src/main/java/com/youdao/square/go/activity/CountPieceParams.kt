package com.youdao.square.go.activity

import com.youdao.square.base.utils.NetworkRequest

/**
 * 数子请求的参数：图片与棋盘路数
 */
internal class TakePhotoCountActivityCountPieceParamsClosure(
    private val image: String,
    private val activity: TakePhotoCountActivity
) : (NetworkRequest._Pair) -> Unit {

    override fun invoke(params: NetworkRequest._Pair) {
        with(params) { "image" to image }
        // Sends the text "null" when the board size has no value yet.
        with(params) { "boardSize" to activity.mBoardSize.value.toString() }
    }
}
