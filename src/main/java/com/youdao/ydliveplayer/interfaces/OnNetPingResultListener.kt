/*
 * Receives a ping round's parameter string, called on NetInfoUtil's background thread.
 */
package com.youdao.ydliveplayer.interfaces

/**
 * 网络探测结束, 结果是拼好的请求参数
 */
interface OnNetPingResultListener {
    fun onResult(params: String)
}
