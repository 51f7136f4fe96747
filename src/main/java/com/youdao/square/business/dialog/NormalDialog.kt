/*
 * Builds a fixed-size dialog from a data-bound layout that cannot be cancelled by back press or
 * outside touch. It also shows itself during construction when its context is a live Activity.
 * Every setter writes into the binding and returns the same dialog, so calls can be chained.
 */
package com.youdao.square.business.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.youdao.square.base.utils.pt
import com.youdao.square.business.R
import com.youdao.square.ui.databinding.SquareDialogBinding

class NormalDialog @JvmOverloads constructor(

    private val mContext: Context,
    themeResId: Int = R.style.SquareDialog,

    ) : Dialog(mContext, themeResId) {

    private lateinit var mBinding : SquareDialogBinding

    init {

        // Must run before anything else touches mBinding, since it is lateinit and every setter
        // reads it.
        initView()
        setCancelable(false)

        // Other contexts are never shown here. The caller must call show() itself, and chained
        // setters on an Activity dialog update an already visible window.
        if (mContext is Activity) {
            if (!mContext.isFinishing && !mContext.isDestroyed) {
                show()
            }
        }

    }

    private fun initView() {

        val root = LayoutInflater.from(mContext).inflate(R.layout.square_dialog, null, false)
        val binding = DataBindingUtil.bind<SquareDialogBinding>(root)!!
        mBinding = binding

        // Width and height are pt(642) by pt(382), regardless of content length.
        this.setContentView(root, ViewGroup.LayoutParams(pt(642), pt(382)))

        // Gives both buttons default labels and click handlers, so the dialog is usable even if
        // the caller never customises them.
        setNegativeButton()
        setPositiveButton()

    }

    fun setTitle(title: String): NormalDialog {
        mBinding.tvTitle.setText(title)
        return this
    }

    fun setMessage(message: String): NormalDialog {
        mBinding.tvDialogContent.setText(message)
        return this
    }

    fun setNegativeButton(
        negativeButtonText: String = "取消",
        visibility: Boolean = true,
        onClickListener: () -> Unit = { cancel() }
    ): NormalDialog {

        // Passing false uses GONE, so the button is removed from the layout rather than just
        // hidden.
        mBinding.btnDialogNegative.visibility = if (visibility) View.VISIBLE else View.GONE
        mBinding.btnDialogNegative.text = negativeButtonText
        mBinding.btnDialogNegative.setOnClickListener {
            // The dialog is always cancelled before the caller's callback runs.
            cancel()
            onClickListener()
        }

        return this

    }

    fun setPositiveButton(
        positiveButtonText: String = "确定",
        visibility: Boolean = true,
        onClickListener: () -> Unit = { cancel() }
    ): NormalDialog {

        mBinding.btnDialogPositive.visibility = if (visibility) View.VISIBLE else View.GONE
        mBinding.btnDialogPositive.text = positiveButtonText
        mBinding.btnDialogPositive.setOnClickListener {
            cancel()
            onClickListener()
        }

        return this

    }

}
