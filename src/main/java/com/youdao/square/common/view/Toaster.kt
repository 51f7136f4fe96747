/*
 * Shows a toast whose view is inflated from view_toast, anchored bottom-center. Each static show
 * call builds a fresh Toaster, whose init inflates the layout, sets the text and configures the
 * Toast, then shows it at once. The resource-id overload resolves the text before delegating, and
 * the Activity overload uses the application context and the short duration.
 */
package com.youdao.square.common.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.youdao.square.common.R

/**
 * Toast 弹窗
 */
class Toaster private constructor(context: Context, text: CharSequence, duration: Int) {
    private val mToast: Toast?

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null root means layout params on the XML root element are not applied.
        val layout = inflater.inflate(R.layout.view_toast, null)
        val mTextView = layout.findViewById<TextView>(R.id.text_view)
        mTextView.text = text
        mToast = Toast(context)
        mToast.duration = duration
        // Gravity combines bottom with horizontal center; the y offset of 100 lifts the toast
        // above the bottom edge.
        mToast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 100)
        mToast.view = layout
    }

    fun show() {
        mToast?.show()
    }

    companion object {
        @JvmStatic
        fun show(context: Context, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
            val toaster = Toaster(context, text, duration)
            toaster.show()
        }

        @JvmStatic
        fun show(context: Context, msgId: Int, duration: Int = Toast.LENGTH_SHORT) {
            val resources = context.resources
            val text = resources.getText(msgId)
            show(context, text, duration)
        }

        @JvmStatic
        fun show(activity: Activity, msg: String) {
            // The toast is built from the application context, not from the activity itself.
            val context = activity.applicationContext
            show(context, msg)
        }
    }
}
