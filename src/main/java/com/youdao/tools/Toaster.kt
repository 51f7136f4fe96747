package com.youdao.tools

import android.content.Context
import android.widget.Toast

/**
 * Plain system toasts.
 */
object Toaster {

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        showMsg(context, text)
    }

    @JvmStatic
    fun show(context: Context?, resId: Int) {
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMsg(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMsgShort(context: Context?, text: CharSequence?) {
        showMsg(context, text)
    }

    @JvmStatic
    fun showMsgLong(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun toast(context: Context?, text: CharSequence?) {
        showMsg(context, text)
    }

    @JvmStatic
    fun toastLong(context: Context?, text: CharSequence?) {
        showMsgLong(context, text)
    }
}
