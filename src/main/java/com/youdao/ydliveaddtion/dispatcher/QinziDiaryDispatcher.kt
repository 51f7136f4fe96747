/*
 * Forwards parent-child diary attachments, parsed into QinziDiaryModel, to a QinziDiaryHelper. In
 * dispatch, code 310 asks the helper to fetch a new diary with submitted cleared, 311 calls
 * stopDiary and 312 calls closeDiary. status reads a diary object out of a status JSON string and
 * asks the helper for the user's answer. Every call goes through the nullable listener. With no
 * helper set, the calls do nothing, but the handled codes still report true.
 */
package com.youdao.ydliveaddtion.dispatcher

import android.util.Log
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.yjson.YJson
import org.json.JSONObject

class QinziDiaryDispatcher(var listener: QinziDiaryHelper?) :
    OnCustomAttachDispatcher {
    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        when (type) {
            // diary started
            310 -> {
                // Only this branch catches exceptions. A failed cast or parse is logged, and
                // dispatch still returns true.
                try {
                    val qinziDiaryModel =
                        YJson.getObj(
                            (attachMessage as CustomAttachment).value,
                            QinziDiaryModel::class.java
                        )
                    // The incoming diary is marked unsubmitted before it reaches the helper. The
                    // status path passes its model on without touching this field.
                    qinziDiaryModel.submitted = false
                    listener?.getDiaryHttp(qinziDiaryModel!!)

                }catch (e: java.lang.Exception){
                    Log.e("CouponDispatcher", "dispatch error $e")
                    e.printStackTrace()
                }

            }
            // diary stopped
            311 -> {
                // Codes 311 and 312 use only diaryInteractId from the model. A failed cast or
                // parse here propagates out of dispatch.
                val couponModel =
                    YJson.getObj(
                        (attachMessage as CustomAttachment).value,
                        QinziDiaryModel::class.java
                    )
                listener?.stopDiary(couponModel.diaryInteractId)

            }
            // diary result
            312 -> {
                val couponModel =
                    YJson.getObj(
                        (attachMessage as CustomAttachment).value,
                        QinziDiaryModel::class.java
                    )
                listener?.closeDiary(couponModel.diaryInteractId, true)
            }
            else -> return false
        }
        return true
    }

    /**
     * Reads the "diary" field of the status JSON; a null status or malformed JSON reports false,
     * and true is returned whenever parsing succeeds.
     */
    override fun status(status: String?): Boolean {

        // A missing diary key does not fail at this step; whether it yields a model is decided by
        // the parse below.
        val diary = try { JSONObject(status).optString("diary") } catch (e: Exception) { return false }
        val couponModel =
            YJson.getObj(diary, QinziDiaryModel::class.java)
        // When YJson gives no model, the helper is not called, yet true is still returned. A
        // parsed model goes to getUserAnswerHttp with false.
        couponModel?.let {
            listener?.getUserAnswerHttp(it, false)
        }
        return true
    }
}
