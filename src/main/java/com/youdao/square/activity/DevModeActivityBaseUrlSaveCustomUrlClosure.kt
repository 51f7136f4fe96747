package com.youdao.square.activity

import android.widget.RadioGroup
import android.widget.TextView
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.tools.PreferenceUtil

/**
 * Handles a typed custom base URL. Invalid input is ignored silently.
 */
internal class DevModeActivityBaseUrlSaveCustomUrlClosure(
    private val activity: DevModeActivity,
    private val radioGroup: RadioGroup,
    private val textView: TextView,
    private val isFlutterKey: Boolean,
    private val preferenceKey: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (activity.isUrlValid(it)) {
            // Clears the preset radio choice so no preset looks selected while a custom URL is
            // saved.
            radioGroup.clearCheck()
            textView.text = it
            // The store is chosen the same way as in the radio-group listener.
            if (isFlutterKey) {
                FlutterPreferenceUtil.putString(preferenceKey, it)
            } else {
                PreferenceUtil.putString(preferenceKey, it)
            }
        }
    }

}
