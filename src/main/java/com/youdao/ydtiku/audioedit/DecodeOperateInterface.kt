/*
 * Callbacks from DecodeEngine's decode: progress, then success or failure.
 */
package com.youdao.ydtiku.audioedit

interface DecodeOperateInterface {
    fun updateDecodeProgress(decodeProgress: Int)

    fun decodeSuccess()

    fun decodeFail()
}
