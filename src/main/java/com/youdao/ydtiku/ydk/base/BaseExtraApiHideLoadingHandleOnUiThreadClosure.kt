/*
 * Runnable that hides the fragment's loading dialog, then marks it JS-loaded.
 */
package com.youdao.ydtiku.ydk.base

import com.youdao.ydtiku.fragment.BaseWebFragment

class BaseExtraApiHideLoadingHandleOnUiThreadClosure(private val fragment: BaseWebFragment) : Runnable {
    override fun run() {
        fragment.hideLoadingDialog()
        fragment.setJsLoaded(true)
    }
}
