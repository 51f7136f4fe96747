package com.youdao.aicourse

/**
 * 下载状态
 */
enum class DownloadStatus(status: Int) {
    /**
     * The constructor value is not kept as a property, so it cannot be read back.
     */
    DOWNLOADING(0), //前置下载中
    FAIL(1), //下载失败
    SUCCESS(2) //前置下载成功
}
