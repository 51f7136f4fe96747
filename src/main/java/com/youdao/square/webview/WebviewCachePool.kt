/*
 * Keeps a stack-based pool that holds at most one prebuilt SquareWebview. init must run first,
 * since it sets the lateinit application. It then schedules a view to be built when the main queue
 * is idle. acquireWebViewInternal pops a view, building one synchronously if the pool is empty. It
 * points the view's MutableContextWrapper at the caller's context, clears history and resumes
 * timers. Acquiring does not refill the pool; prepareWebView has to be called again for that.
 */
package com.youdao.square.webview

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import com.youdao.square.webview.view.SquareWebview
import java.util.Stack

/**
 * WebView复用池
 */
object WebviewCachePool {

    private const val CACHED_WEB_VIEW_MAX_NUM = 1 // 最大缓存数目

    private lateinit var  application: Application

    var startTime = 0L

    private val webViewCacheStack = Stack<SquareWebview>()

    fun init(application: Application) {
        WebviewCachePool.application = application
        prepareWebView()
    }

    /**
     * 提前准备webview实例
     */
    fun prepareWebView() {
        if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
            // Uses the calling thread's Looper queue. Returning false removes the handler after
            // one run, and the size is checked again inside because an acquire may have changed
            // the pool in the meantime.
            Looper.myQueue().addIdleHandler {
                if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
                    webViewCacheStack.push(createWebView(MutableContextWrapper(application)))
                }
                false
            }
        }
    }

    fun acquireWebViewInternal(context: Context): SquareWebview {

        if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
            webViewCacheStack.add(createWebView(MutableContextWrapper(context)))
        }

        // After the fill above the stack is never empty, so pop cannot throw. The context cast
        // works because every pooled view is built with a MutableContextWrapper.
        val webView = webViewCacheStack.pop()

        // mutable context wrapper with activity baseContext
        (webView.context as MutableContextWrapper).baseContext = context

        webView.clearHistory()
        webView.resumeTimers()
        return webView
    }

    private fun createWebView(context: Context): SquareWebview {
        // just get a instance
        val instance = SquareWebview(context)
        return instance
    }
}
