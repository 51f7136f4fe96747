/*
 * Builds a fixed-size confirmation dialog from a data-bound layout with a message and two buttons,
 * and shows it as soon as it is constructed. Each setter rewrites a view that the binding already
 * holds and returns the dialog itself, so calls can be chained after construction.
 */
package com.youdao.square.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.youdao.square.common.R
import com.youdao.square.common.databinding.SquareDialogBinding
import com.youdao.tools.DensityUtils

class SquareDialog @JvmOverloads constructor(
    private val mContext: Context,
    themeResId: Int = R.style.SquareDialog
) : Dialog(mContext, themeResId) {
    private lateinit var mBinding: SquareDialogBinding

    /**
     * Construction both inflates and shows the dialog, so callers set the message and buttons on a
     * dialog that is already visible.
     */
    init {
        initView()
        show()
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.square_dialog, null, false)
        mBinding = DataBindingUtil.bind(view)!!
        // Height follows width at a 1.7 ratio; at a density of 2, 315dp gives 630px wide and 630 /
        // 1.7 = 370px high after truncation.
        val width: Int = DensityUtils.dpToPx(mContext, 315f)
        val height: Int = (width / 1.7).toInt()
        setContentView(view, ViewGroup.LayoutParams(width, height))

        // Installs both buttons with their defaults, so a dialog whose setters are never called
        // still shows two buttons that cancel it.
        setNegativeButton()
        setPositiveButton()
    }

    fun setMessage(message: String): SquareDialog {
        mBinding.tvDialogContent.text = message
        return this
    }

    fun setNegativeButton(
        negativeButtonText: String = "取消",
        visibility: Boolean = true,
        onClickListener: () -> Unit = { cancel() }
    ): SquareDialog {
        mBinding.btnDialogNegative.visibility = if (visibility) View.VISIBLE else View.GONE
        mBinding.btnDialogNegative.text = negativeButtonText
        // A custom listener here replaces the default cancel, so the dialog stays open unless that
        // listener closes it.
        mBinding.btnDialogNegative.setOnClickListener {
            onClickListener()
        }
        return this
    }

    fun setPositiveButton(
        positiveButtonText: String = "确定",
        visibility: Boolean = true,
        onClickListener: () -> Unit = { cancel() }
    ): SquareDialog {
        mBinding.btnDialogPositive.visibility = if (visibility) View.VISIBLE else View.GONE
        mBinding.btnDialogPositive.text = positiveButtonText
        // Unlike the negative button, this always cancels before running the listener, whether or
        // not the listener is custom.
        mBinding.btnDialogPositive.setOnClickListener {
            cancel()
            onClickListener()
        }
        return this
    }
}
