/*
 * Yields the webView folder inside the context's cache directory when invoked.
 */
package com.youdao.square.webview.view

import android.content.Context

import java.io.File

/**
 * 计算WebView本地cache路径
 */
internal class CacheDirProvider(private val context: Context) : () -> File {

    override fun invoke() = File(context.cacheDir, "webView")
}
