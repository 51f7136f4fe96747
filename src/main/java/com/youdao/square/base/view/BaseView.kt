/*
 * Base FrameLayout that inflates a typed data binding into itself and, while it is being
 * constructed, lets the subclass set up that binding and then attach its listeners.
 */
package com.youdao.square.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.youdao.square.base.utils.getViewBinding
import kotlin.LazyThreadSafetyMode

abstract class BaseView<VB : ViewDataBinding> : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Must be set before init(), because init() first touches the lazy mBinding, which
        // inflates using mContext; subclass overrides called from init() run before the subclass's
        // own field initializers.
        this.mContext = context
        init()
    }

    protected val mContext: Context
    protected val mBinding: VB by lazy(LazyThreadSafetyMode.NONE)  { getViewBinding<VB>(LayoutInflater.from(mContext), this, 0, true) }

    private fun init() {
        // 视图初始化
        mBinding.initBinding()
        // 事件监听
        mBinding.setListener()
    }

    /**
     * 视图初始化
     */
    abstract fun VB.initBinding()

    /**
     * 事件监听
     */
    abstract fun VB.setListener()
}
