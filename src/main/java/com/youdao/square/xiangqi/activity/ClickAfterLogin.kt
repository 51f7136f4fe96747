/*
 * Wraps a view listener as an activity callback that calls the listener with the stored view and
 * ignores the activity.
 */
package com.youdao.square.xiangqi.activity

import android.view.View
import androidx.fragment.app.FragmentActivity

class ClickAfterLogin(private val listener: (View) -> Unit, private val view: View) :
    (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        listener(view)
    }
}
