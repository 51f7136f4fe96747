/*
 * Runs the next progress check for the task under the stored uniqueId.
 */
package com.youdao.ydliveaddtion.utils

class ZhiyunChangUploadUtilUploadHttpOnSuccessClosure1x1(private val uniqueId: String) : Runnable {
    override fun run() {
        ZhiyunChangUploadUtil.getProcessHttp(this.uniqueId)
    }
}
