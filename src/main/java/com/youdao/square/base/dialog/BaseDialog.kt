/*
 * Provides a base for DialogX custom dialogs whose content comes from a data-binding layout. The
 * binding is inflated once in the constructor, and the library's bind callback then runs the
 * subclass's initBinding and setListeners on it. Show and dismiss callbacks forward to optional
 * listeners, while the dialog's own lifecycle fires the stop listener and clears all three on
 * destroy. Subclasses may override width, height and dim amount: size is applied on every show,
 * dim once at construction.
 */
package com.youdao.square.base.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.youdao.commoninfo.Env
import com.youdao.square.base.utils.getViewBinding
import kotlin.math.roundToInt

abstract class BaseDialog<VB : ViewDataBinding> : CustomDialog() {
    val mBinding: VB

    init {
        val layoutInflater = LayoutInflater.from(Env.context())
        @Suppress("UNCHECKED_CAST") mBinding = getViewBinding(
            layoutInflater, RelativeLayout(Env.context())
        ) as VB
        onBindView = object : OnBindView<CustomDialog>(mBinding.root) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // initBinding runs before setListeners, so listener code can rely on views that
                // initBinding has already filled in.
                mBinding.initBinding()
                mBinding.setListeners()
            }
        }
        dialogLifecycleCallback = object : DialogLifecycleCallback<CustomDialog>() {
            override fun onShow(dialog: CustomDialog) {
                super.onShow(dialog)
                mOnShowListener?.invoke()
            }

            override fun onDismiss(dialog: CustomDialog) {
                super.onDismiss(dialog)
                mOnDismissListener?.invoke()
            }
        }
        // Observes the dialog's own lifecycle; only the stop listener fires from here, and on
        // destroy all three listener references are dropped.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    mOnDismissListener = null
                    mOnShowListener = null
                    mOnStopListener = null
                }
                Lifecycle.Event.ON_STOP -> {
                    mOnStopListener?.invoke()
                }
                else -> {}
            }
        })
        // Runs inside init, so an override of getDimAmount must not read subclass fields, which
        // are not yet initialized at this point.
        maskColor = getBlackColor(getDimAmount())
    }

    /**
     * Size is reapplied on each show, so overrides may compute it at show time; a null result
     * keeps the library's current size.
     */
    override fun onDialogShow() {
        super.onDialogShow()
        getDialogWidth()?.let {
            setWidth(it)
        }
        getDialogHeight()?.let {
            setHeight(it)
        }
    }

    protected abstract fun VB.initBinding()

    protected abstract fun VB.setListeners()

    protected open fun getDialogWidth(): Int? {
        return null
    }

    protected open fun getDialogHeight(): Int? {
        return null
    }

    protected open fun getDimAmount(): Float {
        return 0.7f
    }

    /**
     * Returning false marks every subclass dialog as not cancelable unless the subclass overrides
     * this.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    protected var mOnDismissListener: (() -> Unit)? = null

    protected var mOnShowListener: (() -> Unit)? = null

    protected var mOnStopListener: (() -> Unit)? = null

    /**
     * Returns this for chaining; a later call replaces the earlier listener rather than adding a
     * second one.
     */
    open fun onDismiss(onDismissListener: () -> Unit): BaseDialog<VB> {
        mOnDismissListener = onDismissListener
        return this
    }

    open fun onShow(onShowListener: () -> Unit): BaseDialog<VB> {
        mOnShowListener = onShowListener
        return this
    }

    /**
     * Narrows the library's return type so that chained calls keep the BaseDialog<VB> type.
     */
    override fun show(): BaseDialog<VB> {
        val dialog = super.show()
        @Suppress("UNCHECKED_CAST")
        return dialog as BaseDialog<VB>
    }

    override fun show(activity: Activity?): BaseDialog<VB> {
        // A null activity falls back to the no-argument show().
        return if (activity == null) show() else {
            val dialog = super.show(activity)
            @Suppress("UNCHECKED_CAST")
            dialog as BaseDialog<VB>
        }
    }

    private fun getBlackColor(value: Float): Int {
        // Builds an ARGB int with alpha taken from value and black RGB; for example, 0.5 gives
        // alpha 128, which yields 0x80000000.
        val a = (value * 255).roundToInt()
        var color = 0
        color = color or (a shl 24)
        color = color or (0 shl 16)
        color = color or (0 shl 8)
        color = color or 0
        return color
    }
}
