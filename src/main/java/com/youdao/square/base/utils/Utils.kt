package com.youdao.square.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.youdao.commoninfo.Env

object Utils {

    /**
     * Puts the text on the clipboard, under the label when one is given.
     */
    @JvmStatic
    fun copyText(text: String?, label: String = "") {
        val clipboard = Env.context().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    }

    /**
     * Focuses the view and opens the soft keyboard for it, after delay ms.
     */
    @JvmStatic
    fun showInputMethod(view: View, delay: Long = 0L) {
        view.postDelayed({
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delay)
    }

    @JvmStatic
    fun hideInputMethod(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
