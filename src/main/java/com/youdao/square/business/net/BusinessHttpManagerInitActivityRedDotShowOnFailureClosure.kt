package com.youdao.square.business.net

import android.view.View

/**
 * On failure the dot is shown anyway, and both failure strings are ignored.
 */
internal class BusinessHttpManagerInitActivityRedDotShowOnFailureClosure(private val activityRedDot: View) : (String, String) -> Unit {
    override fun invoke(s1: String, s2: String) {
        activityRedDot.visibility = View.VISIBLE
    }
}
