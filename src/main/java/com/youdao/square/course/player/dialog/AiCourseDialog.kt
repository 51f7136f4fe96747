/*
 * Shows a confirmation dialog on the video-leave layout, with its message and both button labels
 * supplied by the constructor. Each button runs its optional callback and then dismisses. The
 * close icon only dismisses and runs neither callback. Because both callbacks default to null, a
 * caller can pass only labels and get a plain dismiss-on-tap dialog.
 */
package com.youdao.square.course.player.dialog

import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.databinding.DialogVideoLeaveBinding

class AiCourseDialog(
    private val message: String,
    private val negativeButtonText: String,
    private val positiveButtonText: String,
    private val negativeButtonClickListener: (() -> Unit)? = null,
    private val positiveButtonClickListener: (() -> Unit)? = null
) : BaseDialog<DialogVideoLeaveBinding>() {

    /**
     * Labels are set once when the binding is initialised, so later changes to the constructor
     * values are not possible.
     */
    override fun DialogVideoLeaveBinding.initBinding() {
        mBinding.tvMessage.text = message
        mBinding.btnLeave.text = negativeButtonText
        mBinding.btnContinue.text = positiveButtonText
    }

    override fun DialogVideoLeaveBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismiss()
        }

        // The callback runs before dismiss, so it executes while the dialog is still attached.
        btnLeave.setOnValidClickListener {
            negativeButtonClickListener?.invoke()
            dismiss()
        }

        btnContinue.setOnValidClickListener {
            positiveButtonClickListener?.invoke()
            dismiss()
        }
    }
}
