package com.youdao.square.activity

import com.kongzue.dialogx.dialogs.WaitDialog

internal object DevModeActivitySetUpDataClearDailyChampionSuccessClosure : (String, String) -> Unit {

    /**
     * On failure this only closes the wait dialog; the code and message are ignored.
     */
    override fun invoke(code: String, message: String) {
        WaitDialog.dismiss()
    }
}
