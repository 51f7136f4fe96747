/*
 * A star-rating and comment dialog for one course: it reloads the draft text and star count cached
 * per course id, tracks the rating and a 500-character comment through listeners, and sends both
 * to the server on submit. updateView builds the UI and is called from init, so the fields it
 * reads must be set before it. uploadAppraise refuses to send without a rating, with an invalid
 * course id or while a request is pending; handleResponse then either clears the draft and marks
 * the course as commented, or switches the button to resubmit. dismiss writes the current draft
 * and rating back to the caches, so reopening for the same course resumes them.
 */
package com.youdao.ydliveplayer.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.progress.KEStarRatingBarView
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.tools.Toaster
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.activity.YDLiveActivity
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydvolley.VolleyError
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

class CommentDialog(
    context: Context,
    courseId: String,
    lessonId: String,
    isLive: Boolean
) :
    Dialog(context, R.style.commentDialog) {

    companion object {
        /**
         * Static caches keyed by course id, shared by every instance for the life of the process;
         * dismiss writes them and updateView reads them.
         */
        private val sCommentCacheMap = HashMap<String, String>()
        private val sRatingStarStepCacheMap = HashMap<String, Int>()
    }

    private var mComment: String? = null
    private var mCourseId: String
    private var mLessonId: String
    private var mIsLive: Boolean
    /**
     * Set just before a request and cleared in both callbacks, so a second tap while waiting only
     * shows a toast.
     */
    private var mIsPublishing = false

    private var starBar: KEStarRatingBarView? = null
    /**
     * 0 means not rated; uploadAppraise refuses to send while it is 0 or less.
     */
    private var mStep = 0
    private var tvSend: TextView? = null

    private var tvCurrentNum: TextView? = null
    private var tvTotalNum: TextView? = null
    private var ivClose: ImageView? = null
    private var mDialogInterface: DialogInterface? = null
    private var isCommented = false

    /**
     * The fields are assigned before updateView runs because it looks up the caches by mCourseId.
     */
    init {
        mCourseId = courseId
        mLessonId = lessonId
        mIsLive = isLive
        updateView(context)
    }

    fun updateView(context: Context) {
        //恢复上一次缓存过的内容
        mComment = sCommentCacheMap[mCourseId]
        // mStep keeps its current value when nothing is cached for this course.
        if (sRatingStarStepCacheMap[mCourseId] != null) {
            mStep = sRatingStarStepCacheMap[mCourseId]!!
        }
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_dialog_appraise, null, false)
        // Asks for the soft keyboard to be shown when the dialog window gets focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(view)
        val etInputMsg =
            view.findViewById<View>(R.id.et_input_msg_appraise) as EditText
        tvSend =
            view.findViewById<View>(R.id.tv_submit_appraise) as TextView
        starBar =
            view.findViewById(R.id.ke_star_bar)
        tvCurrentNum =
            view.findViewById(R.id.tv_text_num)
        ivClose = view.findViewById(R.id.iv_close)
        // Restores a cached draft with the cursor at its end and a matching count; for example, a
        // cached "abc" shows "3" in black.
        if (!EmptyUtils.isEmpty(mComment)) {
            etInputMsg.setText(mComment)
            etInputMsg.setSelection(mComment!!.length)
            tvCurrentNum?.setText("" + mComment!!.length)
            tvCurrentNum?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.ke_general_black
                )
            )
        }
        tvTotalNum = view.findViewById(R.id.tv_text_num2)
        starBar?.setTipsText("请点击星星评分。")
        starBar?.setTipsTextColor(
            ContextCompat.getColor(
                context,
                R.color.ke_text_general_gray
            )
        )
        // The rating is cut to an Int (3.0 becomes 3) and the tip text follows it; any rating
        // above 0 turns the tip red and gives the submit button its active look.
        starBar?.setOnRatingChangedListener { ratingBar, rating, fromUser ->
            mStep = rating.toInt()
            starBar?.setTipsText(getTipsString(mStep))
            if (mStep > 0) {
                starBar?.setTipsTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ke_text_red
                    )
                )
                setSubmitButtonAvailable()
            } else {
                starBar?.setTipsTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ke_text_general_gray
                    )
                )
                setSubmitButtonNotAvailable()
            }
        }
        // A cached rating is put back on the bar only when it is above 0.
        if (mStep > 0) {
            starBar?.setRating(mStep)
        }
        tvSend?.setOnClickListener(View.OnClickListener {
            // The submit log is written on every tap, even when uploadAppraise then rejects the
            // request.
            YDCommonLogManager.getInstance().logWithActionName(context, "evaluationSubmit", logMap)
            uploadAppraise(etInputMsg.text.toString())
        })
        etInputMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // mComment mirrors the field on every edit, so dismiss can cache the latest text.
                mComment = etInputMsg.text.toString()
                if (!EmptyUtils.isEmpty(mComment)) {
                    if (tvCurrentNum != null) {
                        tvCurrentNum?.setText("" + mComment!!.length)
                    }
                    // Text longer than 500 is cut to 500, for example a 520-character paste.
                    // setText fires this watcher again, and that second pass sees exactly 500 and
                    // colours both counters red.
                    if (mComment!!.length > 500) {
                        mComment = mComment!!.substring(0, 500)
                        etInputMsg.setText(mComment)
                        etInputMsg.setSelection(mComment!!.length)
                        Toaster.showMsg(context, context.resources.getString(R.string.comment_publish_text_over_size))
                    } else if (mComment != null && mComment!!.length == 500) {
                        tvCurrentNum?.setTextColor(ContextCompat.getColor(context, R.color.ke_text_red))
                        tvTotalNum?.setTextColor(ContextCompat.getColor(context, R.color.ke_text_red))
                    } else {
                        tvCurrentNum?.setTextColor(ContextCompat.getColor(context, R.color.ke_general_black))
                        tvTotalNum?.setTextColor(ContextCompat.getColor(context, R.color.ke_text_general_gray))
                    }
                } else {
                    // Emptying the field resets the counter to a grey "0".
                    tvCurrentNum?.setText("0")
                    tvCurrentNum?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ke_text_general_gray
                        )
                    )
                }
            }
        })
        ivClose?.setOnClickListener(View.OnClickListener { dismiss() })
        // Tapping the dialog's own background hides the keyboard.
        view.setOnClickListener {
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 设置发送键为可提交样式
     */
    private fun setSubmitButtonAvailable() {
        tvSend?.setText(R.string.appraise_submit)
        tvSend?.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_comment_btn))
    }

    /**
     * 设置发送键为不可提交样式
     */
    private fun setSubmitButtonNotAvailable() {
        tvSend?.setText(R.string.appraise_submit)
        tvSend?.setBackground(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_comment_btn_unclick
            )
        )
    }

    /**
     * Used after a failed send: the same active look, but with the resubmit label.
     */
    private fun setSubmitButtonRedo() {
        tvSend?.setText(R.string.appraise_resubmit)
        tvSend?.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_comment_btn))
    }

    private fun uploadAppraise(comment: String) {
        if (mStep <= 0) {
            Toaster.showMsg(context, context.resources.getString(R.string.comment_video_publish_tip))
            return
        }
        // An invalid course id returns silently, with no toast.
        if (!isTopicIdValid) {
            return
        }
        if (mIsPublishing) {
            Toaster.showMsg(context, context.resources.getString(R.string.comment_publishing))
            return
        }
        mIsPublishing = true
        VolleyManager.getInstance().doStringRequest(
            object : BaseRequest() {
                override fun getURL(): String {
                    // POST_COMMENT is filled with the course id, the URL-encoded comment and the
                    // rating, and the common info string is appended.
                    val url = String.format(
                        LiveHttpConsts.POST_COMMENT, mCourseId,
                        URLEncodeUTF8(comment), mStep
                    )
                    return url + Env.agent().commonInfo
                }

                override fun getHeaders(): Map<String, String>? {
                    return YDAccountInfoManager.getInstance().cookieHeader
                }

                override fun getTimeoutMs(): Int {
                    // The request times out after 2000 ms.
                    return 2000
                }
            },
            object : VolleyManager.Listener<String> {
                override fun onSuccess(response: String) {
                    // The in-flight flag is cleared before parsing, so a JSONException still
                    // allows another submit; in that case the failure toast is shown.
                    mIsPublishing = false
                    try {
                        handleResponse(JSONObject(response))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Toaster.showMsg(
                            context,
                            context.resources.getString(R.string.comment_video_publish_fail)
                        )
                        setSubmitButtonRedo()
                    }
                }

                override fun onError(error: VolleyError) {
                    // On a network error the draft and rating are kept, so the user can resubmit
                    // at once.
                    mIsPublishing = false
                    Toaster.showMsg(
                        context,
                        context.resources.getString(R.string.comment_video_publish_fail)
                    )
                    setSubmitButtonRedo()
                }
            }
        )
    }

    /**
     * Encodes the value as UTF-8 form data, so a space becomes "+". If encoding throws, the raw
     * value is returned.
     */
    fun URLEncodeUTF8(value: String): String {
        try {
            return URLEncoder.encode(value, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    private fun handleResponse(response: JSONObject) {
        // A missing or false "success" field counts as a failure.
        if (response.optBoolean("success", false)) {
            Toaster.showMsg(
                context,
                context.resources.getString(R.string.comment_video_publish_success)
            )
            // The draft and rating are cleared before dismiss, so dismiss caches an empty draft
            // and 0 for this course.
            this.mComment = ""
            mStep = 0
            isCommented = true
            // Records in YDLiveActivity's static map that this course now has a comment.
            YDLiveActivity.sIsCommentedCacheMap[mCourseId] = isCommented
            dismiss()
            YDCommonLogManager.getInstance().logWithActionName(context, "EvaluationSubSuccess", logMap)
        } else {
            Toaster.showMsg(
                context,
                context.resources.getString(R.string.comment_video_publish_fail)
            )
            this.setSubmitButtonRedo()
        }
    }

    /**
     * An empty course id or "0" counts as invalid.
     */
    val isTopicIdValid: Boolean
        get() = !TextUtils.isEmpty(mCourseId) && mCourseId != "0"

    /**
     * These setters change only the fields and not the views. Later cache writes, uploads and logs
     * use the new values, but the shown draft changes only if updateView is called again.
     */
    fun setCourseId(mCourseId: String) {
        this.mCourseId = mCourseId
    }

    fun setLessonId(mLessonId: String) {
        this.mLessonId = mLessonId
    }

    fun setIsLive(mIsLive: Boolean) {
        this.mIsLive = mIsLive
    }

    /**
     * Every dismiss caches the draft and rating and logs a cancel event, even the dismiss called
     * after a successful send.
     */
    override fun dismiss() {
        super.dismiss()
        if (mComment != null) {
            val editable = mComment.toString()
            if (editable != null) {
                sCommentCacheMap.put(mCourseId, editable)
            }
        }
        sRatingStarStepCacheMap[mCourseId] = mStep
        YDCommonLogManager.getInstance().logWithActionName(context, "EvaluationCancel", logMap)
    }

    /**
     * Built fresh on each read, so it reflects the current course, lesson and live flag; isLive
     * becomes "1" or "0".
     */
    private val logMap: Map<String, String>
        private get() {
            val map: MutableMap<String, String> =
                HashMap()
            map["courseId"] = mCourseId
            map["lessonId"] = mLessonId
            map["isLive"] = if (mIsLive) "1" else "0"
            return map
        }

    /**
     * Any step outside 1 to 5, including 0, falls back to the default prompt.
     */
    private fun getTipsString(step: Int): String {
        when (step) {
            1 -> return "很差，我想吐槽。"
            2 -> return "不好，我不推荐这门课。"
            3 -> return "一般，课程有待改进。"
            4 -> return "满意，课程有待改进。"
            5 -> return "非常满意，强烈推荐！"
        }
        return "请点击星星评分。"
    }
}
