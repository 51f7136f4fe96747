/*
 * Handles the user's pick of an inspire goal. It stores the picked goal on the fragment, submits
 * it through LiveStudioRemoteDataSource and logs the click. A valid reply marks the shared
 * selected flag true and shows the inspire view. An error, empty or unparsable reply puts myGoal
 * back to the first goal.
 */
package com.youdao.square.course.player.fragment.aicourse

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class LiveFragmentCheckInspireGoalDialogChooseGoalClosure(
    private val liveFragment: LiveFragment,
    private val selected: AtomicReference<Boolean?>
) :
        (Int) -> Unit {
    override fun invoke(index: Int) {
        liveFragment.apply {
            // The picked goal is stored before the request is sent, so later code sees it even
            // while the reply is pending.
            myGoal = validateInfo.classReward?.allGoal?.get(index)
            // A missing goal or reward sets the helper's goal to 0.
            inspireHelper?.goal = myGoal?.reward ?: 0
            LiveStudioRemoteDataSource().commitInspireGoal(
                index + 1, validateInfo.liveId,
                validateInfo.groupId,
                object : IResponseListener(1) {
                    override fun onErrorResponse(id: Int, error: VolleyError?) {
                        // On failure myGoal falls back to the first goal, or to null when the list
                        // is empty or absent.
                        myGoal = validateInfo.classReward?.allGoal?.getOrNull(0)
                    }

                    override fun onResponse(id: Int, result: String?) {
                        try {
                            // A null result is parsed as "{}", which has no "value" object.
                            val resultInspireModel = YJson.getObj(
                                JSONObject(result ?: "{}")
                                    .optJSONObject("value"), InspireDetailModel::class.java
                            )
                            if (resultInspireModel != null) {
                                // Only a parsed model sets the selected flag that the caller
                                // shares.
                                selected.set(true)
                                mLiveStudioPresenter?.showInspire(
                                    myGoal, true,
                                    validateInfo.classReward?.open == false
                                )
                            } else {
                                myGoal = validateInfo.classReward?.allGoal?.getOrNull(0)
                            }
                        } catch (e: Exception) {
                            // Malformed JSON is caught here and gets the same first-goal fallback.
                            myGoal = validateInfo.classReward?.allGoal?.getOrNull(0)
                        }
                    }
                })
        }
        // Index 0 logs goalAClick, and every other index logs goalBClick.
        val actionName = if (index == 0) "goalAClick" else "goalBClick"
        // The click is logged for each pick, whatever the request's outcome; a null course id is
        // logged as "".
        YDCommonLogManager.getInstance()?.logWithActionName(
            liveFragment.context(), actionName, mapOf(
                "courseid" to liveFragment.mCourseId.orEmpty(),
                "liveid" to liveFragment.validateInfo.liveId
            )
        )
    }
}
