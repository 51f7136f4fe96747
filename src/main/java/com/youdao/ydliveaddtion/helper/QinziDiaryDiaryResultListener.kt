/*
 * Parses the diary response: it takes the guide under content for the model's module, using
 * guideList at guideIndex for studentVoice, and stores its guide and timeLimit on the model. In
 * record mode it also stores type, text and appImage, shows the record fragment and hides the
 * record view; otherwise it passes the diary ids to handlePhoto. An HTTP error does nothing.
 */
package com.youdao.ydliveaddtion.helper

import com.youdao.ydliveaddtion.utils.HttpResultFilter

import org.json.JSONObject

class QinziDiaryDiaryResultListener(private val helper: QinziDiaryHelper) : HttpResultFilter.OnHttpResultListener {

    override fun onHttpSuccess(data: String) {
        try {
            val response = JSONObject(data)
            // A missing content object or module entry leaves null here, and the later dereference
            // throws; the catch only prints it.
            var guideObject = response.optJSONObject("content").optJSONObject(helper.mQinziDiaryModel?.module)
            if ("studentVoice" == helper.mQinziDiaryModel?.module) {
                val guideList = guideObject.getJSONArray("guideList")
                // Example: guideIndex 2 selects the third entry of guideList; an index out of
                // range throws and ends the handler.
                guideObject = if (helper.mQinziDiaryModel == null) null else guideList.getJSONObject(helper.mQinziDiaryModel!!.guideIndex)
            }
            if (helper.mQinziDiaryModel != null) {
                helper.mQinziDiaryModel!!.guide = guideObject.optString("guide")
            }
            if (helper.mQinziDiaryModel != null) {
                helper.mQinziDiaryModel!!.timeLimit = guideObject.optLong("timeLimit")
            }
            // The record fragment is shown before the record view is hidden, both only after the
            // additional guide fields are stored.
            if (helper.mIsQinziDiaryRecord) {
                if (helper.mQinziDiaryModel != null) {
                    helper.mQinziDiaryModel!!.addition_guide_type = guideObject.optString("type")
                }
                if (helper.mQinziDiaryModel != null) {
                    helper.mQinziDiaryModel!!.addition_guide_text = guideObject.optString("text")
                }
                if (helper.mQinziDiaryModel != null) {
                    helper.mQinziDiaryModel!!.addition_guide_appimage = guideObject.optString("appImage")
                }
                helper.showQinziDiaryRecordFragment(null, true)
                helper.showRecordView(false)
            } else {
                helper.handlePhoto(helper.mQinziDiaryModel?.diaryId, helper.mQinziDiaryModel?.diaryInteractId ?: null)
            }
        } catch (e: Exception) {
            println(e)
        }
    }

    override fun onHttpError(code: Int, errorMsg: String) {
    }
}
