/*
 * Wraps the third-party Toaster library so the app uses one custom toast layout, shown at the
 * bottom centre and raised 180 from the bottom edge.
 */
package com.youdao.square.ui

import android.app.Application
import android.view.Gravity
import android.widget.Toast

class Toaster private constructor() {
    companion object {
        fun init(application: Application) {
            com.hjq.toast.Toaster.init(application)
            com.hjq.toast.Toaster.setView(R.layout.view_toast)
            com.hjq.toast.Toaster.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 180)
        }

        fun show(content: String, duration: Int = Toast.LENGTH_SHORT) {
            // Cancels the toast on screen first so the new message replaces it.
            com.hjq.toast.Toaster.cancel()
            // Only LENGTH_LONG gives a long toast; any other value shows a short one.
            if (duration == Toast.LENGTH_LONG) {
                com.hjq.toast.Toaster.showLong(content)
            } else {
                com.hjq.toast.Toaster.show(content)
            }
        }

        fun show(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
            show(text.toString(), duration)
        }

        /**
         * Unlike the string overloads, this does not cancel an earlier toast.
         */
        fun show(msgId: Int, duration: Int = Toast.LENGTH_SHORT) {
            if (duration == Toast.LENGTH_LONG) {
                com.hjq.toast.Toaster.showLong(msgId)
            } else {
                com.hjq.toast.Toaster.show(msgId)
            }
        }
    }
}
