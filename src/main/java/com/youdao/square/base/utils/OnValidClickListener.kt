/*
 * Debounces clicks. A click less than 500 ms after the last accepted one goes to onIgnoreClick;
 * otherwise onValidClick runs.
 */
package com.youdao.square.base.utils

import android.view.View

abstract class OnValidClickListener : View.OnClickListener {

    /**
     * Starting at 0 lets the first click pass, since the current time is far above 500.
     */
    private var clickTimeRecord: Long = 0

    /**
     * click action must arrive over 500ms
     */
    override fun onClick(view: View) {
        if (System.currentTimeMillis() - clickTimeRecord < 500) {
            onIgnoreClick(view)
        } else {
            // Only accepted clicks move the record. For example, with an accepted click at 1000, a
            // click at 1300 is ignored and one at 1600 is accepted.
            clickTimeRecord = System.currentTimeMillis()
            onValidClick(view)
        }
    }

    /**
     * invalid click
     */
    fun onIgnoreClick(v: View) {

    }

    /**
     * valid click
     */
    abstract fun onValidClick(v: View)

}
