package com.youdao.ydliveaddtion.helper

import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.view.PkUploadImagePopWindow

/**
 * Callback for a picture upload whose result the pop-up window handles; on a failed request the
 * window is closed.
 */
class PkUploadImageCallback(private val popWindow: PkUploadImagePopWindow): MyCallback<String>() {

    override fun onSuccess(data: String?) {
        HttpResultFilter.checkHttpResult(
            PkHelper.refActivity.get(),
            data, PkUploadImageResultListener(popWindow)
        )
    }

    override fun onFail(error: ResponseError?, throwable: Throwable?) {
        popWindow.dismiss()
        // The message text comes from the activity behind PkHelper.refActivity, so nothing is shown if
        // that reference has been cleared.
        val activity = PkHelper.refActivity.get() ?: return
        Toaster.showMsg(activity, activity.getString(R.string.network_error))
    }
}
