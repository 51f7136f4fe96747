/*
 * Reports a diary submit result: success marks the model submitted, and in record mode both
 * outcomes go to onSubmitResult with the isStop flag given at construction.
 */
package com.youdao.ydliveaddtion.helper

import com.youdao.ydliveaddtion.utils.HttpResultFilter

class QinziDiarySubmitResultListener(private val helper: QinziDiaryHelper, private val isStop: Boolean) : HttpResultFilter.OnHttpResultListener {

    override fun onHttpSuccess(data: String) {
        // The model is marked submitted even outside record mode.
        helper.mQinziDiaryModel?.submitted = true

        if (helper.mIsQinziDiaryRecord) {
            helper.onSubmitResult(true, isStop)
        }
    }

    override fun onHttpError(code: Int, errorMsg: String) {
        if (helper.mIsQinziDiaryRecord) {
            helper.onSubmitResult(false, isStop)
        }
    }
}
