package com.youdao.ydliveaddtion.utils

class ZhiyunChangUploadUtilUploadHttpOnSuccessGetProcessClosure(private val uniqueId: String) : Runnable {
    override fun run() {
        ZhiyunChangUploadUtil.getProcessHttp(this.uniqueId)
    }
}
