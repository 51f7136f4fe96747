/*
 * Shows toasts with a custom view, either from a ready View or from an inflated layout resource.
 * The layout overloads let an optional callback fill in the view before it is attached to a new
 * Toast and shown.
 */
package com.youdao.keuirepos.toast

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

object Toaster {

    fun show(context: Context, layoutRes: Int) {
        show(context, layoutRes, null)
    }

    fun show(context: Context, view: View) {
        with(Toast(context)) {
            this.view = view
            show()
        }
    }

    fun show(context: Context, layoutRes: Int, action: ((View) -> Unit)?) {
        val toast = Toast(context)
        val viewGroup = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        @SuppressLint("InflateParams")
        val view = viewGroup.inflate(layoutRes, null)
        // The callback runs before the view is given to the toast, so anything it changes is
        // already there when the toast appears.
        action?.invoke(view)
        toast.view = view
        toast.show()
    }
}
