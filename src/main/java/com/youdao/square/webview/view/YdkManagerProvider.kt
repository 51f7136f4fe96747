/*
 * Builds a new SquareYDKManager on each call, from the context, the given SquareWebview and its
 * mExtraApi.
 */
package com.youdao.square.webview.view

import android.content.Context

import com.youdao.square.webview.SquareYDKManager

import java.lang.ref.WeakReference

/**
 * 提供YDKManager实例供WebView使用
 */
internal class YdkManagerProvider(
    private val context: Context,
    private val webview: SquareWebview
) : () -> SquareYDKManager {

    override fun invoke(): SquareYDKManager {
        // The context is held only weakly.
        return SquareYDKManager(WeakReference(context), webview.mExtraApi, webview)
    }
}
