/*
 * Saves the label of the radio button the user picks as a base URL preference, then confirms with
 * a toast.
 */
package com.youdao.square.activity

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import com.youdao.square.R
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.tools.PreferenceUtil

internal class DevModeActivityBaseUrlClosure(
    private val isFlutterKey: Boolean,
    private val preferenceKey: String,
    private val activity: DevModeActivity
) : (RadioGroup, Int) -> Unit {
    override fun invoke(group: RadioGroup, checkedId: Int) {
        // The flag chooses the store: the Flutter-side preference store when true, the native
        // PreferenceUtil store otherwise, both under the same key.
        if (isFlutterKey) {
            FlutterPreferenceUtil.putString(
                preferenceKey,
                (group[checkedId] as RadioButton).text.toString()
            )
        } else {
            PreferenceUtil.putString(preferenceKey, (group[checkedId] as RadioButton).text.toString())
        }
        activity.toast(activity.getString(R.string.switch_success))
    }
}
