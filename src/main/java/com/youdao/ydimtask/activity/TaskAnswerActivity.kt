/*
 * Shows one team task question, either for answering or for checking answers, submits the answer,
 * and reacts to team IM messages. onCreate reads the launch extras and fetches or creates the
 * TaskDataHelper that TaskDatas keeps per team id. It then loads the question from that helper's
 * cache or through a request, and buildFragment shows it in a word or sentence fragment. A submit
 * goes through helper submit, parseJudgeResult and showCorrectPage, which rebuilds the fragment in
 * answer-checking mode. The message observer is registered in onCreate and removed in onDestroy.
 */
package com.youdao.ydimtask.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.kanyun.kace.AndroidExtensions
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KEImageDialog
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.tools.Toaster
import com.youdao.ydimtask.R
import com.youdao.ydimtask.TaskSubmitStateListener
import com.youdao.ydimtask.common.CommonLogUtil
import com.youdao.ydimtask.common.TaskDataHelper
import com.youdao.ydimtask.common.TaskDatas
import com.youdao.ydimtask.common.dialog.AnimationDialog
import com.youdao.ydimtask.common.dialog.DialogMaker
import com.youdao.ydimtask.common.log.LogUtil
import com.youdao.ydimtask.fragment.SentenceTranslateFragment
import com.youdao.ydimtask.fragment.TaskAnswerFragment
import com.youdao.ydimtask.fragment.WordTranslateFragment
import com.youdao.ydimtask.message.attachment.HandInAttachment
import com.youdao.ydimtask.message.attachment.TaskAttachment
import com.youdao.ydimtask.message.attachment.TaskBaseAttachment
import com.youdao.ydimtask.message.attachment.UserResultAttachment
import com.youdao.ydimtask.model.TaskAnswerType
import com.youdao.ydimtask.model.questions.QuestionInfoModel
import com.youdao.ydimtask.model.questions.QuestionResultModel
import com.youdao.yjson.YJson
import kotlinx.android.synthetic.main.activity_task_answer.*
import org.json.JSONArray
import org.json.JSONObject

class TaskAnswerActivity : AppCompatActivity(), AndroidExtensions {

    /**
     * Team-wide state shared through TaskDatas: cached questionInfo, currentQuestionId, hasSubmit
     * and isAnswering are read and written here.
     */
    internal var helper: TaskDataHelper? = null
    private var teamId: String? = null
    private var taskTitle: String? = null
    var dialog: AnimationDialog? = null
    private var questionId: String? = null
    private var quizId: String? = null
    /**
     * Starts as an empty model; it is replaced by the helper's cached question, and a submit fills
     * in its judgeResults and duration.
     */
    internal var question: QuestionInfoModel = QuestionInfoModel(null, null)
    private var fragment: TaskAnswerFragment? = null //作答页面fragment
    /**
     * Set only through listener by the fragment; it gates both the submit button and the exit
     * confirmation in onBackPressed.
     */
    private var canSubmit = false//能否提交
    private var number: Int = 0//第几题
    private var total: Int = 0//总题目数
    /**
     * Becomes true when launched with status true, when the helper already has hasSubmit, or once
     * showCorrectPage runs.
     */
    private var isFinished = false//题目是否提交
    private val listener = object : TaskSubmitStateListener {
        override fun onStateChanged(canSubmit: Boolean) {
            this@TaskAnswerActivity.canSubmit = canSubmit
            // Same green either way: fully opaque when submitting is possible, alpha 0x88 when it
            // is not.
            toolbar?.rightButtonTextView?.setTextColor(if (canSubmit) Color.parseColor("#FF0CB65B") else Color.parseColor("#880CB65B"))
        }
    }
    private var incomingMessageObserver = object : Observer<MutableList<IMMessage>> {
        override fun onEvent(messages: MutableList<IMMessage>?) {
            this@TaskAnswerActivity.onMessageIncoming(messages)
        }
    }


    private fun onMessageIncoming(messages: MutableList<IMMessage>?) {
        // A null or empty batch is ignored.
        if (messages.isNullOrEmpty()) {
            return
        }
        for (data in messages!!) {
            // Only messages from this activity's team session that carry a TaskBaseAttachment are
            // handled, each in arrival order.
            if (data.sessionId == teamId && data.attachment is TaskBaseAttachment) {
                dealAttachment(data.attachment as TaskBaseAttachment)
            }
        }

    }

