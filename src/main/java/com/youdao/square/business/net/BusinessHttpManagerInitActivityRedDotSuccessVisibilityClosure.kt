package com.youdao.square.business.net

import android.view.View

/**
 * Shows the red dot only when the server says true; false hides it without keeping space.
 */
internal class BusinessHttpManagerInitActivityRedDotSuccessVisibilityClosure(private val activityRedDot: View) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        activityRedDot.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
