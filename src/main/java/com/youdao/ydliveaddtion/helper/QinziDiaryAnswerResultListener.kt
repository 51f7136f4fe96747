/*
 * Parses the answer-state response of the QinziDiary flow: submitted is copied onto the helper's
 * model, and only when true so are module, guideIndex, url and text, after which the helper
 * fetches the diary with getDiaryHttp. An HTTP error is ignored.
 */
package com.youdao.ydliveaddtion.helper

import com.youdao.ydliveaddtion.utils.HttpResultFilter

import org.json.JSONObject

class QinziDiaryAnswerResultListener(private val helper: QinziDiaryHelper) : HttpResultFilter.OnHttpResultListener {

    override fun onHttpSuccess(data: String) {
        try {
            val response = JSONObject(data)
            // optBoolean gives false for a missing key, so such a response counts as not
            // submitted.
            val submitted = response.optBoolean("submitted")
            if (helper.mQinziDiaryModel != null) {
                helper.mQinziDiaryModel!!.submitted = submitted
            }
            if (submitted) {
                if (helper.mQinziDiaryModel != null) {
                    helper.mQinziDiaryModel!!.module = response.optString("module")
                }
                if (helper.mQinziDiaryModel != null) {
                    helper.mQinziDiaryModel!!.guideIndex = response.optInt("guideIndex")
                }
                if (helper.mQinziDiaryModel != null) {
                    helper.mQinziDiaryModel!!.submitUrl = response.optString("url")
                }
                if (helper.mQinziDiaryModel != null) {
                    helper.mQinziDiaryModel!!.submitText = response.optString("text")
                }
            }
            // Runs whether or not submitted was true; with a null model this throws, the exception
            // is only printed and getDiaryHttp is not called.
            helper.getDiaryHttp(helper.mQinziDiaryModel!!)
        } catch (e: Exception) {
            println(e)
        }
    }

    override fun onHttpError(code: Int, errorMsg: String) {
    }
}