    private fun dealAttachment(attachment: TaskBaseAttachment) {
        // A hand-in forces a submit only for the question on screen and only once; initiative
        // false means no result message is sent to the team.
        if (attachment is HandInAttachment
                && attachment.questionId == questionId//收卷
                && !isFinished) {
            Toaster.showMsg(this, "管理员点击收卷，强制交卷")
            submit(false)
        }
        // Any new task message relaunches the screen for that task and closes this one, even
        // mid-answer; the new screen starts with status false.
        if (attachment is TaskAttachment) {
            start(this, teamId, attachment.questionId, attachment.quizId, false)
            finish()
        }
    }

    companion object {

        /**
         * Request code used by startForResult; on a user submit the result intent carries the sent
         * message under TASK_ANSWER_MESSAGE.
         */
        const val REQUEST_CODE_TASK_ANSWER = 606
        const val FROM_HISTORY = "from"
        const val TASK_NUMBER = "task_number"
        const val TASK_ANSWER_MESSAGE = "task_answer_message"//作答后传出的msg

        /**
         * The extra keys must match those read in onCreate; number and total are not passed, so
         * the fragment gets position 0 of 0.
         */
        fun start(context: Context?, teamId: String?, questionId: String?, quizId: String?, isFinished: Boolean) {
            val intent = Intent(context, TaskAnswerActivity::class.java)
            intent.putExtra("teamId", teamId)
            intent.putExtra("id", questionId)
            intent.putExtra("status", isFinished)
            intent.putExtra("quizId", quizId)
            context?.startActivity(intent)
        }

        fun startForResult(context: Activity?, teamId: String?, questionId: String?, quizId: String?, isFinished: Boolean) {
            val intent = Intent(context, TaskAnswerActivity::class.java)
            intent.putExtra("teamId", teamId)
            intent.putExtra("id", questionId)
            intent.putExtra("status", isFinished)
            intent.putExtra("quizId", quizId)
            context?.startActivityForResult(intent, REQUEST_CODE_TASK_ANSWER)
        }

        /**
         * The date passed under FROM_HISTORY becomes the toolbar title and tells the fragment it
         * was opened from history.
         */
        fun startFromHistory(context: Context?, teamId: String?, questionId: String?, quizId: String?, date: String?, number: Int, total: Int, isFinished: Boolean) {
            val intent = Intent(context, TaskAnswerActivity::class.java)
            intent.putExtra("teamId", teamId)
            intent.putExtra("id", questionId)
            intent.putExtra("status", isFinished)
            intent.putExtra("quizId", quizId)
            intent.putExtra("total", total)
            intent.putExtra(FROM_HISTORY, date)
            intent.putExtra(TASK_NUMBER, number)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_answer)
        teamId = intent.getStringExtra("teamId")
        questionId = intent.getStringExtra("id")
        quizId = intent.getStringExtra("quizId")
        isFinished = intent.getBooleanExtra("status", false)
        // The helper is created and stored when none exists for the team; teamId!! throws if the
        // teamId extra is missing in that case.
        helper = TaskDatas.get(teamId)
        if (helper == null) {
            helper = TaskDataHelper(teamId!!)
            TaskDatas.put(teamId!!, helper!!)
        }
        number = intent.getIntExtra(TASK_NUMBER, 0)
        total = intent.getIntExtra("total", 0)
        // If the status extra is false, the helper's hasSubmit decides: status false with
        // hasSubmit true gives true.
        isFinished = if (!isFinished) helper?.hasSubmit == true else true
        taskTitle = intent.getStringExtra(FROM_HISTORY)
        if (!taskTitle.isNullOrEmpty()) {
            toolbar.title = taskTitle
        } else {
            toolbar.title = if (isFinished) "任务对答案" else "任务作答中"
        }
        toolbar.setOnLeftClickListener(View.OnClickListener { onBackPressed() })
        toolbar?.rightButtonTextView?.text = "提交"
        toolbar?.rightButtonTextView?.setTextColor(Color.parseColor("#880CB65B"))
        // A finished task needs the full question info with results, so it is requested instead of
        // showing the cache.
        if (isFinished) {
            toolbar.rightButtonTextView.visibility = View.GONE
            requestQuestionInfo()//可能已完成任务则需要请求
        } else {
            toolbar.rightButtonTextView.visibility = View.VISIBLE
            toolbar.rightButtonTextView.setOnClickListener {
                // Taps are ignored until the fragment reports the answer is ready; the log event
                // is sent before the submit starts.
                if (canSubmit) {//提交
                    val map = CommonLogUtil.getCommonLogMap(this@TaskAnswerActivity.helper?.teamId)
                    map["quizId"] = this.helper?.currentQuizId ?: ""
                    map["questionId"] = this.helper?.currentQuestionId ?: ""
                    YDCommonLogManager.getInstance().logWithActionName(this, "Team_Task_Submit", map)
                    submit(true)
                }
            }
            if (helper?.questionInfo?.question != null) {//是否有正在作答的缓存
                // The cache is reused only when both the helper's current question id and the
                // cached question's id equal this questionId; otherwise only the question is
                // fetched.
                if (this.helper?.currentQuestionId == questionId && this.helper?.questionInfo?.question?.id == questionId) {
                    question = this.helper!!.questionInfo
                    buildFragment(question)
                } else {
                    requestOnlyQuestion()
                }
            } else {
                requestOnlyQuestion()//只请求题目
            }
        }
        // Registered after setup so incoming messages see teamId and questionId already set.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingMessageObserver, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same observer object, so later messages no longer reach this activity.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingMessageObserver, false)
    }

