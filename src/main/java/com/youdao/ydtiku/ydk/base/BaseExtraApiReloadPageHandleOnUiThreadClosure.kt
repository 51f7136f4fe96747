/*
 * Runnable that asks the given web fragment to reload its page.
 */
package com.youdao.ydtiku.ydk.base

import com.youdao.ydtiku.fragment.BaseWebFragment

class BaseExtraApiReloadPageHandleOnUiThreadClosure(private val fragment: BaseWebFragment) : Runnable {
    override fun run() {
        fragment.reloadPage()
    }
}
