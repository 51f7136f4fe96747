/*
 * Converts the processed photo file to base64 through the activity and starts a piece count with
 * it.
 */
package com.youdao.square.go.activity

import java.io.File

/**
 * 图片处理完成后转为 base64 进行数子
 */
internal class TakePhotoCountActivityDealPhotoCountPieceClosure(
    private val activity: TakePhotoCountActivity
) : (File) -> Unit {

    override fun invoke(it: File) {
        activity.countPiece(activity.toBase64(it))
    }
}