    /**
     * 作答页面Fragment
     **/
    internal fun buildFragment(question: QuestionInfoModel) {
        // Only a pattern desc equal to WORD's s picks the word fragment; any other value,
        // including null, gets the sentence fragment.
        val type = if (question.question?.pattern?.desc == TaskAnswerType.WORD.s) TaskAnswerType.WORD else TaskAnswerType.SENTENCE
        fragment = when (type) {
            TaskAnswerType.WORD -> WordTranslateFragment.buildFragment(teamId, questionId, question, isFinished, !taskTitle.isNullOrEmpty())
            else -> SentenceTranslateFragment.buildFragment(teamId, questionId, question, isFinished, !taskTitle.isNullOrEmpty())
        }
        fragment?.setPosition(number, total)
        fragment?.setSubmitStateListener(listener)
        // replace swaps out any earlier fragment, which is how showCorrectPage switches from
        // answering to answer checking.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment!!).commit()
    }

    private fun requestQuestionInfo() {
        // Both request methods do nothing without a question id; the closures get this activity to
        // deliver the result.
        if (TextUtils.isEmpty(questionId)) {
            return
        }
        helper?.getQuestionInfo(questionId!!, teamId, quizId, TaskAnswerActivityRequestQuestionInfoClosure(this))
    }

    private fun requestOnlyQuestion() {
        if (TextUtils.isEmpty(questionId)) {
            return
        }
        helper?.getQuestionOnly(questionId!!, TaskAnswerActivityRequestOnlyQuestionClosure(this))
    }

    /**
     * initiative is true for a user tap and false for a forced hand-in; the progress dialog opened
     * here is dismissed on every path below.
     */
    private fun submit(initiative: Boolean) {
        DialogMaker.showProgressDialog(this, "提交中")
        val submitJson = JSONObject()
        try {
            submitJson.put("teamId", teamId)
            submitJson.put("quizId", quizId)
            submitJson.put("questionId", questionId)
            submitJson.put("initiative", initiative)
            // Without a fragment the duration is 0 and the answer result is null.
            submitJson.put("duration", fragment?.getTime() ?: 0)
            submitJson.put("userAnswerResult", fragment?.getResult())
            // The helper is looked up again from TaskDatas rather than taken from the helper
            // field.
            val dataHelper = TaskDatas.get(teamId)
            dataHelper?.submit(submitJson.toString(), object : MyCallback<String>() {
                override fun onSuccess(data: String?) {
                    try {
                        val json = JSONObject(data)
                        // Only user-started submits broadcast the result message and set the
                        // activity result.
                        if (initiative) {
                            sendMessage(json.optJSONObject("userResultMessage"))
                        }
                        // getJSONArray throws if judgeResults is missing; the catch then shows a
                        // toast, no answer page appears, and hasSubmit stays false.
                        parseJudgeResult(json.getJSONArray("judgeResults"))
                        question.duration = json.optInt("duration", 0)
                        showCorrectPage()
                        // Set only after a fully parsed response, so onCreate and onBackPressed
                        // treat the task as done from then on.
                        helper?.hasSubmit = true
                    } catch (e: Exception) {
                        LogUtil.e("TaskAnswerActivity", "parse submit error " + e)
                        Toaster.showMsg(this@TaskAnswerActivity, "请求数据失败")
                    }
                    DialogMaker.dismissProgressDialog()
                }

                override fun onFail(error: ResponseError?, t: Throwable?) {
                    Toaster.showMsg(this@TaskAnswerActivity, "网络开小差了~提交失败")
                    DialogMaker.dismissProgressDialog()
                }
            })
        } catch (e: Exception) {
            DialogMaker.dismissProgressDialog()
            Toaster.showMsg(this, "网络开小差了~提交失败")
            if (!initiative) {
                this.finish()
            }
        }
    }

