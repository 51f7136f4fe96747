package com.youdao.square.activity

import android.view.View
import com.youdao.square.ui.Toaster
import com.youdao.tools.PreferenceUtil

internal object DevModeActivitySetUpDataClearNoLocationDialogFlagClosure : (View) -> Unit {

    override fun invoke(it: View) {
        // Setting the flag back to false lets the no-location dialog be shown again.
        PreferenceUtil.putBoolean("have_show_no_location_dialog", false)
        Toaster.show("清除成功")
    }
}
