/*
 * Shows a single-choice question in a small dialog, lets the user pick one option, and reports the
 * result to a callback before closing. newInstance puts the course, lesson and question ids into
 * the arguments and stores the callback. initBinding starts the observers and then requests the
 * question through the activity-scoped VideoViewModel. Each question emission builds the option
 * list, a tap sends the chosen index, and the answer-result emission fires the callback and
 * dismisses the dialog.
 */
package com.youdao.square.course.player.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.databinding.AdapterOptionsItemBinding
import com.youdao.square.course.player.databinding.FragmentSingleChoiceBinding
import com.youdao.square.course.player.viewmodel.VideoViewModel

class SingleChoiceFragment : BaseDialogFragment<FragmentSingleChoiceBinding>() {

    /**
     * Scoped to the activity, so this view model and its LiveData are shared with the host and
     * outlive this dialog.
     */
    internal val mVideoViewModel by activityViewModels<VideoViewModel>()
    private val mCourseId by lazy { arguments?.getString("intent_course_id_key").orEmpty() }
    internal val mCourseLessonId by lazy { arguments?.getString("intent_course_lesson_id_key").orEmpty() }
    private val mQuestionId by lazy { arguments?.getString("intent_question_id_key").orEmpty() }
    private var mAnswerCallback: (Boolean, Int) -> Unit = { _, _ -> }

    override fun readIntent() {
    }

    override fun getDialogHeight(): Int {
        return 260.pt()
    }

    override fun getDialogWidth(): Int {
        return 588.pt()
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.also {
            val params = it.attributes
            // Pins the dialog to the bottom-right corner. This is applied in onResume, when the
            // dialog's window exists.
            params.gravity = Gravity.END or Gravity.BOTTOM
            it.attributes = params
        }
    }

    override fun FragmentSingleChoiceBinding.initBinding(savedInstanceState: Bundle?) {
        observeLiveData(this)
        mVideoViewModel.getQuestionInfo(mCourseId, mCourseLessonId, mQuestionId)
    }

    private fun observeLiveData(binding: FragmentSingleChoiceBinding) {
        mVideoViewModel.mQuestionInfo.observe(this) { info ->
            info ?: return@observe
            // A fresh adapter is built on every non-null question emission, so the list always
            // matches the latest question.
            binding.rvOptions.adapter = object : BaseAdapter<String, AdapterOptionsItemBinding>() {

                override fun AdapterOptionsItemBinding.onBindingViewHolder(
                    bean: String,
                    position: Int
                ) {
                    // Options are labelled A, B, C, ... by position
                    tvOptionsItem.text = (65 + position).toChar().toString()
                    root.setOnValidClickListener {
                        tvOptionsItem.isSelected = true
                        // Sends the zero-based position of the tapped option, so the third option
                        // sends 2.
                        mVideoViewModel.answerSingleChoice(mCourseLessonId, info.questionId, position)
                    }
                }
            }.also { it.setData(info.content?.options) }
        }
        mVideoViewModel.mAnswerResult.observe(this) { result ->
            result ?: return@observe
            // The second value is passed only when the answer is correct. For example, a result of
            // (false, 5) reaches the callback as (false, 0).
            mAnswerCallback.invoke(result.first, if (result.first) result.second else 0)
            // Clearing the shared result stops it from replaying to the next dialog that observes
            // it. The null check above skips this cleared emission.
            mVideoViewModel.mAnswerResult.value = null
            dismissAllowingStateLoss()
        }
    }

    override fun FragmentSingleChoiceBinding.setListeners() {
        // The two buttons toggle each other: this one hides the choices and shows the answer-sheet
        // button, and the other reverses that.
        btnPackUp.setOnValidClickListener {
            btnAnswerSheet.visibility = View.VISIBLE
            flChoices.visibility = View.GONE
        }
        btnAnswerSheet.setOnValidClickListener {
            btnAnswerSheet.visibility = View.GONE
            flChoices.visibility = View.VISIBLE
        }
    }

    override fun getDimAmount(): Float {
        return 0.1f
    }

    companion object {

        fun newInstance(courseId: String, lessonId: String, questionId: String, answerCallback: (Boolean, Int) -> Unit): SingleChoiceFragment {
            return SingleChoiceFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_course_id_key", courseId)
                    putString("intent_course_lesson_id_key", lessonId)
                    putString("intent_question_id_key", questionId)
                }
                // Back presses and outside taps cannot close the dialog, so it closes only after
                // an answer result arrives.
                isCancelable = false
                mAnswerCallback = answerCallback
                setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            }
        }
    }
}