    /**
     * A null array gives size 0 and an empty list; each element is read as a string and parsed by
     * YJson.
     */
    private fun parseJudgeResult(jsonArray: JSONArray?) {
        val list = ArrayList<QuestionResultModel>()
        var i = 0
        val size = jsonArray?.length() ?: 0
        while (i < size) {
            list.add(YJson.getObj(jsonArray?.getString(i), QuestionResultModel::class.java))
            i++
        }
        question.judgeResults = list
        val id = this.helper?.currentQuestionId
        // The shared cache is updated, and isAnswering cleared, only when the helper is still on
        // this same question.
        if (id == questionId) {
            helper?.isAnswering = false
            helper?.questionInfo?.judgeResults = list
        }
    }

    private fun sendMessage(jsonObject: JSONObject?) {
        val attachment = UserResultAttachment(jsonObject)
        // With history, roaming, self sync and unread count enabled, the message is kept and
        // counted like a normal team message.
        val config = CustomMessageConfig()
        config.enableHistory = true
        config.enableRoaming = true
        config.enableSelfSync = true
        config.enableUnreadCount = true
        val message = MessageBuilder.createCustomMessage(teamId, SessionTypeEnum.Team, attachment.message, attachment, config)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)//发送作答消息到收卷
        val intent = Intent()
        // The sent message is returned to a caller that used startForResult, so it can show it
        // without waiting for the sync.
        intent.putExtra(TASK_ANSWER_MESSAGE, message)
        setResult(Activity.RESULT_OK, intent)
    }

    private fun showCorrectPage() {
        toolbar.rightButtonTextView.visibility = View.GONE
        isFinished = true
        toolbar.title = "任务对答案"
        // The local question is rebuilt only when the helper's answer info belongs to this
        // question and the question body is loaded; otherwise full info is requested.
        if (TextUtils.equals(helper?.getQiestionInfoAnswerId(), questionId)) {
            if (question.question != null) {
                buildFragment(question)
            } else {
                requestQuestionInfo()
            }
        } else {
            requestQuestionInfo()
        }
    }

    override fun onBackPressed() {
        // The fragment gets the first chance to consume back, for example to close its own UI.
        if (fragment?.onBackPressed() == true) {
            return
        }
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null && imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Confirmation appears only when an answer is ready but not submitted; otherwise back acts
        // normally.
        if (canSubmit && helper?.hasSubmit != true && !isFinished) {
            val dialog = KEImageDialog(this)
            dialog.getKEImageView().visibility = View.GONE
            dialog.setTitleText("提示")
            dialog.setSubTitleText("强制退出会中断任务，并清空所有作答记录哦！")
            dialog.setNegBtnText("取消")
            dialog.setPosBtnText("确定")
            dialog.getKENegBtn().setOnClickListener(TaskAnswerActivityOnBackPressedClosure(dialog))
            dialog.getKEPosBtn().setOnClickListener(View.OnClickListener {
                // Confirming closes the screen without submitting, leaving hasSubmit unchanged.
                finish()
                dialog.dismiss()
            })
            // Tapping outside the dialog cancels it and keeps the user on the question.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

}
