/*
 * A task banner that shows one of three panels: a countdown, a task card (start, collect or
 * result) or the admin next/finish controls. Every label, log map, launch argument and request
 * body reads from helper, so helper should be set through setHelper before any show method runs.
 * Admin presses post the helper's JSON, and the server reply picks the next panel: NEXT leads to
 * the collect card, COLLECT leads to the next-or-finish controls, and a successful finish hides
 * the banner. The countdown also fetches the current question and decrypts it into helper, and
 * onResume redraws the task card once helper reports a submission.
 */
package com.youdao.ydimtask.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.Toaster
import com.youdao.ydimtask.R
import com.youdao.ydimtask.activity.TaskAnswerActivity
import com.youdao.ydimtask.common.CommonLogUtil
import com.youdao.ydimtask.common.CypherUtils
import com.youdao.ydimtask.common.HttpConsts
import com.youdao.ydimtask.common.HttpResultC3Filter
import com.youdao.ydimtask.common.NetApi
import com.youdao.ydimtask.common.TaskDataHelper
import com.youdao.ydimtask.common.log.LogUtil
import com.youdao.ydimtask.databinding.TaskBannerBinding
import com.youdao.ydimtask.model.questions.QuestionModel

import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.abs

import org.json.JSONObject

class TaskBannerView : RelativeLayout {


    /**
     * Picks both the endpoint in requestData and which panel its success handler shows next.
     */
    enum class TaskRequestType {
        NEXT, CLOSE, COLLECT
    }

