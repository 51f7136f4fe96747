package com.youdao.square.activity

import android.view.View
import com.youdao.square.activity.dev.AppInfoDialog

/**
 * @Description AppInfo Dialog点击回调
 */
internal object DevModeActivitySetUpDataShowAppInfoDialogClosure : (View) -> Unit {
    /**
     * Builds a new AppInfoDialog on each click. The clicked view is not used.
     */
    override fun invoke(view: View) {
        AppInfoDialog().show()
    }
}
