package com.youdao.square.activity

import android.view.View

internal object DevModeActivitySetUpDataMakeCrashClosure : (View) -> Unit {

    override fun invoke(it: View) {
        // Dereferences a null value, so this always throws
        null!!
    }
}
