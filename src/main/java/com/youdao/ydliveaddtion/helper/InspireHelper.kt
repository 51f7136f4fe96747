/*
 * Runs the goal-result flow for one activity. requestResult fetches the result for the live and
 * group ids, parses the "value" object into a result model, and shows an achievement dialog.
 * Dismissing that dialog opens the rank board and fires the optional callback. Animation dialogs
 * are shown on their own. release sets isRelease, which stops late responses and dismiss callbacks
 * from opening new dialogs, and backPress closes the result dialog before the rank dialog.
 */
package com.youdao.ydliveaddtion.helper

import android.app.Activity
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.dialog.InspireAnimationDialog
import com.youdao.ydliveaddtion.dialog.InspireDialog
import com.youdao.ydliveaddtion.model.InspireResultModel
import com.youdao.yjson.YJson
import org.json.JSONObject

class InspireHelper(
    val activity: Activity,
    var goal: Int,
    val liveId: String?,
    val groupId: String,
    val courseId: String?,
    val call: (() -> Unit)? = null
) {

    var resultDialog: InspireDialog? = null
    var rankDialog: InspireDialog? = null
    var animationDialog: InspireAnimationDialog? = null

    /**
     * Once true, it is never reset, so this helper cannot be reused after release.
     */
    var isRelease = false

    /* 拿到结果 */
    fun requestResult() {
        val url = String.format(LiveAddtionHttpConsts.LIVE_INSPIRE_RESULT, liveId, groupId)
        RetrofitManager.getInstance().getResponseToString(url,  YDAccountInfoManager.getInstance().cookieHeader, object: MyCallback<String>() {
            override fun onSuccess(s: String?) {
                try {
                    // Checked inside the callback because the response can arrive after release.
                    if (isRelease) return
                    // A null or malformed body makes JSONObject throw, and the catch below
                    // swallows it, so no dialog appears.
                    val rankModel = YJson.getObj(JSONObject(s).optJSONObject("value"), InspireResultModel::class.java)
                    if (rankModel != null) {
                        showResultDialog(rankModel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Failures are ignored, so no dialog is shown.
            override fun onFail(error: ResponseError?, t: Throwable?) {}
        })
    }

    fun showAnimationDialog(animString: String?, animJson: String?, endCall: () -> Unit) {
        // Each call replaces the stored reference, so release dismisses only the most recent
        // animation dialog.
        animationDialog = InspireAnimationDialog(activity).apply {
            this.animString = animString
            this.animJson = animJson
            this.endCall = endCall
        }
        animationDialog?.show()
    }

    /**
     * Same as the overload above, but it also sets the title, score and combo before showing.
     */
    fun showAnimationDialog(animString: String?, animJson: String?, title: String?, score: Int, combo: Int, endCall: () -> Unit) {
        animationDialog = InspireAnimationDialog(activity).apply {
            this.animString = animString
            this.animJson = animJson
            this.endCall = endCall
            this.setTitle(title)
            this.score = score
            this.combo = combo
        }
        animationDialog?.show()
    }

    fun showResultDialog(data: InspireResultModel) {
        resultDialog = InspireDialog(activity)
        // A missing rank or score counts as 0 against goal.
        resultDialog?.makeAchieveDialog(data.myRank?.score ?: 0, goal, data.reachGoal)?.show()
        resultDialog?.setOnDismissListener {
            // Dismissals caused by release return here, so no rank dialog or callback follows.
            if (isRelease) return@setOnDismissListener
            showRankDialog(data)
            call?.invoke()
        }
        // For example, reachGoal true logs goalSuccessShow, and null ids are logged as empty
        // strings.
        val action = if (data.reachGoal) "goalSuccessShow" else "goalFailureShow"
        YDCommonLogManager.getInstance()?.logWithActionName(activity, action, mapOf("courseid" to (courseId?: ""), "liveid" to (liveId ?: "")))

    }

    fun showRankDialog(data: InspireResultModel) {
        rankDialog = InspireDialog(activity)
        rankDialog?.makeBillboardDialog(data)?.show()
    }

    /**
     * Returns true when it consumed the back press, closing the result dialog first and the rank
     * dialog only if no result dialog is showing.
     */
    fun backPress(): Boolean {
        if (resultDialog?.isShowing == true) {
            resultDialog?.dismiss()
            return true
        }
        if (rankDialog?.isShowing == true) {
            rankDialog?.dismiss()
            return true
        }
        return false
    }

    fun release() {
        // Set before dismissing so the result dialog's dismiss listener exits without opening the
        // rank dialog.
        isRelease = true
        if (resultDialog?.isShowing == true) {
            resultDialog?.dismiss()
        }
        if (rankDialog?.isShowing == true) {
            rankDialog?.dismiss()
        }
        if (animationDialog?.isShowing == true) {
            animationDialog?.dismiss()
        }
    }

}