    /**
     * Inflated during construction and attached into this layout, so each panel is shown or hidden
     * through this binding.
     */
    private val binding: TaskBannerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.task_banner, this, true)

    /**
     * Shared with setHelper and read lazily by every click handler, so a later replacement affects
     * buttons that are already bound.
     */
    internal var helper: TaskDataHelper? = null

    /**
     * Holds the last question that parsed successfully; a failed request or parse leaves the
     * previous value in place.
     */
    private var question: QuestionModel? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    fun setHelper(helper: TaskDataHelper) {
        this.helper = helper
    }

    private fun initView() {

    }

    /**
     * Shows the countdown panel and starts the chronometer, then fetches the current question in
     * parallel.
     */
    fun showCountDown(time: Long, isSelfHigh: Boolean) {
        val isSend = AtomicReference<Boolean?>(false)
        hideAll()
        doLog("Team_Task_Countdown")
        binding.taskUnstart.visibility = View.VISIBLE

        // The gap to time is folded into one hour. For example, a start 90 minutes away gives
        // 5400000 % 3600000 = 1800000, which is 30 minutes. The value and isSend are held in
        // AtomicReferences that the tick closure receives, so they persist across ticks.
        val timeReal = AtomicReference<Long?>(abs(time - System.currentTimeMillis()) % 3600000)
        binding.taskUnstartTime.base = timeReal.get()!!
        binding.taskUnstartTime.setOnChronometerTickListener(
            TaskBannerViewShowCountDownClosure(this, timeReal, time, isSend, isSelfHigh)
        )
        binding.taskUnstartTime.start()

        // Does nothing unless helper has a usable question id.
        requestQuestion(helper?.currentQuestionId)
    }

    fun showStart(name: String) {
        hideAll()
        binding.taskStart.visibility = View.VISIBLE
        // The tag shows a 1-based index: currentIndex 0 with total 5 gives "任务1/5".
        binding.taskStartTag.text = "任务${helper?.currentIndex?.plus(1)}/${helper?.total}"
        binding.taskStartTitle.text = name
        binding.taskStartTvGo.visibility = View.VISIBLE
        binding.taskStartTvGo.text = "立即作答 >"
        binding.taskStartCollect.visibility = View.GONE

        // Logs with quiz and question ids, using empty strings when an id is missing. The cast
        // means this view must sit inside an Activity context, or the click throws
        // ClassCastException.
        binding.taskStartTvGo.setOnClickListener {
            val map = CommonLogUtil.getCommonLogMap(helper?.teamId)
            map["quizId"] = helper?.currentQuizId ?: ""
            map["questionId"] = helper?.currentQuestionId ?: ""
            YDCommonLogManager.getInstance().logWithActionName(context, "Team_Task_GoAnswer", map)
            TaskAnswerActivity.startForResult(
                context as Activity,
                helper?.teamId,
                helper?.currentQuestionId,
                helper?.currentQuizId,
                false
            )
        }

    }

    /**
     * Uses the same card as showStart but swaps the go button for the collect button. It is
     * reached after a successful NEXT.
     */
    fun showCollect(name: String?) {
        hideAll()
        binding.taskStart.visibility = View.VISIBLE

        binding.taskStartTag.text = "任务${helper?.currentIndex?.plus(1)}/${helper?.total}"
        binding.taskStartTitle.text = name
        binding.taskStartTvGo.visibility = View.GONE
        binding.taskStartCollect.visibility = View.VISIBLE

        binding.taskStartCollect.setOnClickListener {
            doLog("Team_Task_AdminReceive")
            requestData(TaskRequestType.COLLECT)
        }
    }

    /**
     * Without a next task, only the finish button stays usable.
     */
    fun showNextorFinish(hasNext: Boolean) {
        hideAll()
        binding.taskControl.visibility = View.VISIBLE
        if (hasNext) {
            binding.taskControlNext.visibility = View.VISIBLE
            binding.taskControlNext.setOnClickListener {
                doLog("Team_Task_AdminNext")
                requestData(TaskRequestType.NEXT)
            }
        } else {
            binding.taskControlNext.visibility = View.GONE
        }

        binding.taskControlFinish.setOnClickListener {
            doLog("Team_Task_AdminEnd")
            // The banner hides before the request returns. onFail makes it visible again if the
            // finish fails.
            this.visibility = GONE
            requestData(TaskRequestType.CLOSE)
        }
    }

    /**
     * Unlike showStart, this launches with start rather than startForResult, so it needs no
     * Activity cast.
     */
    fun showResult(name: String) {
        hideAll()
        binding.taskStart.visibility = View.VISIBLE

        binding.taskStartTag.text = "任务${helper?.currentIndex?.plus(1)}/${helper?.total}"
        binding.taskStartTitle.text = name
        binding.taskStartTvGo.visibility = View.VISIBLE
        binding.taskStartTvGo.text = "查看任务 >"
        binding.taskStartCollect.visibility = View.GONE

        binding.taskStartTvGo.setOnClickListener {
            val map = CommonLogUtil.getCommonLogMap(helper?.teamId)
            map["quizId"] = helper?.currentQuizId ?: ""
            map["questionId"] = helper?.currentQuestionId ?: ""
            YDCommonLogManager.getInstance().logWithActionName(context, "Team_Task_Check", map)
            TaskAnswerActivity.start(
                context,
                helper?.teamId,
                helper?.currentQuestionId,
                helper?.currentQuizId,
                true
            )
        }
    }

    /**
     * Each show method calls this first, so only one panel is visible at a time.
     */
    private fun hideAll() {
        binding.taskStart.visibility = View.GONE
        binding.taskUnstart.visibility = View.GONE
        binding.taskControl.visibility = View.GONE
    }

    /**
     * Acts only when the card shows the go button, which means after showStart or showResult but
     * not the collect card. It redraws with the current title and switches to the result view once
     * helper.hasSubmit is true.
     */
    fun onResume() {
        if (binding.taskStart.visibility == View.VISIBLE && binding.taskStartTvGo.visibility == View.VISIBLE) {
            if (helper != null && helper?.hasSubmit == true) {
                showResult(binding.taskStartTitle.text.toString())
            } else {
                showStart(binding.taskStartTitle.text.toString())
            }
        }
    }

    private fun requestData(type: TaskRequestType) {

        // Anything other than NEXT or COLLECT, which here means CLOSE, goes to the finish
        // endpoint.
        val url = when (type) {
            TaskRequestType.NEXT -> HttpConsts.TASK_NEXT
            TaskRequestType.COLLECT -> HttpConsts.TASK_COLLECT
            else -> HttpConsts.TASK_FINISH
        }
        // With a null helper, the body is the string "null".
        NetApi.postResponse(url, YDAccountInfoManager.getInstance().cookieHeader, helper?.toJson().toString(),
            object : MyCallback<String>() {
                override fun onSuccess(response: String) {
                    LogUtil.d("TaskBannerView", "requestData success $type   $response")
                    when (type) {
                        TaskRequestType.NEXT -> {
                            try {
                                // A reply without "data" makes optJSONObject return null. The
                                // following call then throws, the catch absorbs it, and the
                                // current panel stays unchanged.
                                val jsonObject = JSONObject(response).optJSONObject("data")
                                showCollect(jsonObject.optString("title"))
                            } catch (e: Exception) {
                                // malformed response is ignored
                            }
                        }
                        TaskRequestType.COLLECT -> {
                            try {
                                val jsonObject = JSONObject(response).optJSONObject("data")
                                // optBoolean returns false when the key is missing, so only the
                                // finish button is offered.
                                val hasNext = jsonObject.optBoolean("hasNext")
                                showNextorFinish(hasNext)
                            } catch (e: Exception) {
                                // malformed response is ignored
                            }
                        }
                        else -> {
                            // The view itself was already hidden on click; this also hides the
                            // inflated layout root.
                            binding.root.visibility = View.GONE
                        }
                    }
                }

                override fun onFail(error: ResponseError, throwable: Throwable) {
                    // Failures are logged; the banner is shown again after a failed finish and
                    // otherwise stays in its current state, so the admin can press the button again.
                    LogUtil.e("TaskBannerView", "requestData error  $type   $error")
                    if (type == TaskRequestType.CLOSE) this@TaskBannerView.visibility = View.VISIBLE
                }
            })
    }

    private fun requestQuestion(questionId: String?) {
        // Guards against null, empty and the literal text "null".
        if (questionId.isNullOrEmpty() || questionId == "null") {
            return
        }
        // The question id is substituted into the URL template.
        val url = String.format(HttpConsts.TASK_QUESTION_ONLY, questionId)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader,
            object : MyCallback<String>() {
                override fun onSuccess(t: String?) {
                    // The filter decides between success and error; only the success payload goes
                    // on to decryption.
                    HttpResultC3Filter.checkHttpResult(t, object : HttpResultC3Filter.OnHttpResultC3Listener {
                        override fun onHttpSuccess(result: String?) {
                            try {
                                val res = CypherUtils.decrypt(result)
                                val gson = Gson()
                                // NUL characters in the decrypted text are stripped before Gson
                                // parses it. The result is cached here and also written into
                                // helper's questionInfo when both exist.
                                question = gson.fromJson(res.replace("\u0000", ""), QuestionModel::class.java)
                                helper?.questionInfo?.question = question
                            } catch (e: Exception) {
                                LogUtil.e("TaskBannerView", "解析数据失败 $e")
                                Toaster.showMsg(context, "解析数据失败")
                            }
                        }

                        // Server-reported errors and transport failures below both show the same
                        // toast.
                        override fun onHttpError(errorCode: String?, errorMsg: String?) {
                            Toaster.showMsg(context, "请求数据失败")
                        }

                    })
                }

                override fun onFail(error: ResponseError, throwable: Throwable) {
                    Toaster.showMsg(context, "请求数据失败")
                }

            })
    }

    /**
     * The log map carries only the team's common fields, unlike the go-button clicks, which also
     * add quiz and question ids.
     */
    private fun doLog(action: String) {
        YDCommonLogManager.getInstance().logWithActionName(context, action, CommonLogUtil.getCommonLogMap(helper?.teamId))
    }
}
