/*
 * Handles the result of the PK matching request for a PkMatchFragment. On success it parses the
 * response into a PkMatchingModel, stores it on the fragment and then calls initView. On error it
 * logs the message, shows it as a toast and calls interceptBackPressed.
 */
package com.youdao.ydliveaddtion.fragment.pk

import android.util.Log
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.model.PkMatchingModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.yjson.YJson

class PkMatchResultListener(val fragment: PkMatchFragment) : HttpResultFilter.OnHttpResultListener {
    override fun onHttpSuccess(resp: String) {
        Log.d(fragment.TAG, "getMatchingResult onHttpSuccess: $resp")
        val model: PkMatchingModel = YJson.getObj(resp, PkMatchingModel::class.java)
        fragment.mPkMatchingModel = model
        fragment.initView()
    }

    override fun onHttpError(errorCode: Int, error: String) {
        Log.e(fragment.TAG, "getMatchingResult onHttpError: $error")
        Toaster.showMsg(fragment.context, error)
        fragment.interceptBackPressed()
    }
}
