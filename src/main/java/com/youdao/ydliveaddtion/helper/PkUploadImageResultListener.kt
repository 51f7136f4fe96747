package com.youdao.ydliveaddtion.helper

import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydliveaddtion.view.PkUploadImagePopWindow

/**
 * Answer to a PK picture upload: an accepted picture moves the pop-up window on to its success
 * animation; a refused one closes the window and shows the server's reason.
 */
class PkUploadImageResultListener(private val popWindow: PkUploadImagePopWindow) : HttpResultFilter.OnHttpResultListener {
    override fun onHttpSuccess(data: String) {
        popWindow.setType(PkUploadImagePopWindow.TYPE_UPLOAD_SUCCESS)
    }

    override fun onHttpError(code: Int, errorMsg: String) {
        popWindow.dismiss()
        Toaster.showMsg(PkHelper.refActivity.get(), errorMsg)
    }
}
