package com.youdao.square.business.net

import android.view.View
import com.youdao.square.ui.Toaster

internal class BusinessHttpManagerWearAchievementFailureToastClosure(private val view: View) : (String, String) -> Unit {
    /**
     * Both failure arguments are ignored; the user sees one fixed toast and the view is
     * re-enabled.
     */
    override fun invoke(p1: String, p2: String) {
        Toaster.show("佩戴失败，请稍后重试")
        view.isEnabled = true
    }

}
