/*
 * Watches the activity's decor view for layout passes and compares the window's visible height
 * with the last height it kept, calling keyBoardShow or keyBoardHide with the size of any large
 * change. setListener builds an instance and stores the callback on it.
 */
package com.youdao.ydliveaddtion.listener

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard shows or hides, from the change of the window's visible height.
 */
class SoftKeyBoardListener private constructor(activity: Activity) {
    /**
     * Baseline height; zero means nothing has been measured yet.
     */
    private var rootViewVisibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        val rootView = activity.window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // The first layout pass only records the baseline.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return@OnGlobalLayoutListener
            }
            // A drop of more than 200 px is the keyboard coming up, a rise of as much its going.
            if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                // Reports the drop before taking the new height as the baseline; changes of 200 or
                // less keep the old one, so from 1800 a fall to 1700 is ignored and a later fall
                // to 1000 reports 800.
                listener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                listener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        })
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }

    companion object {
        private const val KEYBOARD_MIN_HEIGHT = 200

        @JvmStatic
        fun setListener(activity: Activity?, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener?) {
            if (activity == null) {
                return
            }
            SoftKeyBoardListener(activity).listener = onSoftKeyBoardChangeListener
        }
    }
}
