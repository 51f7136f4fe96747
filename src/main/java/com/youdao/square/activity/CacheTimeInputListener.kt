/*
 * Checks the first entered string with the dev-mode activity's digit check and, only if it passes,
 * stores it as an int preference under the guide cache-time key.
 */
package com.youdao.square.activity

import android.view.View

import com.youdao.tools.PreferenceUtil

internal class CacheTimeInputListener(private val activity: DevModeActivity) : (List<String>, View) -> Unit {
    override fun invoke(list: List<String>, view: View) {
        if (activity.isDigitsStrInvalid(list[0])) {
            activity.toast("设置失败，输入数据不合法")
        } else {
            PreferenceUtil.putInt("show_good_guide_cache_time", Integer.parseInt(list[0]))
            activity.toast("修改成功，重启APP生效")
        }
    }
}
