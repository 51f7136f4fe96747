/*
 * Makes submitting questions first post a count report to the server when the user is logged in,
 * and only then run the parent class's submission. submitQuestions checks the
 * shouldRequestManhatan flag. If it is set, requestManhattan reads the team id from the intent and
 * posts a URL built from it. A response with code 0 clears the flag and calls submitQuestions
 * again, which now falls through to super. Any other outcome shows a failure toast and leaves the
 * flag set, so the next submit repeats the request.
 */
package com.youdao.ydim.questions

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.base.YDBaseAccountInfo
import com.youdao.magneto.activity.QuestionSearchingActivity
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.Toaster
import com.youdao.ydim.R
import com.youdao.ydimtask.common.HttpConsts

import org.json.JSONObject

class ImQuestionSearchingActivity:QuestionSearchingActivity() {

    var teamId:String = ""

    fun requestManhattan(){
        teamId = intent.getStringExtra("teamId")
        // A missing or empty team id returns silently, so neither the request nor the parent
        // submission runs.
        if (TextUtils.isEmpty(teamId)){
            return
        }
        val questionsSize = questionsToSend.size
        val questionsSearchedSize = requestedQuestions?.size ?: 0
        // The template gets the team id, then the number already requested (0 when the list is
        // null), then the number queued to send. For example, team "t1" with 2 requested and 5
        // queued formats as ("t1", 2, 5).
        val manhattanUrl = String.format(HttpConsts.MANHATTAN_SEARCHING_NUMS,teamId,questionsSearchedSize,questionsSize)
        val retrofitManager: RetrofitManager = RetrofitManager.getInstance()
        val yDAccountInfoManager: YDBaseAccountInfo = YDAccountInfoManager.getInstance()
        retrofitManager.postResponseToString(manhattanUrl, yDAccountInfoManager.getCookieHeader(), HashMap(),
                object : MyCallback<String>() {
                    override fun onSuccess(s: String) {
                        try {
                            val root = JSONObject(s)
                            if (root.optInt("code")==0){
                                // The flag must be cleared before calling submitQuestions. If it
                                // stayed set, that call would route back into requestManhattan.
                                shouldRequestManhatan = false
                                submitQuestions()
                                return
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                     // Reached when the code is not 0 or the body is not parseable JSON.
                     Toaster.showMsg(this@ImQuestionSearchingActivity, getString(R.string.questions_sent_failed))
                    }

                    override fun onFail(responseError: ResponseError, throwable: Throwable) {
                        Toaster.showMsg(this@ImQuestionSearchingActivity, getString(R.string.questions_sent_failed))
                    }
                })

    }



    /**
     * Starts true and is reset only after a successful report, so a failed report is retried on
     * the next submit.
     */
    var shouldRequestManhatan:Boolean = true;

    companion object {
        fun startWithImage(activity: Activity, url: String,teamId:String,code: Int) {
            val intent = Intent(activity, ImQuestionSearchingActivity::class.java)
            intent.putExtra("question_pic_url", url)
            intent.putExtra("teamId",teamId)
            activity.startActivityForResult(intent, code)
        }

    }

    override fun submitQuestions(){
        // Also skips the report for logged-out users and goes straight to the parent submission.
        if (shouldRequestManhatan&&YDAccountInfoManager.getInstance().isLogin){
            requestManhattan()
        }else{
            super.submitQuestions()
        }
    }

}
