/*
 * Handles the response to committing an inspire goal. A parseable detail model under "value" marks
 * the shared selected flag and shows the inspire panel for the current goal. Any other outcome,
 * including an error response, sets the class reward's first goal as the activity's goal.
 */
package com.youdao.ydliveplayer.activity

import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class YDLiveActivity2CheckInspireGoalDialogCommitInspireGoalClosure internal constructor(
    private val selected: AtomicReference<Boolean?>,
    private val activity: YDLiveActivity2
) : IResponseListener(1) {
    override fun onResponse(code: Int, result: String?) {
        try {
            // Malformed JSON throws here and is caught below, so it gets the same default-goal
            // fallback.
            val jsonObject = JSONObject(result)
            val valueJson = jsonObject.optJSONObject("value")
            YJson.getObj(valueJson, InspireDetailModel::class.java)?.let {
                // The caller holds this same AtomicReference, so it sees the selection after the
                // callback. The last showInspire argument is true only when classReward exists and
                // its open is explicitly false.
                selected.set(true)
                activity.mLiveStudioPresenter?.showInspire(activity.myGoal,
                    true,
                    activity.validateInfo.classReward?.open == false)
                return
            }
            // With no detail, a failed parse or a network error, the first goal from the class
            // reward becomes the default; an empty goal list leaves no default.
            activity.myGoal = activity.validateInfo.classReward?.allGoal?.getOrNull(0)
            return
        } catch (e: Exception) {
            activity.myGoal = activity.validateInfo.classReward?.allGoal?.getOrNull(0)
        }
    }

    override fun onErrorResponse(code: Int, error: VolleyError?) {
        activity.myGoal = activity.validateInfo.classReward?.allGoal?.getOrNull(0)
    }
}
