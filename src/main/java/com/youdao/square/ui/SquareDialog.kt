package com.youdao.square.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.kongzue.dialogx.impl.ActivityLifecycleImpl
import com.youdao.square.base.utils.pt
import com.youdao.square.ui.databinding.SquareDialogBinding

/**
 * The app's prompt: a message (and an optional title) with a negative and a positive button.
 * It shows itself as soon as it is made, in the given context or, without one, on the activity in
 * front; the setters then fill the dialog on screen. show(activity) puts it on another activity.
 * Either button closes the dialog before its listener runs (the positive one unless autoDismiss is
 * false); a hidden button is gone.
 */
class SquareDialog @JvmOverloads constructor(
    context: Context? = null,
    private val cancelable: Boolean = true
) {
    private var mContext: Context? = null
    private var mDialog: Dialog? = null
    private var mBinding: SquareDialogBinding? = null

    private var mTitle: String? = null
    private var mMessage: String? = null
    private var mNegative = ButtonSpec("取消", true, true, null)
    private var mPositive = ButtonSpec("确定", true, true, null)
    /** A highlighted negative button is drawn in its selected state. */
    private var mNegativeHighlight = true

    private class ButtonSpec(
        val text: String?,
        val visible: Boolean,
        val autoDismiss: Boolean,
        val listener: (() -> Unit)?
    )

    val isShowing: Boolean
        get() = mDialog?.isShowing == true

    init {
        show(context ?: ActivityLifecycleImpl.getTopActivity())
    }

    fun setTitle(title: String?): SquareDialog {
        mTitle = title
        applyTitle()
        return this
    }

    fun setMessage(message: String?): SquareDialog {
        mMessage = message
        mBinding?.tvDialogContent?.text = message
        return this
    }

    fun setNegativeButton(
        text: String? = "取消",
        visible: Boolean = true,
        listener: (() -> Unit)? = null
    ): SquareDialog {
        mNegative = ButtonSpec(text, visible, true, listener)
        mBinding?.let { applyButton(it.btnDialogNegative, mNegative) }
        return this
    }

    /** The negative button that leaves the dialog open when isDismiss is false. */
    fun setNegativeButton(
        isDismiss: Boolean,
        text: String? = "取消",
        listener: (() -> Unit)? = null
    ): SquareDialog {
        mNegative = ButtonSpec(text, true, isDismiss, listener)
        mBinding?.let { applyButton(it.btnDialogNegative, mNegative) }
        return this
    }

    /** The negative button drawn plain (not highlighted) or highlighted. */
    fun setNegativeButton(
        text: String? = "取消",
        visible: Boolean = true,
        listener: (() -> Unit)? = null,
        highlight: Boolean
    ): SquareDialog {
        mNegativeHighlight = highlight
        mBinding?.btnDialogNegative?.isSelected = highlight
        return setNegativeButton(text, visible, listener)
    }

    fun setPositiveButton(
        text: String? = "确定",
        autoDismiss: Boolean = true,
        listener: (() -> Unit)? = null
    ): SquareDialog {
        mPositive = ButtonSpec(text, true, autoDismiss, listener)
        mBinding?.let { applyButton(it.btnDialogPositive, mPositive) }
        return this
    }

    /**
     * Shows the dialog in context; when it is on screen in another context it moves there. A
     * finishing or destroyed activity gets nothing.
     */
    fun show(context: Context?): SquareDialog {
        if (context == null) {
            return this
        }
        if (context === mContext && mDialog != null) {
            if (mDialog?.isShowing != true && isAlive(context)) {
                mDialog?.show()
            }
            return this
        }
        mDialog?.dismiss()
        mContext = context
        val dialog = Dialog(context, R.style.SquareDialog)
        val root = LayoutInflater.from(context).inflate(R.layout.square_dialog, null, false)
        val binding = DataBindingUtil.bind<SquareDialogBinding>(root)!!
        mBinding = binding
        mDialog = dialog
        dialog.setContentView(root, ViewGroup.LayoutParams(642.pt(), 382.pt()))
        dialog.setCancelable(cancelable)
        applyTitle()
        binding.tvDialogContent.text = mMessage
        applyButton(binding.btnDialogNegative, mNegative)
        binding.btnDialogNegative.isSelected = mNegativeHighlight
        applyButton(binding.btnDialogPositive, mPositive)
        if (isAlive(context)) {
            dialog.show()
        }
        return this
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    private fun applyTitle() {
        mBinding?.tvTitle?.let {
            it.text = mTitle
            it.visibility = if (mTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun applyButton(button: android.widget.TextView, spec: ButtonSpec) {
        button.visibility = if (spec.visible) View.VISIBLE else View.GONE
        button.text = spec.text
        button.setOnClickListener {
            if (spec.autoDismiss) {
                dismiss()
            }
            spec.listener?.invoke()
        }
    }

    private fun isAlive(context: Context): Boolean {
        return context !is Activity || (!context.isFinishing && !context.isDestroyed)
    }
}
