/*
 * Runnable that tells the web fragment to reload its page when run.
 */
package com.youdao.ydtiku.ydk.base

import com.youdao.ydtiku.fragment.BaseWebFragment

class BaseExtraApiReloadPageHandleClosure1x1(private val fragment: BaseWebFragment) : Runnable {
    override fun run() {
        fragment.reloadPage()
    }
}
